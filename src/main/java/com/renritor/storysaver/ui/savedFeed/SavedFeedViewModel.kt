/*
 * Holds the saved-feed screen's state: the paging flags, the feed state, the options menu and the
 * action staged for a download. updateSavedFeedList asks the source for posts with the current
 * refresh flag and posts each result to savedPosts, which the screen observes through
 * getSavePostsList. setDownloadType and setDownloadPosition stage one post's choice, which
 * downloadInBackground sends along with the posts and then resets.
 */
package com.renritor.storysaver.ui.savedFeed

import android.view.Menu
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import com.renritor.storysaver.binding.DataState
import com.renritor.storysaver.binding.PlayerState
import com.renritor.storysaver.db.entity.InstaPostEntity
import com.renritor.storysaver.repository.DownloadController
import com.renritor.storysaver.repository2.Resource
import com.renritor.storysaver.repository2.SavedFeedSource
import com.renritor.storysaver.utils.ui.SpacingItemDecoration
import javax.inject.Inject

/**
 * The saved posts page by page, the select mode and the download of the selected posts. A single
 * post's action (4 share, 5 repost, 6 download) is used for the next download only.
 */
class SavedFeedViewModel @Inject constructor(
    private val savedFeedSource: SavedFeedSource,
    private val downloadController: DownloadController
) : ViewModel() {
    val selectedMode = ObservableField(false)
    private val playerOperations = ObservableField(PlayerState.Ready)
    private val itemDecoration = SpacingItemDecoration(4)
    private val feedState = ObservableField<DataState>(DataState.Empty)
    private val savedPosts = MutableLiveData<Resource<List<InstaPostEntity>>>()
    /**
     * Both flags are only stored here; refresh is passed to loadSavedFeed on the next call, and
     * loading is read back through isLoading.
     */
    private var loading = false
    private var refresh = true
    private var saveMenu: Menu? = null
    private var downloadType = 6
    private var downloadPosition: Int? = 0

    fun getPlayerOperations(): ObservableField<PlayerState> = playerOperations

    fun getItemDecoration(): RecyclerView.ItemDecoration = itemDecoration

    fun isLoading() = loading

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    fun setRefresh(refresh: Boolean) {
        this.refresh = refresh
    }

    fun updateFeedStatus() {
        feedState.set(DataState.Loading)
    }

    fun updateSavedFeedList() {
        // Each callback replaces the LiveData's value; setValue requires the main thread, so the
        // source has to call back on it.
        savedFeedSource.loadSavedFeed(refresh) { savedPosts.value = it }
    }

    fun getSavePostsList(): LiveData<Resource<List<InstaPostEntity>>> = savedPosts

    fun getFeedState(): ObservableField<DataState> = feedState

    fun bindMenu(menu: Menu?) {
        saveMenu = menu
    }

    fun getSaveMenu(): Menu? = saveMenu

    fun setDownloadType(type: Int) {
        downloadType = type
    }

    fun setDownloadPosition(position: Int?) {
        downloadPosition = position
    }

    fun downloadInBackground(posts: List<InstaPostEntity>) {
        downloadController.addDownloadList(posts, downloadType, downloadPosition)
        // Back to the starting values 6 and 0, the same as the field initializers.
        downloadType = 6
        downloadPosition = 0
    }
}
