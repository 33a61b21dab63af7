/*
 * Binds InstaMediaEntity items into rows sized to the screen width and starts playback on demand.
 * bindItem sets the layout size and, based on the item's type, shows either the image view or the
 * play button with the player view. The play button, wired once in createBinding, builds an
 * ExoPlayable for the bound item and adds it to the set given to the constructor. playerState is
 * passed to type 2 rows as videoSource, and each row releases its player when recycled.
 * DiffCallback matches entries by id and compares their contents by equality.
 */
package com.renritor.storysaver.ui.main.timeline

import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.renritor.storysaver.R
import com.renritor.storysaver.base.BaseListAdapter
import com.renritor.storysaver.base.BindingViewHolder
import com.renritor.storysaver.binding.PlayerState
import com.renritor.storysaver.databinding.VideoItemBindingBase
import com.renritor.storysaver.db.entity.InstaMediaEntity
import com.renritor.storysaver.utils.ViewUtils
import im.ene.toro.exoplayer.ExoPlayable
import im.ene.toro.exoplayer.ToroExo
import java.io.File
import kotlin.math.abs

class TimelineMediaAdapter(
    private val playerState: ObservableField<PlayerState>,
    private val exoPlayableSet: MutableSet<ExoPlayable>
) : BaseListAdapter<InstaMediaEntity>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = DiffCallback()
    }

    override fun bindItem(binding: ViewDataBinding, position: Int) {
        val item = getItem(position)

        (binding as VideoItemBindingBase).run {
            mediaItem = item
            // System resources give the full display width, independent of this view's own size.
            val screen = Resources.getSystem()
            val displayWidth = screen.displayMetrics.widthPixels

            // Scale the media so that it fills the screen width; one of missing or zero width is
            // shown square.
            val scale = abs((displayWidth.toFloat() / (item.width?.toFloat() ?: 0f)))
            // Example: a display width of 1080 and a 720 by 900 item give a scale of 1.5 and a
            // height of 1350; a missing height gives 0.
            val height = if (scale.isInfinite()) displayWidth else ((item.height ?: 0) * scale).toInt()

            val params = RelativeLayout.LayoutParams(displayWidth, height)

            // Items of any type other than 2 size only the image view; type 2 sizes both the play
            // button and the player view.
            if (item.type != 2) {
                ivMedia.layoutParams = params
                ViewUtils.run {
                    hide(ibPlay)
                    show(ivMedia)
                }
            } else {
                videoSource = this@TimelineMediaAdapter.playerState
                ibPlay.layoutParams = params
                vpVideo.layoutParams = params
                ViewUtils.run {
                    show(ibPlay)
                    hide(ivMedia)
                }
            }

        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        val binding = ViewUtils.inflate(parent, R.layout.item_timeline_media_detail)
                as VideoItemBindingBase

        // Set once per binding; playVideo reads mediaItem at click time, so it plays whichever
        // item the row holds then.
        binding.ibPlay.setOnClickListener {
            playVideo(binding)
        }

        return binding
    }

    override fun onViewRecycled(holder: BindingViewHolder<out ViewDataBinding>) {
        super.onViewRecycled(holder)
        // A page leaving the list (scrolled off, or its row bound to another post) releases its
        // player and shows its play button again, so a reused page never plays the old clip.
        (holder.binding as VideoItemBindingBase).vpVideo.releasePlayer()
    }

    private fun playVideo(binding: VideoItemBindingBase) {
        // A null mediaPath becomes an empty path, which does not exist, so playback falls back to
        // mediaUrl.
        val file = File(binding.mediaItem?.mediaPath ?: "")

        val videoUri = if (file.exists()) {
            Uri.fromFile(file)
        } else {
            Uri.parse(binding.mediaItem?.mediaUrl)
        }

        val commonMedia = ExoPlayable(
            (ToroExo.with(binding.vpVideo.context))
                .defaultCreator, videoUri, null
        )
        // The player view is attached and the playable prepared before the button is hidden and
        // play is called.
        commonMedia.setPlayerView(binding.vpVideo)
        binding.vpVideo.attachPlayable(commonMedia, binding.ibPlay)
        commonMedia.prepare(true)

        ViewUtils.run {
            hide(binding.ibPlay)
            show(binding.vpVideo)
        }

        commonMedia.play()

        // Cache the playable object
        exoPlayableSet.add(commonMedia)
    }

    private class DiffCallback : DiffUtil.ItemCallback<InstaMediaEntity>() {
        override fun areItemsTheSame(oldItem: InstaMediaEntity, newItem: InstaMediaEntity): Boolean {
            return newItem.id == oldItem.id
        }

        override fun areContentsTheSame(
            oldItem: InstaMediaEntity,
            newItem: InstaMediaEntity
        ): Boolean {
            // Contents are compared with equals on the whole entity.
            return newItem == oldItem
        }

        override fun getChangePayload(oldItem: InstaMediaEntity, newItem: InstaMediaEntity): Any? {
            // The return null inside apply exits getChangePayload itself, so equal items yield no
            // payload; unequal items yield a Bundle holding the new item under "newItem".
            return Bundle().apply {
                if (newItem != oldItem) {
                    putParcelable("newItem", newItem)
                } else {
                    return null
                }
            }
        }
    }
}
