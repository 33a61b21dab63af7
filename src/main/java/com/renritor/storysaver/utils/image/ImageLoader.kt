/*
 * Each method builds one Glide request and differs only in how it picks the source and scales the
 * image: circle crop, fit center or center crop. The media, cover and drawable loaders go through
 * source, which prefers a local file that exists over the url.
 */
package com.renritor.storysaver.utils.image

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File

/**
 * Loads images through Glide: the local file at path when it exists, else the url. A view shows
 * its placeholder (or nothing) until the image of its latest request arrives.
 */
object ImageLoader {
    fun loadCircle(imageView: ImageView, url: String?, @DrawableRes placeHolder: Int?) {
        // Tying the request to the view with Glide.with(imageView).into(imageView) cancels any
        // earlier request into the same view.
        Glide.with(imageView).load(url).placeholder(placeHolder ?: 0).circleCrop().into(imageView)
    }

    fun load(imageView: ImageView, url: String?, @DrawableRes placeHolder: Int?) {
        Glide.with(imageView).load(url).placeholder(placeHolder ?: 0).fitCenter().into(imageView)
    }

    fun loadMedia(imageView: ImageView, url: String?, path: String?) {
        Glide.with(imageView).load(source(url, path)).fitCenter().into(imageView)
    }

    fun loadDefault(imageView: ImageView, url: String?) {
        Glide.with(imageView).load(url).fitCenter().into(imageView)
    }

    fun loadCover(imageView: ImageView, url: String?, path: String?) {
        Glide.with(imageView).load(source(url, path)).fitCenter().into(imageView)
    }

    fun loadCoverCenterCrop(imageView: ImageView, url: String?, path: String?) {
        Glide.with(imageView).load(source(url, path)).centerCrop().into(imageView)
    }

    fun loadPost(imageView: ImageView, url: String?) {
        Glide.with(imageView).load(url).centerCrop().into(imageView)
    }

    fun loadDrawable(
        context: Context?,
        url: String?,
        path: String?,
        onStart: () -> Unit,
        onReady: (Drawable) -> Unit
    ) {
        // A null context skips both onStart and onReady.
        context ?: return
        // onStart runs before the request is made, on the caller's thread.
        onStart()
        Glide.with(context).load(source(url, path)).into(object : CustomTarget<Drawable>() {
            // onReady gets the drawable for each successful load; a failed load calls nothing.
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) = onReady(resource)

            // The drawable went to onReady, so nothing is held here to release.
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    /**
     * A path whose file exists wins; a null path or a missing file gives the url, which may itself
     * be null.
     */
    private fun source(url: String?, path: String?): Any? = path?.let(::File)?.takeIf { it.exists() } ?: url
}
