package com.renritor.storysaver.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.renritor.storysaver.ui.tagDetail.TagDetailActivity

/** Links out of the app (profiles, web pages) and the app's own tag screen for a hashtag. */
object ExternalNavigator {
    fun getProfileLink(username: String): String = "https://instagram.com/$username"

    fun openInstagramProfile(context: Context, username: String?) {
        if (username.isNullOrEmpty()) return
        InstagramLinkParser.openUrl(context, getProfileLink(username))
    }

    /** The tag's posts, on TagDetailActivity. */
    fun openHashtag(context: Context, tag: String?) {
        if (tag.isNullOrEmpty()) return
        val intent = Intent(context, TagDetailActivity::class.java).putExtra("Tag", tag)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
