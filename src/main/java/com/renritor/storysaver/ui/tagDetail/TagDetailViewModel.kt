/*
 * Holds a hashtag page's state: ObservableFields for the layout and a LiveData of paged posts.
 * reset() takes a fresh TagFeedSource and marks a refresh, and loadPosts passes the source,
 * refresh flag and tag name to TagRepository, which fills posts and tagInfo. setAction and
 * setPosition stage values that queueDownload uses once and then restores to 6 and 0. reset needs
 * to run before the first loadPosts, or the source is null.
 */
package com.renritor.storysaver.ui.tagDetail

import android.view.Menu
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renritor.storysaver.binding.DataState
import com.renritor.storysaver.binding.PlayerState
import com.renritor.storysaver.db.entity.InstaPostEntity
import com.renritor.storysaver.model.tagFeedResponse.TagInfo
import com.renritor.storysaver.repository.DownloadController
import com.renritor.storysaver.repository.TagRepository
import com.renritor.storysaver.repository2.Resource
import com.renritor.storysaver.repository2.TagFeedSource
import com.renritor.storysaver.utils.ui.SpacingItemDecoration
import javax.inject.Inject

/**
 * A hashtag's feed, paged, with its header info; the action and position of an item's own
 * download, share or repost button go with the next queued download.
 */
class TagDetailViewModel @Inject constructor(
    private val tagRepo: TagRepository,
    private val downloadRepo: DownloadController
) : ViewModel() {
    val selectedMode = ObservableField(false)
    val playerState = ObservableField<PlayerState>(PlayerState.Ready)
    val tag = ObservableField<String>()
    val tagInfo = ObservableField<TagInfo>()
    val state = ObservableField<DataState>(DataState.Loading)
    val spacingDecoration = SpacingItemDecoration(4)
    var menu: Menu? = null
    val posts = MutableLiveData<Resource<List<InstaPostEntity>>>()
    private var source: TagFeedSource? = null
    private var refresh = true
    /**
     * Set true by loadPosts and cleared only through setLoading.
     */
    private var loading = false
    /**
     * Defaults, restored after each queueDownload.
     */
    private var action: Int? = 6
    private var position: Int? = 0

    val isLoading get() = loading

    // The names the layout binds them under.
    fun getTitle() = tag
    fun getStatus() = state

    fun bindMenu(menu: Menu?) {
        this.menu = menu
    }

    fun setAction(action: Int) {
        this.action = action
    }

    fun setPosition(position: Int?) {
        this.position = position
    }

    /** False goes on from the last page, true starts again from the first. */
    fun setRefresh(refresh: Boolean) {
        this.refresh = refresh
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    fun reset() {
        // A new source drops any paging progress of the old one.
        source = tagRepo.getTagFetcher()
        refresh = true
    }

    fun loadPosts() {
        loading = true
        // A missing tag name is sent as "". Each result callback replaces posts, and the header
        // info goes into tagInfo.
        tagRepo.loadTags(source, refresh, tag.get() ?: "", { posts.value = it }, tagInfo::set)
    }

    fun queueDownload(list: List<InstaPostEntity>) {
        // For example, setAction(2), setPosition(5) and then queueDownload(list) passes 2 and 5; a
        // later call with no setters in between passes 6 and 0.
        downloadRepo.addDownloadList(list, action, position)
        action = 6
        position = 0
    }
}
