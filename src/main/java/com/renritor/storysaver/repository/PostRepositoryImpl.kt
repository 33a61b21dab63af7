package com.renritor.storysaver.repository

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import androidx.paging.toLiveData
import com.renritor.storysaver.db.dao.InstaDao
import com.renritor.storysaver.db.entity.InstaMediaEntity
import com.renritor.storysaver.db.entity.InstaPostEntity
import com.renritor.storysaver.model.InstaPostItem
import com.renritor.storysaver.utils.CoroutineHelper
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class PostRepositoryImpl @Inject constructor(private val postDao: InstaDao) :
    DownloadedPostRepository {

    override fun insertDownloadedMedia(instaMedia: InstaMediaEntity) {
        // Returns at once; the insert runs later, so it may not be visible when this returns. It
        // runs before any path update asked for after it, which its REPLACE would otherwise undo.
        CoroutineScope(mediaWrites).launch { postDao.insertMedia(instaMedia) }
    }

    override fun observePosts(): LiveData<PagedList<InstaPostItem>> {
        // Pages load 10 items at a time.
        return postDao.getAllPosts().toLiveData(10)
    }

    override fun savePost(instaPost: InstaPostEntity) {
        CoroutineHelper.launchIo {
            CoroutineHelper.withIoResult { postDao.insertPost(instaPost) }
        }
    }

    override fun updateDownloadPath(mediaId: String?, mediaPath: String?) {
        CoroutineScope(mediaWrites).launch { postDao.updateMediaPath(mediaId ?: "", mediaPath ?: "") }
    }

    // Removes the selected posts and their media rows, and deletes the media files.
    override fun deletePosts(selectedList: List<InstaPostItem>) {
        CoroutineHelper.launchIo {
            CoroutineHelper.withIoResult {
                val posts = ArrayList<InstaPostEntity>()
                val  medias = ArrayList<InstaMediaEntity>()
                selectedList.forEach { post ->
                    post.instaPostEntity?.let { posts.add(it) }
                    post.medias?.let { medias.addAll(it) }
                    post.medias?.forEach {
                        // Delete results are ignored, so a missing file does not stop the row
                        // removals below.
                        File(it.mediaPath?:"").absoluteFile.delete()
                        File(it.coverImagePath?:"").absoluteFile.delete()
                    }
                }
                // Runs after every file delete; posts with no entity are left out of this list.
                postDao.deletePosts(posts)
                postDao.deleteMedia(medias)
            }
        }
    }
    override fun isDownloaded(mediaId: String?): Boolean {
        // Blocks the calling thread until the IO lookup returns; true only if a media row has a
        // non-empty path and that file exists.
        return runBlocking {
            withContext(Dispatchers.IO) {
                val media = postDao.getMediaById(mediaId)
                val file = File(media?.mediaPath ?: "")
                return@withContext !media?.mediaPath.isNullOrEmpty() && file.exists()
            }
        }
    }

    private companion object {
        // The media rows' writes of every instance, one at a time in the order they are asked for.
        val mediaWrites = Dispatchers.IO.limitedParallelism(1)
    }
}
