/*
 * Builds one profile tab by reading the user id and tab type from its arguments, wiring a
 * TimelineAdapter to PostsViewModel, observing the view model's posts, and starting the first
 * load. Each result's state is copied into the view model's loading flag and loadState, and these
 * two gate the scroll listener that asks for the next page. The tab type chooses both the init
 * call and the load call on the view model, and the init must run before the first load. The
 * selection flag comes from the activity-scoped UserDetailViewModel. The public methods act on the
 * adapter and do nothing before the list has one.
 */
package com.renritor.storysaver.ui.userDetail.postFragment

import android.content.Intent
import android.os.Bundle
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renritor.storysaver.R
import com.renritor.storysaver.base.BaseBindingFragment
import com.renritor.storysaver.binding.DataState
import com.renritor.storysaver.binding.PlayerState
import com.renritor.storysaver.databinding.FragmentPostsBinding
import com.renritor.storysaver.db.entity.InstaPostEntity
import com.renritor.storysaver.db.entity.UserEntity
import com.renritor.storysaver.ui.mediaDetail.MediaDetailActivity
import com.renritor.storysaver.ui.userDetail.UserDetailActivity
import com.renritor.storysaver.ui.userDetail.UserDetailViewModel
import com.renritor.storysaver.ui.userDetail.highlights.PostsViewModel
import com.renritor.storysaver.ui.userDetail.highlights.TimelineAdapter
import com.renritor.storysaver.utils.StoragePermissions

/**
 * One tab of a profile: its posts (type 1), stories (2), IGTV (3) or the posts it is tagged in
 * (6), as a grid or a timeline. Selection mode is the profile screen's, shared by all tabs.
 */
class PostsFragment : BaseBindingFragment<FragmentPostsBinding, PostsViewModel>() {

    companion object {
        @JvmStatic
        fun newInstance(userName: String?, pk: String?, type: Int) = PostsFragment().apply {
            arguments = Bundle().apply {
                putString("UserName", userName)
                putString("UserId", pk)
                putInt("UserPostType", type)
            }
        }
    }

    /**
     * Defaults to 1 (posts) when there are no arguments or no UserPostType.
     */
    private val type get() = arguments?.getInt("UserPostType", 1) ?: 1
    /**
     * Null before setupList sets an adapter or once the binding is gone, so every use is
     * null-safe.
     */
    private val adapter get() = binding?.recyclerView?.adapter as? TimelineAdapter
    /**
     * Set in onViewReady before setupList passes it to the adapter; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var selectedMode: ObservableField<Boolean>

    override fun getViewModelClass() = PostsViewModel::class.java

    override fun getLayoutId() = R.layout.fragment_posts

    override fun onViewReady() {
        super.onViewReady()
        binding?.setUserDetail(viewModel)
        // Must be set before load(true) below, because every loader reads userId.
        viewModel.userId = arguments?.getString("UserId")
        // Scoped to the activity, so every tab of the screen gets the same selectedMode field.
        selectedMode = ViewModelProvider(requireActivity(), viewModelFactory)[UserDetailViewModel::class.java].selectedMode
        setupList()
        // A Loading result keeps loading true, which stops the scroll listener from asking again;
        // any other state must be Success before another page is requested.
        viewModel.posts.observe(viewLifecycleOwner) {
            adapter?.submitList(it.data)
            viewModel.loading = it.state == DataState.Loading
            viewModel.loadState.set(it.state)
        }
        // Stories (2) have no pager to create.
        when (type) {
            1 -> viewModel.initPosts()
            3 -> viewModel.initIgTv()
            6 -> viewModel.initTaggedFeed()
        }
        load(true)
    }

    /**
     * Stories load only on refresh; a paging call returns Unit, so the story tab never requests a
     * second page. Types other than 1, 2 and 3 use the tagged loader.
     */
    private fun load(refresh: Boolean) = when (type) {
        1 -> viewModel.loadPosts(refresh)
        2 -> if (refresh) viewModel.loadStories(viewModel.userId.orEmpty()) else Unit
        3 -> viewModel.loadIgTv(refresh)
        else -> viewModel.loadTaggedPosts(refresh)
    }

