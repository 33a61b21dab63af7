/*
 * Connects the downloaded-posts screen to two repositories: deletions go to the post repository
 * and downloads go to the download controller. It also holds the state the screen reads, namely
 * the shared selection-mode flag, a download state that starts empty, and an optional menu
 * reference.
 */
package com.renritor.storysaver.ui.downloadedPost

import android.view.Menu
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.renritor.storysaver.binding.DataState
import com.renritor.storysaver.db.entity.InstaPostEntity
import com.renritor.storysaver.model.InstaPostItem
import com.renritor.storysaver.repository.DownloadController
import com.renritor.storysaver.repository.DownloadedPostRepository
import javax.inject.Inject

class DownloadedPostViewModel @Inject constructor(
    private val postRepository: DownloadedPostRepository,
    private val downloadRepository: DownloadController,
) : ViewModel() {
    var menu: Menu? = null

    val selectionMode = ObservableField(false)
    private val downloadState = ObservableField<DataState>(DataState.Empty)
    /**
     * Taken from the repository once, when the view model is built.
     */
    val pagedPosts = postRepository
        .observePosts()


    fun deletePosts(postList: List<InstaPostItem>?) {
        // A null list is ignored and deletes nothing.
        if (postList != null) {
            postRepository.deletePosts(postList)
        }
    }

    fun downloadPosts(
        selectedPostList: List<InstaPostEntity>,
        actionType: Int,
    ) {
        // The list and action are handed to the download controller unchanged.
        downloadRepository.addDownloadList(selectedPostList, actionType)
    }

    /**
     * Returns the same field instance on every call.
     */
    fun getDownloadState() = downloadState
}
