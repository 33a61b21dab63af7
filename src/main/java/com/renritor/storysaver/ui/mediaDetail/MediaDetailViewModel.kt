/*
 * Backs a media detail screen. loadMedia chooses which loader call fills mediaLiveData.
 * isCurrentDownloaded reads the media at selectedIndex from that data and asks the downloaded-post
 * repository about its id. Downloads go to the download controller, and addHighlights forwards to
 * the feature repository's shareMedia. controlsHidden and playerState are observable fields that a
 * view can bind to.
 */
package com.renritor.storysaver.ui.mediaDetail

import android.view.Menu
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renritor.storysaver.binding.DataState
import com.renritor.storysaver.binding.PlayerState
import com.renritor.storysaver.db.entity.InstaPostEntity
import com.renritor.storysaver.db.entity.SelectableMedia
import com.renritor.storysaver.repository2.Resource
import com.renritor.storysaver.repository.AppFeatureRepository
import com.renritor.storysaver.repository.DownloadController
import com.renritor.storysaver.repository.DownloadedPostRepository
import com.renritor.storysaver.repository.MediaLoader
import com.renritor.storysaver.utils.InstagramLinkParser
import com.renritor.storysaver.tutorial.guide.core.TutorialHelper
import javax.inject.Inject

class MediaDetailViewModel @Inject constructor(
    private val downloadRepo: DownloadController,
    private val downloadedPostRepo: DownloadedPostRepository,
    private val appFeatureRepo: AppFeatureRepository,
    private val mediaRepo: MediaLoader
) :
    ViewModel() {
    var mediaLiveData = MutableLiveData<Resource<InstaPostEntity>>()
    val loadState = ObservableField<DataState>(DataState.Empty)
    var userPostType = 1
    val controlsHidden = ObservableField(false)
    val playerState = ObservableField<PlayerState>(PlayerState.Ready)
    /**
     * Index into the loaded post's mediaList; isCurrentDownloaded needs it to stay inside that
     * list's bounds.
     */
    var selectedIndex = 0
    var actionType: Int? = null

    fun addHighlights(
        highlighter: TutorialHelper?,
        list: List<SelectableMedia>,
    ) {
        // The helper and the list go through unchanged, including a null helper.
        appFeatureRepo.shareMedia(highlighter, list)
    }

    fun isCurrentDownloaded(): Boolean {
        val post = mediaLiveData.value?.data
        // With no data loaded yet, post and media are null and a null id goes to isDownloaded. An
        // index past the end of the list throws instead.
        val media = post?.mediaList?.get(selectedIndex)
        return downloadedPostRepo.isDownloaded(media?.id)
    }

    /**
     * Example: a null startMediaId with a postId whose link type is 1 goes to loadMedia. Any
     * non-null startMediaId goes to the shortcode loader.
     */
    fun loadMedia(startMediaId: String?, postId: String?) {
        // The loader writes into mediaLiveData itself, so observers of that field see each result.
        // Either id may be null.
        // A whole link (the main screen's link button) goes by its type: post, story or highlight.
        if (startMediaId == null && InstagramLinkParser.getLinkType(postId ?: "") > 0) mediaRepo.loadMedia(postId!!, mediaLiveData)
        else mediaRepo.loadMediaByShortcode(startMediaId, postId, mediaLiveData)
    }

    /**
     * The action and position pass through unchanged, null included.
     */
    fun downloadPosts(selectedPostList: List<InstaPostEntity>, actionType: Int?, postPosition: Int?) {
        downloadRepo.addDownloadList(selectedPostList, actionType, postPosition)
    }

    fun setTitle(title: String?) {}
    fun setupMenu(menu: Menu?) {}
}
