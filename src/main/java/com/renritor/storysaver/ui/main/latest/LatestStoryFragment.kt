/*
 * Binds the story tray's list to LatestStoryViewModel. It observes the story users and the
 * favourites, fills the adapter, and turns the adapter's callback codes into either opening a
 * profile or toggling a favourite. Both pull-to-refresh and each new view start a load.
 */
package com.renritor.storysaver.ui.main.latest

import android.content.Intent
import com.renritor.storysaver.R
import com.renritor.storysaver.base.BaseBindingFragment
import com.renritor.storysaver.binding.DataState
import com.renritor.storysaver.databinding.FragmentLatestStoryBinding
import com.renritor.storysaver.ui.userDetail.UserDetailActivity
import com.renritor.storysaver.utils.ScreenHelper
import com.renritor.storysaver.utils.helper.ToastHelper

/** The story tray: the accounts with current stories; a tap opens one's stories. */
class LatestStoryFragment : BaseBindingFragment<FragmentLatestStoryBinding, LatestStoryViewModel>() {

    companion object {
        @JvmStatic
        fun newInstance() = LatestStoryFragment()
    }

    override fun getViewModelClass(): Class<LatestStoryViewModel> = LatestStoryViewModel::class.java

    override fun getLayoutId(): Int = R.layout.fragment_latest_story

    override fun onViewReady() {
        super.onViewReady()
        binding?.setViewModel(viewModel)
        val adapter = LatestStoryAdapter { type, user, view ->
            when (type) {
                // Nothing opens while the fragment is detached from its activity.
                1 -> activity?.let {
                    val intent = Intent(it, UserDetailActivity::class.java)
                        .putExtra("User", user)
                        .putExtra("GetUserType", 3)
                        // The profile opens on its stories tab.
                        .putExtra("UserPostType", 2)
                    // The avatar passed in by the adapter becomes the shared view of the
                    // transition.
                    ScreenHelper.startActivityWithTransition(it, intent, view)
                }
                // Sends a copy with the flag flipped, so the row's own entity is left unchanged
                // here.
                7 -> viewModel.toggleFavorite(user.copy(isFavorite = !user.isFavorite))
            }
        }
        binding?.recyclerLatest?.adapter = adapter
        binding?.swipeRefreshLatest?.setOnRefreshListener { viewModel.loadStoryUsers() }
        ScreenHelper.observe(this, viewModel.storyUsers) { resource ->
            binding?.swipeRefreshLatest?.isRefreshing = false
            // A 403 asks the user to sign in, any other error shows its message, and other states
            // leave the list as it is.
            when (val state = resource.state) {
                is DataState.Success -> adapter.setItems(resource.data)
                is DataState.Error -> if (state.errorCode == 403) showLoginRequiredDialog()
                else ToastHelper.showToast(this, resource.message.toString())
                else -> Unit
            }
        }
        // Favourite changes rebind the rows without reloading the stories.
        ScreenHelper.observe(this, viewModel.favoriteUsers) { adapter.setFavoriteUsers(it) }
        // Loaded on each new view: a screen made again after an account switch keeps this view model.
        viewModel.loadStoryUsers()
    }
}
