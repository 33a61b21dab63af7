/*
 * Persistence contract for downloaded posts and their media: saving posts and media rows, paged
 * observation of saved posts, deletion, storing each media file's local path, and checking
 * download status by media id.
 */
package com.renritor.storysaver.repository

import androidx.lifecycle.LiveData
import com.renritor.storysaver.db.entity.InstaMediaEntity
import com.renritor.storysaver.db.entity.InstaPostEntity
import com.renritor.storysaver.model.InstaPostItem
import androidx.paging.PagedList

interface DownloadedPostRepository {
    fun savePost(post: InstaPostEntity)
    fun observePosts(): LiveData<PagedList<InstaPostItem>>
    fun insertDownloadedMedia(media: InstaMediaEntity)
    fun deletePosts(posts: List<InstaPostItem>)
    fun updateDownloadPath(mediaId: String?, mediaPath: String?)
    fun isDownloaded(mediaId: String?): Boolean
}
