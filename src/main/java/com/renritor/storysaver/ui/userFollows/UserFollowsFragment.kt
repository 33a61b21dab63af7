/*
 * Shows one list of a user's followers or followings, with search, paging and follow toggling.
 * onViewReady reads the type and user from the arguments into the view model, installs the list
 * adapter, then creates the paging state and fires the first load. Every load result arrives
 * through usersResult and replaces the adapter's list, while the users LiveData separately passes
 * the followed users to the adapter. Typing or a search action restarts paging; scrolling to the
 * end continues it.
 */
package com.renritor.storysaver.ui.userFollows

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renritor.storysaver.R
import com.renritor.storysaver.base.BaseBindingFragment
import com.renritor.storysaver.binding.DataState
import com.renritor.storysaver.databinding.UserFollowsBinding
import com.renritor.storysaver.model.storyUserListResponse.User
import com.renritor.storysaver.ui.search.userSearch.UserListAdapter
import com.renritor.storysaver.ui.userDetail.UserDetailActivity
import com.renritor.storysaver.utils.extensions.gone
import com.renritor.storysaver.utils.extensions.observe
import com.renritor.storysaver.utils.extensions.showToast
import com.renritor.storysaver.utils.extensions.startActivityWithSharedElement
import com.renritor.storysaver.utils.extensions.visible

class UserFollowsFragment : BaseBindingFragment<UserFollowsBinding, UserFollowsViewModel>() {

    companion object Factory {
        @JvmStatic
        fun newInstance(type: Int, user: User?): UserFollowsFragment {
            val fragment = UserFollowsFragment()
            val fillArguments: Bundle.() -> Unit = {
                putInt("FollowsType", type)
                putParcelable("User", user)
            }
            val args = Bundle()
            args.fillArguments()
            if (!args.isEmpty)
                fragment.arguments = args
            return fragment
        }
    }

    override fun getViewModelClass() = UserFollowsViewModel::class.java

    override fun getLayoutId() = R.layout.fragment_user_follows

    override fun onViewReady() {
        super.onViewReady()
        binding?.viewModel = viewModel
        readArguments()
        setupAdapter()
        // Runs before the scroll and search listeners are added, so the paging state exists before
        // any of their loadUsers calls.
        observeFollowsState()
        setupInfiniteScroll()
        observeUsers()
        setupSearchInput()
        setupClearButton()
    }

    private fun observeUsers() = observe(viewModel.users) {
        (binding?.followsList?.adapter as UserListAdapter).setFavoriteUsers(it)
    }

    private fun setupAdapter() {
        // Action 1 opens UserDetailActivity for the item with GetUserType 3, transitioning from
        // sharedView; action 7 toggles following through the view model; other actions are
        // ignored.
        binding?.followsList?.adapter =
                UserListAdapter { type, item, sharedView ->
                    when (type) {
                        1 -> {
                            activity?.run {
                                startActivityWithSharedElement(
                                        Intent(this, UserDetailActivity::class.java)
                                                .putExtra("User", item)
                                                .putExtra("GetUserType", 3),
                                        sharedView
                                )
                            }
                        }
                        7 -> {
                            viewModel.toggleFollow(item)
                        }
                    }
                }

    }

    private fun setupClearButton() {
        binding?.clearSearchIcon?.setOnClickListener {
            clearSearchField()
        }
    }

    private fun readArguments() {
        viewModel.followsType = arguments?.getInt("FollowsType", 1) ?: 1
        viewModel.selectedUser.set(arguments?.getParcelable("User"))
    }

    private fun setupInfiniteScroll() {
        binding?.followsList?.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView,
                                    dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // For example, 8 visible rows with the first at position 42 of 50 items gives 8 +
                // 42 >= 50, so the next page loads; an empty list reports -1 as the first position
                // and never pages.
                val visibleItemCount = binding?.followsList?.layoutManager?.childCount ?: 0
                val totalItemCount = binding?.followsList?.layoutManager?.itemCount ?: 0
                val pastVisibleItems = (binding?.followsList?.layoutManager
                        as LinearLayoutManager).findFirstVisibleItemPosition()

                // Request the next page once the end of the list is reached
                if (!viewModel.isLoading && visibleItemCount + pastVisibleItems >= totalItemCount
                        && pastVisibleItems >= 0) {
                    // False makes the repository continue from its stored position instead of
                    // starting over.
                    viewModel.resetPaging = false
                    viewModel.loadUsers()
                }
            }
        })
    }

    private fun setupSearchInput() {
        binding?.editSearch?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int,
                                           count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int,
                                       before: Int, count: Int) {
                // Each change stores the query and reloads from the first page, so the list
                // follows the text as it is typed.
                viewModel.searchQuery.set(s.toString())
                if (s.isNullOrEmpty()) binding?.clearSearchIcon?.gone()
                else binding?.clearSearchIcon?.visible()
                viewModel.resetPaging = true
                viewModel.loadUsers()
            }
        })

        binding?.editSearch?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                viewModel.resetPaging = true
                viewModel.loadUsers()
                // Both branches return false, so the editor's default handling of the action still
                // runs.
                return@setOnEditorActionListener false
            }
            false
        }
    }

    private fun clearSearchField() {
        // Setting empty text goes through onTextChanged, which hides the clear button and reloads.
        binding?.editSearch?.setText("")
    }

    private fun observeFollowsState() {
        viewModel.createPagingState()
        viewModel.loadUsers()
        observe(viewModel.usersResult) {
            // Success, Loading and Empty all replace the list with the result's data, or with an
            // empty list when it is null; Error does the same and also shows the message.
            if (it.state is DataState.Success || it.state == DataState.Loading
                    || it.state == DataState.Empty) {
                (binding?.followsList?.adapter as UserListAdapter).submitUsers(it.data ?: listOf())
            } else if (it.state is DataState.Error) {
                (binding?.followsList?.adapter as UserListAdapter).submitUsers(it.data ?: listOf())
                showToast(it.message.toString())
            }
            // Only a Loading result keeps isLoading set, so scrolling can request more once any
            // other state arrives.
            viewModel.isLoading = it.state is DataState.Loading
            viewModel.status.set(it.state)
            // The empty state is only shown for a search without results
            binding?.emptyResultLayout?.isVisible =
                    it.data.isNullOrEmpty() && !viewModel.searchQuery.get().isNullOrEmpty()
        }
    }
}
