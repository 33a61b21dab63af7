package com.renritor.storysaver.utils.ui

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

/** Pages fade as they leave the centre. */
class ViewPagerTransformer : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.alpha = if (position <= -1f || position >= 1f) 0f else 1f - abs(position)
    }
}

/** Pages slide over each other: the leaving page shrinks and fades behind the next one. */
class DepthPageTransformer : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        when {
            position < -1f || position > 1f -> page.alpha = 0f
            position <= 0f -> {
                page.alpha = 1f
                page.translationX = 0f
                page.scaleX = 1f
                page.scaleY = 1f
            }
            else -> {
                page.alpha = 1f - position
                page.translationX = page.width * -position
                val scale = 0.75f + 0.25f * (1f - position)
                page.scaleX = scale
                page.scaleY = scale
            }
        }
    }
}

/** Pages scroll side by side, scaled down a little while they move. */
class ScalePageTransformer : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        val scale = if (position <= -1f || position >= 1f) 0.9f else 1f - 0.1f * abs(position)
        page.scaleX = scale
        page.scaleY = scale
    }
}
