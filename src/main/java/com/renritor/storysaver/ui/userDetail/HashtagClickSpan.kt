/*
 * A clickable text span for a hashtag entity: tapping it opens the entity's hashtag name through
 * ExternalNavigator, and the text is drawn without an underline.
 */
package com.renritor.storysaver.ui.userDetail

import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.renritor.storysaver.model.userInfoResponse.EntitiesItem
import com.renritor.storysaver.utils.ExternalNavigator

class HashtagClickSpan(
    private val item: EntitiesItem,
    start: Int,
    end: Int,
    private val activity: UserDetailActivity,
    spannableStringBuilder: SpannableStringBuilder
) : ClickableSpan() {
    override fun onClick(widget: View) {
        ExternalNavigator.openHashtag(activity, item.hashtag.name)
    }

    override fun updateDrawState(ds: TextPaint) {
        // super is not called, so ClickableSpan's default link colour and underline are both
        // skipped and the text keeps its surrounding paint.
        ds.isUnderlineText = false
    }
}
