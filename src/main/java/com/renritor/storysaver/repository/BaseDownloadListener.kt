package com.renritor.storysaver.repository

import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.listener.DownloadListener2

/**
 * OkDownload's listener reduced to the three events the downloader follows: a task starts, bytes
 * arrive, a task ends.
 */
abstract class BaseDownloadListener : DownloadListener2() {
    open fun onTaskStart(task: DownloadTask) {}
    open fun onProgress(task: DownloadTask, blockIndex: Int, contentLength: Long) {}
    open fun onTaskFinished(task: DownloadTask, cause: EndCause, realCause: Exception?) {}

    override fun taskStart(task: DownloadTask) = onTaskStart(task)
    override fun fetchProgress(task: DownloadTask, blockIndex: Int, increaseBytes: Long) = onProgress(task, blockIndex, increaseBytes)
    override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?) = onTaskFinished(task, cause, realCause)
}
