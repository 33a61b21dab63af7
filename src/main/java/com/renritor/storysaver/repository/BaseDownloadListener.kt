package com.renritor.storysaver.repository

import com.liulishuo.okdownload.DownloadListener
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause

/**
 * OkDownload's listener reduced to the three events the downloader follows: a task starts, bytes
 * arrive, a task ends.
 */
abstract class BaseDownloadListener : DownloadListener {
    open fun onTaskStart(task: DownloadTask) {}
    open fun onProgress(task: DownloadTask, blockIndex: Int, contentLength: Long) {}
    open fun onTaskFinished(task: DownloadTask, cause: EndCause, realCause: Exception?) {}

    override fun taskStart(task: DownloadTask) = onTaskStart(task)
    override fun fetchProgress(task: DownloadTask, blockIndex: Int, increaseBytes: Long) = onProgress(task, blockIndex, increaseBytes)
    override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?) = onTaskFinished(task, cause, realCause)

    override fun connectTrialStart(task: DownloadTask, requestHeaderFields: MutableMap<String, MutableList<String>>) {}
    override fun connectTrialEnd(task: DownloadTask, responseCode: Int, responseHeaderFields: MutableMap<String, MutableList<String>>) {}
    override fun downloadFromBeginning(task: DownloadTask, info: BreakpointInfo, cause: ResumeFailedCause) {}
    override fun downloadFromBreakpoint(task: DownloadTask, info: BreakpointInfo) {}
    override fun connectStart(task: DownloadTask, blockIndex: Int, requestHeaderFields: MutableMap<String, MutableList<String>>) {}
    override fun connectEnd(task: DownloadTask, blockIndex: Int, responseCode: Int, requestHeaderFields: MutableMap<String, MutableList<String>>) {}
    override fun fetchStart(task: DownloadTask, blockIndex: Int, contentLength: Long) {}
    override fun fetchEnd(task: DownloadTask, blockIndex: Int, contentLength: Long) {}
}
