/*
 * Builds Android share intents for a saved post's media. shareMedia first turns each media path
 * into a URI and stores it on the entity, then drops entries whose URI failed. Depending on
 * shareType it then sends one item to Instagram, all items to any app, or one item to any app.
 * MIME types come from the file extension.
 */
package com.renritor.storysaver.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import com.renritor.storysaver.R
import com.renritor.storysaver.db.entity.InstaMediaEntity
import com.renritor.storysaver.model.InstaPostItem
import java.io.File
import java.lang.ref.WeakReference

object ShareHelper {

    private fun getShareUri(context: Context, media: InstaMediaEntity): Uri? {
        // Images and videos alike go out as the app's FileProvider content URI.
        return try {
            val file = File(media.mediaPath ?: "")
            // On API 21 and above, getUriForFile throws when the file is outside the provider's
            // configured paths. That exception lands in the catch and yields null, which later
            // filters the item out.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                FileProvider.getUriForFile(
                    context, "com.renritor.storysaver.fileprovider", file
                )
            } else {
                Uri.fromFile(file)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun getMimeType(mediaPath: String?): String {
        return if (mediaPath.toString().endsWith(".mp4") || mediaPath.toString().endsWith(".mkv")) {
            "video/*"
        } else {
            "image/*"
        }
    }

    fun shareMedia(
        mContext: Context,
        instaPostItem: InstaPostItem,
        shareType: Int,
        mediaIndex: Int?,
    ) {
        val localContext = WeakReference(mContext).get() ?: return
        // The URI is written onto each entity in place. The filter below and the multi-share
        // branch read it back from there.
        instaPostItem.medias?.forEach {
            it.uri = getShareUri(localContext, it)
        }

        val list = instaPostItem.medias?.filter {
            it.uri != null
        }
        list?.let {
            if (list.isNotEmpty()) {

                val index = mediaIndex ?: 0
                // An out-of-range index falls back to the first item. With mediaIndex 3 and 2
                // usable items, item 0 is shared.
                val safeIndex = if (list.size > index) index else 0
                when (shareType) {
                    // share types 1 and 4 send a single item straight to Instagram
                    1, 4 -> {
                        val shareIntent = Intent(Intent.ACTION_SEND)
                        shareIntent.putExtra(
                            Intent.EXTRA_STREAM, getShareUri(
                                localContext, list[safeIndex]
                            )
                        )
                        shareIntent.type = getMimeType(list[safeIndex].mediaPath)
                        shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

                        // setPackage limits the send to the Instagram app, unlike the generic
                        // single share further down.
                        shareIntent.setPackage("com.instagram.android")

                        localContext.startActivity(
                            Intent.createChooser(
                                shareIntent, localContext.getString(R.string.share)
                            )
                        )
                    }

                    2, 5 -> {
                        // With a single usable item this branch falls through to a normal single
                        // share of list[safeIndex].
                        if (list.size >= 2) {
                            val uris: ArrayList<Uri> = ArrayList()
                            list.forEach {
                                it.uri?.let { it1 -> uris.add(it1) }
                            }
                            val shareIntent = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
                                putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
                                putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                                // The type names both kinds because the list can mix images and
                                // videos.
                                type = "image/*,video/*"
                            }
                            localContext.startActivity(
                                Intent.createChooser(
                                    shareIntent, localContext.getString(R.string.share)
                                )
                            )
                        } else {
                            val shareIntent = Intent(Intent.ACTION_SEND)
                            shareIntent.putExtra(
                                Intent.EXTRA_STREAM, getShareUri(
                                    localContext, list[safeIndex]
                                )
                            )
                            shareIntent.type = getMimeType(list[safeIndex].mediaPath)
                            shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            localContext.startActivity(
                                Intent.createChooser(
                                    shareIntent, localContext.getString(R.string.share)
                                )
                            )
                        }
                    }
                    else -> throw IllegalArgumentException("Unknown share type")
                }
            }
        }
    }

}
