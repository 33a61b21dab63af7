/*
 * Shows a list of posts in one of two modes: a grid of post tiles (MODE_PICTURE) or a feed of full
 * timeline rows (MODE_TIMELINE). getItemViewType turns the current mode and each post's
 * userPostType into a view type, and createBinding and bindItem use that type to pick the layout
 * and fill it. Row clicks go back to the owner through callBack as a numeric action code plus the
 * post, and sometimes a page index or an image view. Selection is kept on each post's downloading
 * flag. Video players made by each row's media slider collect in the shared players set until
 * releasePlayers empties it.
 */
package com.renritor.storysaver.ui.userDetail.highlights

import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.widget.ViewPager2
import com.renritor.storysaver.R
import com.renritor.storysaver.base.BaseListAdapter
import com.renritor.storysaver.binding.PlayerState
import com.renritor.storysaver.databinding.ItemInstaPostBinding
import com.renritor.storysaver.databinding.FeedPostBinding
import com.renritor.storysaver.databinding.ItemIgtvPostBinding
import com.renritor.storysaver.db.entity.InstaPostEntity
import com.renritor.storysaver.db.entity.MediaEntity
import com.renritor.storysaver.ui.main.timeline.TimelineMediaAdapter
import com.renritor.storysaver.utils.AnalyticsEvents
import com.renritor.storysaver.utils.ExternalNavigator
import com.renritor.storysaver.utils.FormatUtils
import com.renritor.storysaver.utils.extensions.bindingInflate
import com.renritor.storysaver.utils.extensions.hide
import com.renritor.storysaver.utils.extensions.show
import im.ene.toro.exoplayer.ExoPlayable

/**
 * callBack action codes as used below: 1 click, 2 long click, 3 open user (with ivProfile), 4
 * favorite (with the current slider page), 5 share, 6 picture tap; players is handed to every
 * row's TimelineMediaAdapter, so one set gathers the players of all rows.
 */
