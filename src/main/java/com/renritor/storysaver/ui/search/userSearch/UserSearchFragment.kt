/*
 * Drives the users tab. The shared query goes into SearchViewModel.searchUsers, and two
 * UserListAdapters show results and recent searches, with favourites marked in both. A tap records
 * a recent search and opens UserDetailActivity. The delete icon drops one recent entry, the clear
 * button drops the list, and the favourite button toggles a copy of the user. Errors appear as
 * toasts.
 */
package com.renritor.storysaver.ui.search.userSearch

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.renritor.storysaver.R
import com.renritor.storysaver.base.BaseBindingFragment
import com.renritor.storysaver.databinding.SearchBinding
import com.renritor.storysaver.db.entity.UserEntity
import com.renritor.storysaver.ui.userDetail.UserDetailActivity
import com.renritor.storysaver.utils.ScreenHelper
import com.renritor.storysaver.utils.helper.ToastHelper
import com.renritor.storysaver.ui.search.SearchQueryViewModel
import com.renritor.storysaver.ui.search.viewmodel.SearchViewModel

/**
 * The users tab: results for the search screen's query (resultList), else the recent searches
 * (recentList) with their clear button.
 */
class UserSearchFragment : BaseBindingFragment<SearchBinding, SearchViewModel>() {

    companion object {
        @JvmStatic
        fun newInstance() = UserSearchFragment()
    }

    override fun getViewModelClass(): Class<SearchViewModel> = SearchViewModel::class.java

    override fun getLayoutId(): Int = R.layout.fragment_user_search

    override fun onViewReady() {
        super.onViewReady()
        binding?.setViewModel(viewModel)
        // The last argument tells which list the tap came from: 3 for results, 2 for recents. For
        // example, tapping a recent row starts UserDetailActivity with GetUserType 2.
        val results = UserListAdapter { type, user, _ -> onUserAction(type, user, 3) }
        val recent = UserListAdapter { type, user, _ -> onUserAction(type, user, 2) }
        binding?.resultList?.adapter = results
        binding?.recentList?.adapter = recent
        // Forwards to the same purgeUnfollowedUsers call that the settings screen's
        // clearSearchHistory uses.
        binding?.deleteLatest?.setOnClickListener { viewModel.clearRecentUsers() }
        ScreenHelper.observe(this, viewModel.users) { results.submitUsers(it) }
        ScreenHelper.observe(this, viewModel.recentUsers) {
            recent.submitUsers(it)
            // Recomputes resultsVisible whenever the stored recent users change.
            viewModel.showRecent(it.size)
        }
        ScreenHelper.observe(this, viewModel.favoriteUsers) {
            results.setFavoriteUsers(it)
            recent.setFavoriteUsers(it)
        }
        ScreenHelper.observe(this, viewModel.error) { ToastHelper.showToast(this, it) }
        // Read from the activity's provider, not from this fragment's SearchViewModel.
        val query = ViewModelProvider(requireActivity(), viewModelFactory)[SearchQueryViewModel::class.java].query
        ScreenHelper.observe(this, query) {
            // A recentUsers value that has not loaded yet counts as 0.
            viewModel.searchUsers(it, viewModel.recentUsers.value?.size ?: 0)
        }
    }

    /** 1 opens the user (userType as UserDetailActivity reads it), 2 forgets a recent search. */
    private fun onUserAction(type: Int, user: UserEntity, userType: Int) {
        // Codes 1, 2 and 7 match UserListAdapter's callback. Any other code does nothing.
        when (type) {
            1 -> {
                // The user is stored as a recent search before the detail screen starts.
                viewModel.openUser(user)
                // The extras are keyed "User" and "GetUserType", and putExtra needs UserEntity to
                // be Parcelable or Serializable.
                startActivity(
                    Intent(requireContext(), UserDetailActivity::class.java)
                        .putExtra("User", user)
                        .putExtra("GetUserType", userType)
                )
            }
            // removeRecent clears isLatestSearch on this same entity before the repository gets
            // it.
            2 -> viewModel.removeRecent(user)
            7 -> viewModel.toggleFavorite(user.copy(isFavorite = !user.isFavorite))
        }
    }
}
