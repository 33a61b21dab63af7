/*
 * Shows the user's favorite users as a list and reacts to taps on its rows. onViewReady binds the
 * view model, installs a UserListAdapter whose callback receives a key, the tapped UserEntity and
 * an image view, and then starts observing the view model's favoriteUsers LiveData. Each emitted
 * list is fed into that adapter and decides whether the empty layout is shown. Row actions either
 * open UserDetailActivity for the tapped user or send the user back to the view model to toggle
 * its favorite state.
 */
package com.renritor.storysaver.ui.favorite.user

import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import com.renritor.storysaver.R
import com.renritor.storysaver.base.BaseBindingFragment
import com.renritor.storysaver.databinding.FragmentFavoriteUserBinding
import com.renritor.storysaver.ui.search.userSearch.UserListAdapter
import com.renritor.storysaver.ui.userDetail.UserDetailActivity
import com.renritor.storysaver.utils.ScreenHelper

class FavoriteUserFragment : BaseBindingFragment<FragmentFavoriteUserBinding, FavoriteUserViewModel>() {

    companion object {
        @JvmStatic
        fun newInstance() =
            FavoriteUserFragment::class.java.newInstance().apply {
                val bundle = Bundle()
                // Arguments are only attached when the bundle carries something
                if (!bundle.isEmpty) {
                    arguments = bundle
                }
            }
    }

    override fun getLayoutId(): Int = R.layout.fragment_favorite_user
    override fun getViewModelClass(): Class<FavoriteUserViewModel> =
        FavoriteUserViewModel::class.java

    override fun onViewReady() {
        super.onViewReady()
        binding?.viewModel = viewModel
        // setupAdapter must run before observeUsers, because the observer casts the recycler
        // view's adapter to a non-null UserListAdapter, and that cast throws if no adapter has
        // been set yet.
        setupAdapter()
        observeUsers()
    }


    private fun setupAdapter() {
        // Key 1 opens the user's details, key 7 toggles the favorite state
        val adapter = UserListAdapter { key, item, imgView ->
            when (key) {
                // Any key other than 1 or 7 matches no branch, so the tap does nothing.
                1 -> {
                    activity?.let {
                        val intent = Intent(it, UserDetailActivity::class.java).apply {
                            // The tapped entity travels under the "User" extra, together with the
                            // fixed "GetUserType" value 2, for UserDetailActivity to read.
                            putExtra("User", item)
                            putExtra("GetUserType", 2)
                        }
                        ScreenHelper.startActivityWithTransition(it, intent, imgView)
                    }
                }
                7 -> {
                    viewModel.toggleFavorite(item)
                }
            }
        }
        binding?.recyclerView?.adapter = adapter
    }

    private fun observeUsers() {
        // The fragment itself is the lifecycle owner here. Each emission passes the same list
        // twice: once as the rows to display and once as the favorite set, so every row shown is
        // marked as a favorite.
        ScreenHelper.observe(this, viewModel.favoriteUsers) { users->
            (binding?.recyclerView?.adapter as UserListAdapter).submitUsers(users)
            (binding?.recyclerView?.adapter as UserListAdapter).setFavoriteUsers(users)
            // The empty-state layout shows only when no favorites remain.
            binding?.layoutEmptyFav?.isVisible = users.isEmpty()
        }

    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
