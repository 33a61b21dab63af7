/*
 * Starts other apps through intents: a chooser to share text followed by a link, and this app's
 * package page in the store.
 */
package com.renritor.storysaver.utils

import android.content.Context
import android.content.Intent
import com.renritor.storysaver.R

/** Sharing a link as text, and the app's page in the store. */
object AppShareHelper {
    fun share(context: Context, link: String, text: String) {
        // Text and link go on two lines in one plain-text extra.
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "$text\n$link")
        val chooser = Intent.createChooser(send, context.getString(R.string.share))
        // NEW_TASK lets a context that is not an activity start the chooser.
        context.startActivity(chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun openStore(context: Context) {
        val intent = Intent(Intent.ACTION_VIEW, android.net.Uri.parse("market://details?id=${context.packageName}"))
        try {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: android.content.ActivityNotFoundException) {
            // With no app handling market: links, the same page opens as a web address.
            InstagramLinkParser.openUrl(context.applicationContext, "https://play.google.com/store/apps/details?id=${context.packageName}")
        }
    }
}