class TimelineAdapter(
    private val selectedMode: ObservableField<Boolean>,
    private val playerState: ObservableField<PlayerState>,
    private val players: MutableSet<ExoPlayable> = mutableSetOf(),
    private val callBack: (Int, InstaPostEntity?, Int?, ImageView?) -> Unit
) :
    BaseListAdapter<InstaPostEntity>(DIFF_CALLBACK) {
    /**
     * Only toggleMode and setMode change this; getItemViewType reads it, so a change affects only
     * rows created or bound after it.
     */
    private var mode: Int = MODE_PICTURE

    override fun bindItem(binding: ViewDataBinding, position: Int) {
        val item = getItem(position)
        val type = getItemViewType(position)
        // The branches match the view types from getItemViewType; type 5 (loading) has no branch,
        // so its row gets no data.
        when (type) {
            1, 2 -> {
                (binding as ItemInstaPostBinding).apply {
                    getItem(position).apply {
                        this.pos = position
                        setItem(this)
                    }
                    executePendingBindings()
                }
            }
            // The IGTV layout takes the post through setUserProfile rather than setItem;
            // createBinding's listeners read it back from userProfile.
            3 -> {
                (binding as ItemIgtvPostBinding).apply {
                    getItem(position).apply {
                        this.pos = position
                        setUserProfile(this)
                    }
                    executePendingBindings()
                }
            }
            4, 6 -> {
                (binding as ItemInstaPostBinding).apply {
                    getItem(position).apply {
                        this.pos = position
                        setItem(this)
                    }
                    executePendingBindings()
                }
            }
            // executePendingBindings pushes the new post into the views at once, before the slider
            // and the like and caption state are set by hand below.
            MODE_TIMELINE -> {
                (binding as FeedPostBinding).apply {
                    post = item
                    executePendingBindings()

                    // A new media adapter is attached on every bind, so a recycled row never keeps
                    // the previous post's media.
                    setUpMediaSlider(
                        viewPager = binding.vpMediaItems,
                        mediaList = post?.mediaList
                    )
                    // Likes are shown for every post type except 2 and 4; for those the icon is
                    // hidden and the count is blanked.
                    if (post?.userPostType != 2 && post?.userPostType != 4) {
                        ivLikes.show()
                        tvLikeCount.text = tvLikeCount.context.getString(
                            R.string.text_like_count,
                            FormatUtils.formatCount(post?.likeCount)
                        )

                        // Comparing with true lets a null hasLiked count as not liked.
                        if (item.hasLiked == true) {
                            ivLikes.setImageDrawable(
                                ContextCompat.getDrawable(
                                    ivLikes.context,
                                    R.drawable.ic_liked
                                )
                            )
                        } else {
                            ivLikes.setImageDrawable(
                                ContextCompat.getDrawable(
                                    ivLikes.context,
                                    R.drawable.ic_like
                                )
                            )
                        }
                    } else {
                        ivLikes.hide()
                        tvLikeCount.text = ""
                    }

                    // A null or empty caption hides the caption view entirely.
                    if (item.caption.isNullOrEmpty()) {
                        tvCaption.hide()
                    } else {
                        tvCaption.show()
                    }
                }
            }
        }
    }

    /**
     * Listeners are attached once per inflated row and read the bound post when they fire, so they
     * stay correct after recycling; an unknown viewType (0 from a null userPostType, for example)
     * throws IllegalArgumentException.
     */
    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        return when (viewType) {
            1, 2 -> {
                parent.bindingInflate<ItemInstaPostBinding>(R.layout.item_insta_post)
                    .apply {
                        root.setOnClickListener {
                            callBack(1, item, null, null)
                        }
                        root.setOnLongClickListener {
                            callBack(2, item, null, null)
                            true
                        }
                        // Every tile layout gets the same selectedMode observable, so one change
                        // to it reaches every row.
                        setSelected(selectedMode)
                    }
            }
            3 -> {
                parent.bindingInflate<ItemIgtvPostBinding>(R.layout.item_igtv_post)
                    .apply {
                        root.setOnClickListener {
                            callBack(1, this.userProfile, null, null)
                        }
                        root.setOnLongClickListener {
                            callBack(2, this.userProfile, null, null)
                            true
                        }
                        setSelected(selectedMode)
                    }
            }
            4, 6 -> {
                parent.bindingInflate<ItemInstaPostBinding>(R.layout.item_insta_post)
                    .apply {
                        root.setOnClickListener {
                            callBack(1, item, null, null)
                        }
                        root.setOnLongClickListener {
                            callBack(2, item, null, null)
                            true
                        }
                        setSelected(selectedMode)
                    }
            }
            5 -> {
                parent.bindingInflate(
                    R.layout.item_loading
                )
            }
            MODE_TIMELINE -> {
                parent.bindingInflate<FeedPostBinding>(R.layout.item_timeline)
                    .apply {
                        // Turning off nested scrolling on the pager keeps its scrolling from being
                        // passed up to the parent list.
                        ViewCompat.setNestedScrollingEnabled(vpMediaItems, false)
                        // Once per row: the listener reads the post bound at the time of the change.
                        vpMediaItems.registerOnPageChangeCallback(PageChangeListener(this))
                        ivMute.setOnClickListener(MoreMenuClickListener(this))
                        tvCaption.setOnClickListener {
                            // Flips the post's checked flag, which the layout reads through data
                            // binding.
                            post?.checked?.set(!post?.checked?.get()!!)
                            AnalyticsEvents.logClick("Timeline", "Caption")
                        }
                        ivPicture.setOnClickListener {
                            callBack(6, post, null, null)
                            AnalyticsEvents.logClick(
                                "Timeline",
                                "Download"
                            )
                        }
                        ivFavorite.setOnClickListener {
                            // Sends the index of the media page being shown, so the owner acts on
                            // that page of a multi-media post.
                            callBack(4, post, vpMediaItems.currentItem, null)
                            AnalyticsEvents.logClick(
                                "Timeline",
                                "Repost"
                            )
                        }
                        ivShare.setOnClickListener {
                            callBack(5, post, null, null)
                            AnalyticsEvents.logClick(
                                "Timeline",
                                "Share"
                            )
                        }
                        layoutUser.setOnClickListener {
                            callBack(
                                3,
                                post,
                                null,
                                ivProfile
                            )
                            AnalyticsEvents.logClick("Timeline", "OpenUserDetail")
                        }
                    }
            }
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Clears the selection before switching; a mode other than the two constants (set through
     * setMode) stays unchanged and is returned as is.
     */
    fun toggleMode(): Int? {
        clearSelection()
        when (mode) {
            MODE_PICTURE -> mode = MODE_TIMELINE
            MODE_TIMELINE -> mode = MODE_PICTURE
        }
        return mode
    }

    fun setMode(mode: Int) {
        this.mode = mode
    }

    /**
     * Selection is the downloading flag on each post, so clearing it sets the flag to false on
     * every item in the current list.
     */
    fun clearSelection() {
        currentList.forEach {
            it.downloading.set(false)
        }
    }

    fun getSelectedItems(): List<InstaPostEntity> {
        // Returns the posts whose downloading flag is true, in list order.
        return currentList.filter { it.downloading.get()!! }
    }

    fun releasePlayers() {
        // The Release state is set and notifyChange is called so bound views react even if the
        // value was already Release; after that each player is paused, released and dropped from
        // the set.
        playerState.set(PlayerState.Release)
        playerState.notifyChange()
        players.forEach { player ->
            player.pause()
            player.release()
        }
        players.clear()
    }

    fun toggleSelectAll() {
        // If at least one post is unselected, all are selected; otherwise all are cleared. For
        // example, 2 of 5 selected gives 5 of 5, and a second call gives 0 of 5.
        val isUnSelectedAny = currentList.filter { !it.downloading.get()!! }
        if (isUnSelectedAny.isNotEmpty()) {
            currentList.forEach {
                it?.downloading?.set(true)
            }
        } else {
            currentList.forEach {
                it?.downloading?.set(false)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val type: Int
        // In picture mode the post type is the view type, with 0 for a null type. In timeline mode
        // types 1, 2, 3, 4 and 6 become 31, while others such as 5 (loading) keep their own type.
        if (mode == MODE_PICTURE) {
            type = getItem(position)?.userPostType ?: 0
        } else {
            // In timeline mode every post type is shown as a timeline item
            val post = getItem(position)?.userPostType
            return when (post) {
                1,
                2,
                4,
                3,
                6,
                -> MODE_TIMELINE
                else -> getItem(position)?.userPostType ?: 0
            }
        }
        return type
    }

    private fun setUpMediaSlider(
        viewPager: ViewPager2,
        mediaList: List<MediaEntity>?
    ) {
        // Each slider adapter gets the shared playerState and players set, so releasePlayers can
        // reach players made inside any row.
        viewPager.adapter = TimelineMediaAdapter(playerState, players).apply {
            submitList(mediaList)
        }
    }

    companion object {
        internal const val MODE_PICTURE = 11
        internal const val MODE_TIMELINE = 31

        /**
         * Both checks use equals, so a post counts as the same item only when it is wholly equal;
         * any changed field turns it into a remove and insert instead of a rebind.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<InstaPostEntity>() {
            override fun areItemsTheSame(
                oldItem: InstaPostEntity,
                newItem: InstaPostEntity
            ) = newItem == oldItem

            override fun areContentsTheSame(
                oldItem: InstaPostEntity,
                newItem: InstaPostEntity
            ) = newItem == oldItem
        }
    }

    /**
     * Writes a page indicator into tvUsername whenever the slider page changes, using the post
     * bound to the row at that moment.
     */
    private class PageChangeListener(private val binding: ViewDataBinding) :
        ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // -1 marks a missing post or media list, and in that case the text is left alone; for
            // example, page 0 of 3 media passes "1" and "3" to indicator_text.
            val size = (binding as FeedPostBinding).post?.mediaList?.size ?: -1

            if (size > -1) {
                binding.tvUsername.text = binding.vpMediaItems.context.getString(
                    R.string.indicator_text,
                    (position + 1).toString(),
                    binding.post?.mediaList?.size.toString()
                )
            }
        }
    }

    /**
     * Opens a popup menu on ivMute; the only item handled opens the post owner's profile through
     * ExternalNavigator, using the username of the post bound when the menu item is picked.
     */
    private class MoreMenuClickListener(private val binding: FeedPostBinding) :
        View.OnClickListener {
        override fun onClick(view: View) {
            val popup = PopupMenu(view.context, view)
            popup.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
                override fun onMenuItemClick(item: MenuItem): Boolean {
                    when (item.itemId) {
                        R.id.item_show_on_instagram -> {
                            ExternalNavigator.openInstagramProfile(
                                binding.ivMute.context,
                                binding.post?.user?.username
                            )
                        }
                    }
                    // Returning false reports the click as not consumed.
                    return false
                }
            })
            // Inflating the menu after the listener is set does not matter to the order, since the
            // listener only runs once show has been called and an item is picked.
            popup.inflate(R.menu.menu_timeline_item)
            popup.show()
        }
    }
}
