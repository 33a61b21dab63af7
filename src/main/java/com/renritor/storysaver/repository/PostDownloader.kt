/*
 * Turns selected posts into okdownload tasks on one serial queue, saves the posts and their media
 * rows, and follows each task through the listener callbacks. addDownloadList sets the action mode
 * and batch counters, then enqueues only media whose task is not already complete. The start,
 * progress and finish callbacks drive the progress notification from those counters and a per-task
 * byte total. Each finished file is media-scanned and its path stored under the media id read from
 * tag 1. In share or repost mode, the first selected post is broadcast once all its media are
 * marked downloaded.
 */
package com.renritor.storysaver.repository

import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import com.renritor.storysaver.db.entity.InstaPostEntity
import com.renritor.storysaver.model.InstaPostItem
import com.renritor.storysaver.utils.download.DownloadUtils
import com.renritor.storysaver.utils.download.ProgressNotifier
import com.liulishuo.okdownload.DownloadSerialQueue
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.StatusUtil
import com.liulishuo.okdownload.core.cause.EndCause
import java.io.File
import javax.inject.Inject

class PostDownloader @Inject constructor(
    mContext: Context,
    private val downloadedPostRepo: DownloadedPostRepository,
    private val prefRepo: PrefRepository
) : BaseDownloadListener(), DownloadController {

    private val appContext = mContext
    // 4 = share, 5 = repost, 6 = plain download
    private var actionType = 6
    private var progressNotifier: ProgressNotifier? = ProgressNotifier(mContext)
    private var downloadQueue: DownloadSerialQueue? = DownloadSerialQueue(this)
    /**
     * These counters cover every batch added since the queue last reported workingTaskId 0;
     * onProgress shows them and onTaskFinished compares them to announce completion.
     */
    private var completedTasks = 0
    private var totalTasks = 0
    private var bytesDownloaded: Long = 0
    private var currentPost: InstaPostEntity? = null
    private var postPosition = 0

    private fun broadcastShareIntent(file: File, id: String) {
        if (actionType == 4 || actionType == 5) {
            val post = currentPost
            if (post != null) {
                // Only media whose id matches the finished task is updated, and isDownload is set
                // just when the file exists, so a missing file keeps the post from being
                // broadcast.
                post.mediaList?.forEach { media ->
                    if (media.id == id) {
                        media.mediaPath = file.path
                        if (file.exists()) {
                            media.isDownload = true
                        }
                    }
                }

                //check if download is complete for all media
                val mediaToBeDownloadedList = post.mediaList?.filter { it.isDownload.not() }

                //Broadcast the downloaded post for sharing or reposting
                if (mediaToBeDownloadedList.isNullOrEmpty()) {
                    // A null mediaList, or one with every item downloaded, triggers the broadcast;
                    // ShareType is 1 for share (4) and 2 for repost (5).
                    val intent = Intent("ShareOrRepost")
                    intent.putExtra("InstaPostItem", InstaPostItem(post, post.mediaList))
                    intent.putExtra("ShareType", if(actionType == 4) 1 else 2)
                    intent.putExtra("Position", postPosition)
                    appContext.sendBroadcast(intent.setPackage(appContext.packageName))
                    // Back to plain mode so later finishes in the queue do not broadcast the same
                    // post again.
                    actionType = 6
                }
            }
        }
    }

    /** The download folder, or the user's own folder in it when the settings ask for one. */
    private fun downloadDir(username: String?): String = prefRepo.getDownloadDir().let {
        // For example, base dir Saved with the folder option on and username user1 gives
        // Saved/user1; a null or empty username keeps the base dir.
        if (prefRepo.isCreateFolderEnabled && !username.isNullOrEmpty()) File(it, username).path else it
    }

    private fun scanMediaFile(savedFile: File) {
        MediaScannerConnection.scanFile(appContext, arrayOf(savedFile.path), null, null)
    }

    override fun onTaskStart(task: DownloadTask) {
        super.onTaskStart(task)
        bytesDownloaded = 0
    }

    override fun onProgress(task: DownloadTask, blockIndex: Int, contentLength: Long) {
        super.onProgress(task, blockIndex, contentLength)
        progressNotifier?.refreshNotification()
        bytesDownloaded += contentLength
        progressNotifier?.updateProgress(
            DownloadUtils.formatBytes(contentLength),
            bytesDownloaded,
            task.file?.length(),
            completedTasks, totalTasks
        )
    }

    override fun onTaskFinished(task: DownloadTask, cause: EndCause, realCause: Exception?) {
        super.onTaskFinished(task, cause, realCause)
        val savedFile: File? = task.file
        if (savedFile != null) {
            scanMediaFile(savedFile)
            downloadedPostRepo.updateDownloadPath(task.getTag(1).toString(), savedFile.path)
            broadcastShareIntent(savedFile, task.getTag(1).toString())
        }

        // Counted whatever the end cause and even without a file, so with totalTasks 3 the
        // completion notice follows the third finish, failed ones included.
        completedTasks++
        if (completedTasks == totalTasks) {
            progressNotifier?.notifyCompleted(totalTasks)
        }
    }

    override fun addDownloadList(selectedPostList: List<InstaPostEntity?>, actionType: Int?, postPosition: Int?) {
        //Set Action type
        this.actionType = actionType ?: 6

        // The share target is only the first list entry, which may be null; the position defaults
        // to 0.
        if (actionType == 4 || actionType == 5) {
            if (selectedPostList.isNotEmpty()) {
                currentPost = selectedPostList[0]
                this.postPosition = postPosition ?: 0
            }
        }

        //Reset the counters for a fresh batch
        if (downloadQueue?.workingTaskId == 0) {
            // Counters reset only when the queue reports workingTaskId 0; otherwise new tasks add
            // to the running batch.
            totalTasks = 0
            completedTasks = 0
        }

        for (post in selectedPostList) {
            if (post != null) {

                //Save the post
                if (post.downloadedDate == 0.toLong() || post.downloadedDate == null) {
                    // An unset date (null or 0) becomes the current time in seconds, milliseconds
                    // divided by 1000; an existing date is kept.
                    post.downloadedDate = System.currentTimeMillis() / 1000
                }

                downloadedPostRepo.savePost(post)

                post.mediaList?.forEach { media ->
                    val downloadTask: DownloadTask = DownloadUtils.createDownloadTask(
                        appContext, media, post.user?.username, downloadDir(post.user?.username), prefRepo.getFileNameFormat()
                    )

                    //If not download then add in the queue
                    val downloaded = StatusUtil.isCompleted(downloadTask)

                    // Tasks already complete on disk are not counted, not enqueued and not
                    // inserted as media rows.
                    if (downloaded.not()) {
                        totalTasks++
                        downloadedPostRepo.insertDownloadedMedia(media)
                        downloadQueue?.enqueue(downloadTask)
                    }
                }
            }
        }
    }

    override fun cancelAll() {
        progressNotifier?.cancelNotification()
    }

}
