/*
 * Holds the state of a timeline screen and connects it to a timeline source and a download
 * controller. loadTimeline passes the two refresh flags to the source and posts each result into
 * timelineData. downloadPost sends the selected post, with its action type and position, to the
 * controller. When the model is cleared, it publishes Release on playerState, then releases and
 * empties the player set.
 */
package com.renritor.storysaver.ui.main.timeline

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renritor.storysaver.binding.DataState
import com.renritor.storysaver.binding.PlayerState
import com.renritor.storysaver.db.entity.InstaPostEntity
import com.renritor.storysaver.repository2.Resource
import com.renritor.storysaver.repository2.UserTimelineSource
import com.renritor.storysaver.repository.DownloadController
import im.ene.toro.exoplayer.ExoPlayable
import javax.inject.Inject

class TimelineViewModel @Inject constructor(
    private val timelineDataSource: UserTimelineSource,
    private val downloadRepo: DownloadController
) :
    ViewModel() {
    val loadState = ObservableField<DataState>(DataState.Empty)
    val playerState = ObservableField<PlayerState>(PlayerState.Ready)
    val players = mutableSetOf<ExoPlayable>()
    var loadRequested = false
    var refresh = true
    var forceRefresh = false
    val timelineData = MutableLiveData<Resource<List<InstaPostEntity>>>()
    var selectedPost: InstaPostEntity? = null
    var postPosition: Int? = null
    var actionType: Int? = null

    override fun onCleared() {
        super.onCleared()
        playerState.set(PlayerState.Release)
        // ObservableField.set notifies only when the value changes, so notifyChange makes
        // observers see Release even if it was already the value.
        playerState.notifyChange()
        players.forEach { it.release() }
        players.clear()
    }

    fun loadTimeline() {
        loadRequested = true
        timelineDataSource.loadUserTimeline(forceRefresh, refresh) {
            timelineData.value = it
        }
    }

    fun downloadPost() {
        // listOfNotNull turns a null selectedPost into an empty list rather than a list holding
        // null.
        downloadRepo.addDownloadList(listOfNotNull(selectedPost), actionType, postPosition)
    }
}
