/*
 * Keeps one notification builder that exists from refreshNotification until notifyCompleted or
 * cancelNotification clears it. updateProgress does nothing while it is null, so
 * refreshNotification must run before the progress of a batch can show. Every call posts under the
 * same id, so each one replaces the notification on screen.
 */
package com.renritor.storysaver.utils.download

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.renritor.storysaver.R

/**
 * The download notification: progress of the current file and the count of finished files; when a
 * batch is done it says so and broadcasts "DownloadCompleted" to the open screens.
 */
class ProgressNotifier(private val context: Context) {
    private val manager = NotificationManagerCompat.from(context)
    /**
     * Null means no batch notification is active.
     */
    private var builder: NotificationCompat.Builder? = null

    /** Makes the channel and the notification again if they are gone. */
    fun refreshNotification() {
        // Returning early keeps the current title and progress while a batch runs.
        if (builder != null) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel with an id that already exists does not add a second channel; low
            // importance shows without sound.
            val channel = NotificationChannel(CHANNEL, context.getString(R.string.download_started), NotificationManager.IMPORTANCE_LOW)
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
        }
        builder = NotificationCompat.Builder(context, CHANNEL)
            .setSmallIcon(android.R.drawable.stat_sys_download)
            .setContentTitle(context.getString(R.string.download_started))
            .setOnlyAlertOnce(true)
    }

    /**
     * 512 of 2048 bytes gives 25; a null or zero length gives an indeterminate bar, and a value
     * above the length is capped at 100.
     */
    fun updateProgress(chunkText: String, taskBytes: Long, fileLength: Long?, completedTasks: Int, totalTasks: Int) {
        val notification = builder ?: return
        val length = fileLength ?: 0
        notification.setContentText("$completedTasks/$totalTasks  +$chunkText")
            .setProgress(100, if (length > 0) (taskBytes * 100 / length).toInt().coerceAtMost(100) else 0, length <= 0)
        manager.notify(ID, notification.build())
    }

    fun notifyCompleted(total: Int) {
        // Creates the builder if needed, so the completion shows even when no batch notification
        // exists.
        refreshNotification()
        // setProgress(0, 0, false) removes the bar.
        builder?.let {
            it.setSmallIcon(android.R.drawable.stat_sys_download_done)
                .setContentTitle(context.getString(R.string.download_completed))
                .setContentText("$total/$total")
                .setProgress(0, 0, false)
            manager.notify(ID, it.build())
        }
        // Cleared so the next batch starts with a fresh builder that has the download icon and
        // title.
        builder = null
        // setPackage limits the broadcast to receivers in this app.
        context.sendBroadcast(Intent("DownloadCompleted").setPackage(context.packageName))
    }

    fun cancelNotification() {
        manager.cancel(ID)
        // Later updateProgress calls do nothing until refreshNotification runs again.
        builder = null
    }

    companion object {
        private const val CHANNEL = "downloads"
        private const val ID = 1
    }
}