    private fun setupList() {
        val list = binding?.recyclerView ?: return
        // The adapter reports an action code, the post and its position.
        list.adapter = TimelineAdapter(selectedMode, viewModel.playerState) { action, post, position, _ ->
            when (action) {
                // In selection mode a tap flips the post's downloading flag, and a null flag
                // counts as unset, so the first tap makes it true. Outside that mode the tap opens
                // the detail screen with the post and the tab type.
                1 -> if (selectedMode.get() == true) post?.downloading?.let { it.set(it.get() != true) }
                else startActivity(Intent(requireContext(), MediaDetailActivity::class.java)
                    .putExtra("InstaPostEntity", post).putExtra("UserPostType", type))
                // A null mode counts as off, so the first toggle turns it on.
                2 -> selectedMode.set(selectedMode.get() != true)
                3 -> startActivity(Intent(requireContext(), UserDetailActivity::class.java)
                    .putExtra("User", UserEntity(post?.user)).putExtra("GetUserType", 3))
                // Only when the permission call returns true are the post, action code and
                // position stored on the view model, before downloadPost reads them.
                4, 5, 6 -> if (StoragePermissions.requestStoragePermissionIfNeeded(requireActivity())) {
                    viewModel.selectedPost = post
                    viewModel.actionType = action
                    viewModel.postPosition = position
                    viewModel.downloadPost()
                }
            }
        }
        // setGridSize later removes and re-adds this same instance, taken from the view model.
        list.addItemDecoration(viewModel.itemDecoration)
        (list.layoutManager as GridLayoutManager).spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // View type 5 and timeline items take 3 spans and everything else takes 1; with no
            // adapter the view type is null, which gives 1.
            override fun getSpanSize(position: Int): Int {
                val viewType = adapter?.getItemViewType(position)
                return if (viewType == 5 || viewType == TimelineAdapter.MODE_TIMELINE) 3 else 1
            }
        }
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // canScrollVertically(1) turns false once the list cannot move further down.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The next page once the end shows, unless the last page failed or was the end.
                if (!viewModel.loading && viewModel.loadState.get() == DataState.Success
                    && !recyclerView.canScrollVertically(1)) load(false)
            }
        })
    }

    fun selectAll() {
        adapter?.toggleSelectAll()
    }

    /**
     * The adapter redraws every row in the new mode. Removing the decoration first means it is
     * never added twice, and it stays only in picture mode, where the players are also released.
     */
    fun setGridSize(mode: Int) {
        val adapter = adapter ?: return
        adapter.setMode(mode)
        adapter.notifyDataSetChanged()
        binding?.recyclerView?.removeItemDecoration(viewModel.itemDecoration)
        if (mode == TimelineAdapter.MODE_PICTURE) {
            binding?.recyclerView?.addItemDecoration(viewModel.itemDecoration)
            adapter.releasePlayers()
        }
    }

    /** Keeps the empty state in the visible part of the page as the app bar collapses. */
    fun updateToolbarOffset(verticalOffset: Int, totalScrollRange: Int?) {
        // With range 200 and offset 0 the container moves up by 100 px; fully collapsed at offset
        // -200 it moves 0. A null range counts as 0.
        binding?.layoutContainer?.translationY = -((totalScrollRange ?: 0) + verticalOffset) / 2f
    }

    /**
     * Empty when there is no adapter.
     */
    fun getSelectedItems(): List<InstaPostEntity> = adapter?.getSelectedItems() ?: emptyList()

    fun clearSelection() {
        adapter?.clearSelection()
    }

    /**
     * notifyChange fires even when the field already held Pause, because set notifies only on a
     * changed value, so observers see the pause on every onPause.
     */
    override fun onPause() {
        super.onPause()
        viewModel.playerState.set(PlayerState.Pause)
        viewModel.playerState.notifyChange()
    }
}
