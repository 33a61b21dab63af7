package com.renritor.storysaver.utils.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.exoplayer2.ui.PlayerView
import im.ene.toro.exoplayer.Playable

/**
 * A player view that keeps the playable it shows and the placeholder (the play button) that
 * stands in its place while nothing plays.
 */
class CustomPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : PlayerView(context, attrs) {
    private var playable: Playable? = null
    private var placeholder: View? = null

    fun attachPlayable(playable: Playable, placeholder: View) {
        this.playable = playable
        this.placeholder = placeholder
    }

    fun hasPlayable() = playable != null

    fun releasePlayable() {
        playable?.release()
        playable = null
    }

    fun pausePlayer() {
        playable?.pause()
    }

    /** Releases the playable and shows the placeholder again in place of the player. */
    fun releasePlayer() {
        releasePlayable()
        visibility = View.GONE
        placeholder?.visibility = View.VISIBLE
    }
}
