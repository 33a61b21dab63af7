/*
 * Shows a paged list of downloaded posts, using each post's observable downloading flag as its
 * selection mark. The host passes a selection-mode field, bound into every row, and a callback
 * that gets an action code with the post: 1 tap, 2 long press, 3 profile image plus the cover
 * view, 4 repost, 5 share, 8 delete. The selection helpers change flags in the current list and
 * then force a full rebind. The diff callback compares the flag, so a selection change also counts
 * as a contents change.
 */
package com.renritor.storysaver.ui.downloadedPost

import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.renritor.storysaver.R
import com.renritor.storysaver.base.BasePagedListAdapter
import com.renritor.storysaver.databinding.PostItemBaseBinding
import com.renritor.storysaver.model.InstaPostItem
import com.renritor.storysaver.utils.AnalyticsEvents
import com.renritor.storysaver.utils.ViewUtils

class DownloadedPostAdapter(
    private val selectedMode: ObservableField<Boolean>,
    private val clickCallback: (Int, InstaPostItem, ImageView?) -> Unit,
) : BasePagedListAdapter<InstaPostItem>(postDiffCallback) {
    /**
     * Clears the flag on every loaded entry, but unlike the toggle methods it does not force a
     * rebind.
     */
    fun deselectAll() {
        currentList?.forEach { it?.instaPostEntity?.downloading?.set(false) }
    }

    /**
     * Null when no list has been submitted; entries with a null entity or flag count as unselected
     * through the false default.
     */
    val selectedPosts: List<InstaPostItem>?
        get() = currentList?.filter { p -> p?.instaPostEntity?.downloading?.get() ?: false }

    // Selects every post when at least one is unselected, otherwise clears the selection.
    fun toggleSelectAll() {
        // With flags [true, false] the false entry is found and all become true; with [true, true]
        // all become false; an empty list takes the else branch and changes nothing.
        if (currentList?.any { l -> l?.instaPostEntity?.downloading?.get() == false } == true) {
            currentList?.forEach { l -> l?.instaPostEntity?.downloading?.set(true) }
        } else {
            currentList?.forEach { l -> l?.instaPostEntity?.downloading?.set(false) }
        }
        // The flags are changed in place, so the rows are rebound here to show the new state.
        notifyDataSetChanged()
    }

    fun toggleSelection(item: InstaPostItem?) {
        // Every entry sharing the item's postId is switched to the opposite of the given item's
        // flag, read once before any is switched, so duplicates stay in step. The item and its
        // flag must be non-null, or this throws.
        val selected = !(item?.instaPostEntity?.downloading?.get()!!)
        val items = currentList?.filter { l -> l?.instaPostEntity?.id == item?.instaPostEntity?.id }
        items?.forEach { l ->
            l?.instaPostEntity?.downloading?.set(selected)
        }
        notifyDataSetChanged()
    }

    override fun bindItem(
        binding: ViewDataBinding,
        position: Int,
    ) {
        // The cast relies on createBinding having inflated a PostItemBaseBinding.
        val bind = binding as PostItemBaseBinding
        bind.postItem = getItem(position)
        bind.downloadingState = selectedMode
        // Applies the new post right away, so a recycled row does not briefly show the post it
        // held before.
        binding.executePendingBindings()
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        val binding = ViewUtils.inflate(parent, R.layout.item_downloaded_post)
        val bind = binding as PostItemBaseBinding
        // Listeners are attached once per created row and read postItem at click time, so they act
        // on whichever post was bound last; a click before any binding does nothing.
        bind.root.setOnClickListener {
            bind.postItem?.let { clickCallback.invoke(1, it, null) }
        }
        bind.root.setOnLongClickListener {
            bind.postItem?.let { clickCallback.invoke(2, it, null) }
            // Returning true consumes the long press, so the plain click listener does not also
            // fire.
            return@setOnLongClickListener true
        }
        bind.ivProfile.setOnClickListener {
            bind.postItem?.let { clickCallback.invoke(3, it, bind.ivCover) }
        }
        bind.ivAction.setOnClickListener(MoreMenuClickListener(this, bind))
        bind.tvDelete.setOnClickListener { bind.postItem?.let { clickCallback.invoke(8, it, null) } }
        return binding
    }

    companion object {
        private val postDiffCallback =
            object : DiffUtil.ItemCallback<InstaPostItem>() {
                // Matches posts by entity id; two posts whose entities are both null also count as
                // the same.
                override fun areItemsTheSame(
                    oldItem: InstaPostItem,
                    newItem: InstaPostItem,
                ) = newItem.instaPostEntity?.id == oldItem.instaPostEntity?.id

                override fun areContentsTheSame(
                    oldItem: InstaPostItem,
                    newItem: InstaPostItem,
                ): Boolean {
                    // Contents match only when the flag, the first media path and the caption all
                    // match; the non-short-circuit and evaluates all three.
                    return (
                            oldItem.instaPostEntity?.downloading?.get() ==
                                    newItem.instaPostEntity?.downloading?.get()
                            )
                        .and(oldItem.getFirstMediaPath() == newItem.getFirstMediaPath())
                        .run {
                            this.and(
                                oldItem.instaPostEntity?.caption ==
                                        newItem.instaPostEntity?.caption,
                            )
                        }
                }
            }
    }

    /**
     * Builds a new popup on each tap for the post bound at that moment, and passes the adapter
     * along so the menu can reach its callback.
     */
    private class MoreMenuClickListener(
        val adapter: DownloadedPostAdapter,
        private val binding: PostItemBaseBinding,
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            binding.postItem?.let { item ->
                val popupMenu = PopupMenu(view.context, view)
                // The item is captured when the menu opens, so a later rebind of the row does not
                // change which post a menu choice acts on.
                popupMenu.setOnMenuItemClickListener(MenuItemClickListener(item, this, view))
                popupMenu.inflate(R.menu.menu_download_item)
                popupMenu.show()
            }
        }

        private class MenuItemClickListener(
            private val item: InstaPostItem,
            private val moreMenu: MoreMenuClickListener,
            private val view: View,
        ) : PopupMenu.OnMenuItemClickListener {
            override fun onMenuItemClick(menuItem: MenuItem): Boolean {
                when (menuItem.itemId) {
                    R.id.item_repost -> {
                        moreMenu.adapter.clickCallback(4, item, null)
                        AnalyticsEvents.logClick("Downloads", "Repost")
                    }
                    R.id.item_share -> {
                        moreMenu.adapter.clickCallback(5, item, null)
                        AnalyticsEvents.logClick("Downloads", "Share")
                    }
                }
                // Menu ids other than repost and share have no branch here, and the method reports
                // false for every item.
                return false
            }
        }
    }
}
