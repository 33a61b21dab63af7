package com.renritor.storysaver.utils.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Even spacing of a list's or grid's items: spaceDp around each item, half on each side of a gap.
 */
class SpacingItemDecoration(private val spaceDp: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val half = (spaceDp * view.resources.displayMetrics.density / 2).toInt()
        outRect.set(half, half, half, half)
    }
}
