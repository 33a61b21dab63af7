/*
 * Binds each media item of a post into a detail page row: a user header, a position indicator, an
 * info icon, and either an asynchronously loaded image or, for type 2 items, a play placeholder.
 * Tapping play builds an ExoPlayable, from the local file when it exists and from the URL
 * otherwise, and records it so releasePlayers can pause and release it later. Recycled video rows
 * drop their playable and show the placeholder again. Taps and the player controller's visibility
 * both write the shared controlsHidden flag, and the info and user taps report an integer code
 * with the row's item to callBack.
 */
package com.renritor.storysaver.ui.mediaDetail.adapter

import android.net.Uri
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.renritor.storysaver.R
import com.renritor.storysaver.base.BaseListAdapter
import com.renritor.storysaver.base.BindingViewHolder
import com.renritor.storysaver.binding.BindingAdapters
import com.renritor.storysaver.binding.PlayerState
import com.renritor.storysaver.databinding.ItemMediaDetailBinding
import com.renritor.storysaver.db.entity.InstaMediaEntity
import com.renritor.storysaver.model.storyUserListResponse.User
import com.renritor.storysaver.utils.image.ImageLoader
import com.renritor.storysaver.utils.ViewUtils
import im.ene.toro.exoplayer.ExoPlayable
import im.ene.toro.exoplayer.ToroExo
import java.io.File

