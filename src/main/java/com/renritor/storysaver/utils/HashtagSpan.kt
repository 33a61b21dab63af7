/*
 * A clickable span that opens the hashtag through ExternalNavigator when tapped and draws the text
 * without an underline. The constructor keeps only the tag and the context reference; fullText,
 * start, end and text are accepted but not stored.
 */
package com.renritor.storysaver.utils

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import java.lang.ref.WeakReference

class HashtagSpan(private val tag: String, fullText: String, start: Int, end: Int, text: SpannableStringBuilder, private val contextRef: WeakReference<Context>): ClickableSpan() {
    override fun onClick(widget: View) {
        // The context is held weakly, so a tap after it has been collected does nothing.
        contextRef.get()?.let { ExternalNavigator.openHashtag(it, tag) }
    }

    override fun updateDrawState(ds: TextPaint) {
        // toggle below value to enable/disable
        // the underline shown below the clickable text
        ds.isUnderlineText = false
    }
}
