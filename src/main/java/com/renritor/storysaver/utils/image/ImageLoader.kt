package com.renritor.storysaver.utils.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import java.io.File
import java.net.URL
import java.util.WeakHashMap
import java.util.concurrent.Executors

/**
 * Loads images off the main thread: the local file at path when it exists, else the http url.
 * A view shows its placeholder (or nothing) until the image of its latest request arrives, so
 * recycled rows never show a stale one.
 */
object ImageLoader {
    private val executor = Executors.newFixedThreadPool(2) { Thread(it).apply { isDaemon = true } }
    private val mainHandler = Handler(Looper.getMainLooper())
    private val requests = WeakHashMap<ImageView, Any>()

    fun loadCircle(imageView: ImageView, url: String?, @DrawableRes placeHolder: Int?) {
        load(imageView, url, null, ImageView.ScaleType.CENTER_CROP, placeHolder) { bitmap ->
            RoundedBitmapDrawableFactory.create(imageView.resources, bitmap).apply { isCircular = true }
        }
    }

    fun loadCircleImage(imageView: ImageView, url: String?, @DrawableRes placeHolder: Int?) =
        loadCircle(imageView, url, placeHolder)

    fun load(imageView: ImageView, url: String?, @DrawableRes placeHolder: Int?) =
        load(imageView, url, null, ImageView.ScaleType.FIT_CENTER, placeHolder)

    fun loadMedia(imageView: ImageView, url: String?, path: String?) =
        load(imageView, url, path, ImageView.ScaleType.FIT_CENTER)

    fun loadDefault(imageView: ImageView, url: String?) =
        load(imageView, url, null, ImageView.ScaleType.FIT_CENTER)

    fun loadCover(imageView: ImageView, url: String?, path: String?) =
        load(imageView, url, path, ImageView.ScaleType.FIT_CENTER)

    fun loadCoverCenterCrop(imageView: ImageView, url: String?, path: String?) =
        load(imageView, url, path, ImageView.ScaleType.CENTER_CROP)

    fun loadPost(imageView: ImageView, url: String?) =
        load(imageView, url, null, ImageView.ScaleType.CENTER_CROP)

    fun loadDrawable(
        context: Context?,
        url: String?,
        path: String?,
        onStart: () -> Unit,
        onReady: (Drawable) -> Unit
    ) {
        context ?: return
        onStart()
        executor.execute {
            val bitmap = decode(url, path) ?: return@execute
            mainHandler.post { onReady(BitmapDrawable(context.resources, bitmap)) }
        }
    }

    private fun load(
        imageView: ImageView,
        url: String?,
        path: String?,
        scaleType: ImageView.ScaleType,
        @DrawableRes placeHolder: Int? = null,
        toDrawable: (Bitmap) -> Drawable = { BitmapDrawable(imageView.resources, it) }
    ) {
        val request = Any()
        requests[imageView] = request
        if (placeHolder != null) imageView.setImageResource(placeHolder) else imageView.setImageDrawable(null)
        if (url.isNullOrEmpty() && path.isNullOrEmpty()) return
        executor.execute {
            val bitmap = decode(url, path) ?: return@execute
            mainHandler.post {
                if (requests[imageView] === request) {
                    imageView.scaleType = scaleType
                    imageView.setImageDrawable(toDrawable(bitmap))
                }
            }
        }
    }

    private fun decode(url: String?, path: String?): Bitmap? = try {
        if (!path.isNullOrEmpty() && File(path).exists()) {
            BitmapFactory.decodeFile(path)
        } else if (url != null && url.startsWith("http")) {
            URL(url).openStream().use { BitmapFactory.decodeStream(it) }
        } else null
    } catch (e: Exception) {
        null
    }
}
