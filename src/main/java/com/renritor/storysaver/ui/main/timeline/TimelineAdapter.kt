package com.renritor.storysaver.ui.main.timeline

import android.widget.ImageView
import androidx.databinding.ObservableField
import com.renritor.storysaver.binding.PlayerState
import com.renritor.storysaver.db.entity.InstaPostEntity
import im.ene.toro.exoplayer.ExoPlayable

/** The home feed's adapter is the profile's post adapter, kept in timeline mode. */
typealias TimelineAdapter = com.renritor.storysaver.ui.userDetail.highlights.TimelineAdapter

/**
 * The feed's form of it: nothing is selectable, and the players it starts are released through
 * [playerState] (the adapter keeps them itself, so [players] stays as the caller's).
 */
@Suppress("UNUSED_PARAMETER")
fun TimelineAdapter(
    playerState: ObservableField<PlayerState>,
    players: MutableSet<ExoPlayable>,
    callBack: (Int, InstaPostEntity?, Int?, ImageView?) -> Unit
): TimelineAdapter = TimelineAdapter(ObservableField(false), playerState, callBack).apply {
    setMode(TimelineAdapter.MODE_TIMELINE)
}
