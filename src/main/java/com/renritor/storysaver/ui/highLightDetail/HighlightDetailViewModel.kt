/*
 * Holds one highlight's observable screen state, loads its stories through the highlight
 * repository and passes download requests on to the download controller. observePosts reads the id
 * from highlight, so highlight must be set before it is called. It moves loadState to Loading,
 * then to Empty, Success or Error, and hands the list on only on success. setAction and
 * setPosition stage one button's choice, which the next queueDownload sends along and then resets.
 */
package com.renritor.storysaver.ui.highLightDetail

import android.view.Menu
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.renritor.storysaver.base.ResultCallback
import com.renritor.storysaver.binding.DataState
import com.renritor.storysaver.binding.PlayerState
import com.renritor.storysaver.db.entity.ActionItemModel
import com.renritor.storysaver.db.entity.InstaPostEntity
import com.renritor.storysaver.repository.AppFeatureRepository
import com.renritor.storysaver.repository.DownloadController
import com.renritor.storysaver.repository.HighlightRepository
import com.renritor.storysaver.utils.ui.SpacingItemDecoration
import javax.inject.Inject

/**
 * One highlight (the tray item in `highlight`) and its stories; the action and position of an
 * item's own download, share or repost button go with the next queued download.
 */
class HighlightDetailViewModel @Inject constructor(
    private val highlightRepo: HighlightRepository,
    private val downloadRepo: DownloadController,
    private val appFeatureRepo: AppFeatureRepository
) : ViewModel() {
    val selectedMode = ObservableField(false)
    val playerState = ObservableField<PlayerState>(PlayerState.Ready)
    val highlight = ObservableField<InstaPostEntity>()
    val loadState = ObservableField<DataState>(DataState.Loading)
    val itemDecoration = SpacingItemDecoration(4)
    var menu: Menu? = null
    /**
     * Staged values for the next queueDownload; 6 and 0 are also the values it resets them to.
     */
    private var action: Int? = 6
    private var position: Int? = 0

    // The names the layout binds them under.
    fun getStories() = highlight
    fun getHighlightItems() = loadState

    fun bindMenu(menu: Menu?) {
        this.menu = menu
    }

    fun setAction(action: Int) {
        this.action = action
    }

    fun setPosition(position: Int?) {
        this.position = position
    }

    fun observePosts(callBack: (List<InstaPostEntity>) -> Unit) {
        loadState.set(DataState.Loading)
        highlightRepo.loadHighlightDetails(highlight.get()?.id ?: "", object : ResultCallback<List<InstaPostEntity>> {
            override fun onSuccess(data: List<InstaPostEntity>) {
                // A zero-length list sets Empty instead of Success, and the callback still runs
                // with that empty list.
                loadState.set(if (data.isEmpty()) DataState.Empty else DataState.Success)
                callBack(data)
            }

            override fun onError(message: String, code: Int?) {
                // On failure the callback is not called, so the caller keeps whatever list it
                // already had; only loadState carries the code, which may be null.
                loadState.set(DataState.Error(code))
            }
        })
    }

    fun queueDownload(list: List<InstaPostEntity>) {
        downloadRepo.addDownloadList(list, action, position)
        // Resetting right after the call means a staged action and position apply to exactly one
        // download, and the next one goes with 6 and 0 unless set again.
        action = 6
        position = 0
    }

    fun addHighlights(helper: ((List<ActionItemModel>) -> Unit)?, list: List<ActionItemModel>) {
        appFeatureRepo.addHighlights(helper, list)
    }
}
