package com.renritor.storysaver.utils.download

import android.content.Context
import android.net.Uri
import com.liulishuo.okdownload.DownloadTask
import com.renritor.storysaver.db.entity.InstaMediaEntity
import java.io.File
import java.util.Locale

object DownloadUtils {
    /** 512 gives "512 B", 1536 gives "1.5 KB". */
    fun formatBytes(bytes: Long): String {
        if (bytes < 1024) return "$bytes B"
        var value = bytes.toDouble()
        var unit = -1
        while (value >= 1024 && unit < 3) {
            value /= 1024
            unit++
        }
        return String.format(Locale.US, "%.1f %sB", value, "KMGT"[unit])
    }

    /**
     * A task saving the media into dir, named by fileNameFormat from the username and the media id,
     * with the extension of its URL. Tag 1 carries the media id back to the downloader.
     */
    fun createDownloadTask(
        context: Context,
        media: InstaMediaEntity,
        username: String?,
        dir: String,
        fileNameFormat: String
    ): DownloadTask {
        val extension = Uri.parse(media.mediaUrl ?: "").lastPathSegment?.substringAfterLast('.', "")
            ?.takeIf { it.isNotEmpty() } ?: if (media.type == 2) "mp4" else "jpg"
        val folder = File(dir).apply { mkdirs() }
        return DownloadTask.Builder(media.mediaUrl ?: "", folder)
            .setFilename(String.format(fileNameFormat, username ?: "", media.id) + "." + extension)
            .build()
            .addTag(1, media.id)
    }
}
