package com.renritor.storysaver.ui.main.timeline

import android.widget.ImageView
import androidx.databinding.ObservableField
import com.renritor.storysaver.binding.PlayerState
import com.renritor.storysaver.db.entity.InstaPostEntity
import im.ene.toro.exoplayer.ExoPlayable

/** The home feed's adapter is the profile's post adapter, kept in timeline mode. */
typealias TimelineAdapter = com.renritor.storysaver.ui.userDetail.highlights.TimelineAdapter

/**
 * The feed's form of it: nothing is selectable, and the players it starts go into [players] and
 * are released through [playerState].
 */
fun TimelineAdapter(
    playerState: ObservableField<PlayerState>,
    players: MutableSet<ExoPlayable>,
    callBack: (Int, InstaPostEntity?, Int?, ImageView?) -> Unit
): TimelineAdapter = TimelineAdapter(ObservableField(false), playerState, players, callBack).apply {
    setMode(TimelineAdapter.MODE_TIMELINE)
}
