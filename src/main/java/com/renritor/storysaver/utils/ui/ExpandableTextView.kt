/*
 * Caps the text at three lines until expand() lifts the limit, and tryToCollapse() restores it;
 * the expanded flag changes together with maxLines, so isExpanded() matches what is shown.
 */
package com.renritor.storysaver.utils.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view that shows its first lines until it is expanded.
 */
class ExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {
    private var expanded = false

    init {
        maxLines = COLLAPSED_LINES
    }

    fun isExpanded() = expanded

    fun expand() {
        expanded = true
        // Int.MAX_VALUE takes the line limit away.
        maxLines = Int.MAX_VALUE
    }

    fun tryToCollapse() {
        expanded = false
        maxLines = COLLAPSED_LINES
    }

    companion object {
        private const val COLLAPSED_LINES = 3
    }
}
