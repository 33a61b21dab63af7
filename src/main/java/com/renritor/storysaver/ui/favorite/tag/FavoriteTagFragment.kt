/*
 * Lists the followed tags and lets the user open a tag or toggle its favorite state. onViewReady
 * binds the view model, installs the adapter and then starts observing. This order matters because
 * the observer casts the list's adapter to TagSearchListAdapter, and that cast would fail if no
 * adapter were set. Each emitted list refills the adapter and shows or hides the empty-state
 * layout.
 */
package com.renritor.storysaver.ui.favorite.tag

import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import com.renritor.storysaver.R
import com.renritor.storysaver.base.BaseBindingFragment
import com.renritor.storysaver.databinding.FragmentFavoriteTagBinding
import com.renritor.storysaver.ui.search.tagSearch.TagSearchListAdapter
import com.renritor.storysaver.ui.tagDetail.TagDetailActivity
import com.renritor.storysaver.utils.ScreenHelper

class FavoriteTagFragment :
    BaseBindingFragment<FragmentFavoriteTagBinding, FavoriteTagViewModel>() {

    override fun getViewModelClass(): Class<FavoriteTagViewModel> {
        return FavoriteTagViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_favorite_tag
    }

    override fun onViewReady() {
        super.onViewReady()
        binding?.setFavorite(viewModel)
        setupAdapter()
        observeTags()
    }

    private fun setupAdapter() {
        // Action 1 opens the tag detail screen, action 7 toggles the favorite state
        val adapter = TagSearchListAdapter { action, item, view ->
            if (action == 1) {
                // If the fragment is no longer attached, activity is null and the tap is ignored.
                activity.let {
                    if (it != null) {
                        val intent = Intent(it, TagDetailActivity::class.java)
                        // The detail screen reads the tag name under the key "Tag".
                        intent.putExtra("Tag", item.name)
                        ScreenHelper.startActivityWithTransition(it, intent, view)
                    }
                }
            } else if (action == 7) {
                // The list only updates when the observed data changes again.
                viewModel.toggleFavorite(item)
            }
        }
        binding?.rvFavorite?.adapter = adapter
    }

    private fun observeTags() {
        ScreenHelper.observe(
            this,
            viewModel.getTagList()
        ) {
            (binding?.rvFavorite?.adapter as TagSearchListAdapter).setItems(it)
            (binding?.rvFavorite?.adapter as TagSearchListAdapter).setFavoriteItems(it)
            // An empty list shows the empty-favorites layout. Any tag hides it.
            binding?.layoutEmptyFav?.isVisible = it.isEmpty()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(): FavoriteTagFragment {
            val fragment = FavoriteTagFragment()
            val args = Bundle()
            // The bundle is always empty at this point, so the fragment never gets an arguments
            // bundle.
            if (!args.isEmpty) fragment.arguments = args
            return fragment
        }
    }
}
