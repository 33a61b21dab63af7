package com.renritor.storysaver.utils

import com.renritor.storysaver.utils.image.ImageLoader

/** ImageViewLoader is the app's image loader. */
object ImageUtils {
    @JvmField
    val ImageViewLoader = ImageLoader
}