class MediaAdapter(
    private val controlsHidden: ObservableField<Boolean>?,
    private val playerState: ObservableField<PlayerState>,
    private val user: User?,
    private val callBack: ((Int, InstaMediaEntity?) -> Unit),
) : BaseListAdapter<InstaMediaEntity>(DiffCallback) {
    companion object {
        /**
         * Both checks use plain equality, so an item whose fields changed is not treated as the
         * same item; DiffUtil then removes and inserts the row instead of rebinding it in place.
         */
        private object DiffCallback : DiffUtil.ItemCallback<InstaMediaEntity>() {
            override fun areContentsTheSame(
                oldItem: InstaMediaEntity,
                newItem: InstaMediaEntity,
            ): Boolean {
                return newItem == oldItem
            }

            override fun areItemsTheSame(
                oldItem: InstaMediaEntity,
                newItem: InstaMediaEntity,
            ): Boolean {
                return newItem == oldItem
            }
        }
    }

    /**
     * Filled by initializePlayer and emptied only by releasePlayers; recycling a row does not
     * remove its playable from this set.
     */
    private val players = mutableSetOf<ExoPlayable>()

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        return (ViewUtils.inflate(parent,
            R.layout.item_media_detail) as ItemMediaDetailBinding).apply {
            ivMedia.setOnClickListener {
                // Each tap flips the shared flag; with a null field the tap does nothing.
                controlsHidden?.set(!controlsHidden.get()!!)
            }
            layoutPlay.setOnClickListener {
                controlsHidden?.set(!controlsHidden.get()!!)
                // The play icon follows the flag just written. Example: false becomes true, so
                // ivPlay is set to GONE.
                ivPlay.visibility = if (!controlsHidden?.get()!!) VISIBLE else GONE
            }
            // A hidden controller sets the flag true and a shown one sets it false. INVISIBLE and
            // other values leave the flag alone.
            exoPlayer.setControllerVisibilityListener { visibility ->
                when (visibility) {
                    GONE -> controlsHidden?.set(true)
                    VISIBLE -> controlsHidden?.set(false)
                    else -> {
                    }
                }
            }
            ivInfo.setOnClickListener {
                // These listeners are attached once per binding but read mediaItem when tapped, so
                // they follow whatever item the row currently holds.
                callBack.invoke(9, this.mediaItem)
            }
            ivPlay.setOnClickListener { initializePlayer(this) }
            layoutUserInfo.setOnClickListener {
                callBack.invoke(3, this.mediaItem)
            }
        }
    }

    override fun onViewRecycled(holder: BindingViewHolder<out ViewDataBinding>) {
        super.onViewRecycled(holder)
        (holder.binding as ItemMediaDetailBinding).run {
            // Only type 2 rows can hold a playable. Releasing it and restoring the placeholder
            // means the next item bound here starts from the play button.
            if (mediaItem?.type == 2) {
                val hasPlayable = exoPlayer.hasPlayable()
                if (hasPlayable) {
                    exoPlayer.releasePlayable()
                    ViewUtils.hide(exoPlayer)
                    ViewUtils.show(layoutPlay)
                }
            }
        }
    }

    override fun bindItem(binding: ViewDataBinding, position: Int) {
        (binding as ItemMediaDetailBinding).apply {
            // Set first, because bindInfoIcon and bindImage read binding.mediaItem rather than
            // taking the item as a parameter.
            mediaItem = getItem(position)
            selectionMode = controlsHidden
            bindUser(this)
            bindIndicator(this, position)
            bindInfoIcon(this)
            when (mediaItem?.type) {
                2 -> bindVideoPlaceholder(this)
                else -> bindImage(this)
            }
            mediaItems = playerState
        }
    }

    private fun bindIndicator(binding: ItemMediaDetailBinding, position: Int) {
        // Shown only for more than one item. Example: position 0 of a 3-item list passes "1" and
        // "3" to the format string.
        if (currentList.size > 1) {
            (binding.indicatorText).run {
                ViewUtils.show(this)
                val indicatorText = context.getString(R.string.indicator_text,
                    "${position + 1}", "${currentList.size}")
                text = indicatorText
            }
        } else {
            ViewUtils.hide(binding.indicatorText)
        }
    }

    private fun bindInfoIcon(binding: ItemMediaDetailBinding) {
        val item = binding.mediaItem
        // The icon is hidden only when all six fields are null or empty, which includes a null
        // item; any one present shows it.
        val hideIcon = item?.storyAppAttribution == null
                && item?.location == null
                && item?.caption.isNullOrEmpty()
                && item?.mentionedUsers.isNullOrEmpty()
                && item?.storyFeedItem?.mediaId == null
                && item?.storyMusicItem == null
        binding.ivInfo.visibility = if (hideIcon) GONE else VISIBLE
    }

    private fun bindUser(binding: ItemMediaDetailBinding) {
        ViewUtils.show(binding.layoutUser)
        ImageLoader.loadCircle(binding.ivProfilePic, user?.profilePicUrl, null)
        binding.tvUserName.text = user?.username
        binding.tvFullName.text = user?.fullName
        if (user?.fullName.isNullOrEmpty()) {
            ViewUtils.hide(binding.tvFullName)
        }
    }

    private fun bindVideoPlaceholder(binding: ItemMediaDetailBinding) {
        ViewUtils.hide(binding.ivMedia)
        ViewUtils.hide(binding.exoPlayer)
        ViewUtils.show(binding.layoutPlay)
    }

    private fun bindImage(binding: ItemMediaDetailBinding) {
        ViewUtils.hide(binding.exoPlayer)
        ViewUtils.hide(binding.layoutPlay)
        ViewUtils.show(binding.ivMedia)
        // The callback below compares this tag with the view's current tag. If the row is rebound
        // from item A to item B before A's drawable arrives, the tag no longer matches, and A's
        // image and progress change are ignored.
        val tag = binding.mediaItem?.hashCode() ?: 0
        binding.ivMedia.tag = tag
        // The progress view appears in the start callback and disappears once the drawable
        // arrives, unless the row has been bound to another item since.
        BindingAdapters.loadDrawable(
            binding.ivMedia.context, binding.mediaItem?.mediaPath,
            binding.mediaItem?.mediaUrl, {
                ViewUtils.show(binding.loadingProgress)
            }
        ) {
            if (binding.ivMedia.tag == tag) {
                ViewUtils.hide(binding.loadingProgress)
                binding.ivMedia.setImageDrawable(it)
            }
        }
    }

    private fun initializePlayer(binding: ItemMediaDetailBinding?) {
        val file = File(binding?.mediaItem?.mediaPath ?: "")
        // A mediaPath that names an existing file is played from disk; otherwise mediaUrl is
        // parsed as the source.
        val uri = if (file.exists()) Uri.fromFile(file) else Uri.parse(binding?.mediaItem?.mediaUrl)
        binding?.run {
            playable = ExoPlayable(ToroExo.with(exoPlayer?.context).defaultCreator, uri, null).apply {
                setPlayerView(binding.exoPlayer)
                binding.exoPlayer?.attachPlayable(this, binding.layoutPlay)
                // prepare comes before play, and the player view is shown and the placeholder
                // hidden only after playback has been started.
                prepare(true)
                play()
                binding.exoPlayer?.let { ViewUtils.show(it) }
                binding.layoutPlay?.let { ViewUtils.hide(it) }
            }
        }
        // Recorded so that releasePlayers can release it when the screen is done.
        players.add(binding?.playable as ExoPlayable)
    }

    fun releasePlayers() {
        playerState.set(PlayerState.Release)
        // Forces observers to see Release even if it was already the value, before the recorded
        // players are paused and released.
        playerState.notifyChange()
        players.forEach {
            // Each player is paused before release, and the set is cleared afterwards so no player
            // is released twice.
            it.pause()
            it.release()
        }
        players.clear()
    }
}
