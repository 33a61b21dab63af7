/*
 * A clickable span that opens UserDetailActivity for the mentioned name when tapped and draws the
 * text without an underline. Only the name and the weak context reference are stored from the
 * constructor.
 */
package com.renritor.storysaver.utils

import android.content.Context
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.renritor.storysaver.ui.userDetail.UserDetailActivity
import java.lang.ref.WeakReference

class MentionSpan(private val tag: String, fullText: String, start: Int, end: Int, text: SpannableStringBuilder, private val contextRef: WeakReference<Context>): ClickableSpan() {
    override fun onClick(widget: View) {
        contextRef.get()?.let {
            //open user detail
            val intent = Intent(it, UserDetailActivity::class.java)
            // The context may not be an Activity, and starting an activity from a non-activity
            // context requires FLAG_ACTIVITY_NEW_TASK.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // The name arrives with the "@" already stripped by TextLinkifier. Together with
            // "GetUserType" 1, it is the pair of extras the detail screen reads.
            intent.putExtra("UserName", tag)
            intent.putExtra("GetUserType", 1)
            it.startActivity(intent)
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        // toggle below value to enable/disable
        // the underline shown below the clickable text
        ds.isUnderlineText = false
    }
}
