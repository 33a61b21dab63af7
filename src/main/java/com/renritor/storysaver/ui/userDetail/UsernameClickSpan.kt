/*
 * A clickable text span for a mentioned user: tapping it opens a new UserDetailActivity for that
 * username with GetUserType 1, and the text is drawn without an underline.
 */
package com.renritor.storysaver.ui.userDetail

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.renritor.storysaver.model.userInfoResponse.EntitiesItem
import com.renritor.storysaver.utils.extensions.launchActivityNew

class UsernameClickSpan(
    private val item: EntitiesItem,
    start: Int,
    end: Int,
    private val activity: UserDetailActivity,
    spannableStringBuilder: SpannableStringBuilder
) : ClickableSpan() {
    override fun onClick(widget: View) {
        // The bundle keys are literal strings, so the receiving screen has to read "UserName" and
        // "GetUserType" exactly.
        activity.launchActivityNew(UserDetailActivity::class.java, Bundle().apply {
            putString("UserName", item.user.username)
            putInt("GetUserType", 1)
        })
    }

    override fun updateDrawState(ds: TextPaint) {
        // super is not called, so the default link colour is not applied either.
        ds.isUnderlineText = false
    }

}
