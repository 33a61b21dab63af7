/*
 * Turns plain caption text into styled text. The code finds #hashtags and @mentions with regexes,
 * then locates each match in the SpannableStringBuilder and attaches a clickable span plus a gray
 * color span. It can also append a colored "more" suffix, parse HTML across API levels and read a
 * stream as text. The linkify methods change the builder passed in, so call them before it is
 * shown.
 */
package com.renritor.storysaver.utils

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.renritor.storysaver.R
import java.io.InputStream
import java.io.InputStreamReader
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Locale
import java.util.regex.Pattern
import java.util.regex.PatternSyntaxException

object TextLinkifier {
    private fun extractHashtags(s: String?): List<String> {
        return try {
            val matchList = ArrayList<String>()
            // Group 0 includes the "#". The body stops at whitespace or any of # / ; ? : | ! ' -,
            // so "#cats!" gives "#cats" and "#jo-ann" gives "#jo".
            val regex = "#(?<hash>[^\\s#\\/;?:|!'-]+)"
            val matcher = Pattern.compile(regex).matcher(s ?: "")

            while (matcher.find()) {
                matcher.group(0)?.let {
                    if (it.isNotEmpty()) {
                        matchList.add(it)
                    }
                }
            }
            matchList
        } catch (e: PatternSyntaxException) {
            emptyList()
        }
    }

    private fun extractMentions(s: String?): List<String> {
        return try {
            val matchList = ArrayList<String>()
            // Same stop characters as hashtags except "-", so "@jo-ann" is kept whole.
            val regex = "@(?<hash>[^\\s#\\/;?:|!']+)"
            val matcher = Pattern.compile(regex).matcher(s ?: "")
            while (matcher.find()) {
                matcher.group(0)?.let {
                    if (it.isNotEmpty()) {
                        matchList.add(it)
                    }
                }
            }
            matchList
        } catch (e: PatternSyntaxException) {
            emptyList()
        }
    }

    /**
     * FROM_HTML_MODE_LEGACY on API 24 and later matches the older single-argument parse used below
     * that.
     */
    fun fromHtml(str: String): Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        Html.fromHtml(str, Html.FROM_HTML_MODE_LEGACY)
    else
        @Suppress("DEPRECATION") // for API below 24
        Html.fromHtml(str)

    fun linkifyHashtags(text: SpannableStringBuilder, context: Context){
        val contextRef = WeakReference(context)
        val hashtags = extractHashtags(text.toString())

        var from = 0
        for (hashtag in hashtags) {
            // The search is case-insensitive and goes on after the previous tag, so a tag that
            // appears twice, or a shorter tag after a longer one, gets its own spot.
            val start = text.toString().lowercase(Locale.getDefault()).indexOf(hashtag.lowercase(Locale.getDefault()), from)
            val end = start + hashtag.length
            from = end
            // The span receives the tag without its "#", which is the form ExternalNavigator is
            // given on tap.
            val span = HashtagSpan(hashtag.replace("#", ""), hashtag, start, end, text, contextRef)
            text.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The color is added only while the context is still reachable. The clickable span is
            // attached either way.
            contextRef.get()?.let { text.setSpan(ForegroundColorSpan(ContextCompat.getColor(it, R.color.gray_60)), start, end, 0) }
        }
    }

    fun linkifyMentions(text: SpannableStringBuilder, context: Context){
        val contextRef = WeakReference(context)
        val mentions = extractMentions(text.toString())

        var from = 0
        for (mention in mentions){
            // The search works like the hashtag loop: case-insensitive and moving past each
            // earlier match.
            val start = text.toString().lowercase(Locale.getDefault()).indexOf(mention.lowercase(Locale.getDefault()), from)
            val end = start + mention.length
            from = end
            val span = MentionSpan(mention.replace("@", ""), mention, start, end, text, contextRef)
            text.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            contextRef.get()?.let { text.setSpan(ForegroundColorSpan(ContextCompat.getColor(it, R.color.gray_60)), start, end, 0)}
        }
    }

    fun appendMoreLink(text: SpannableStringBuilder, context: Context){
        val contextRef = WeakReference(context)
        // The suffix is appended first, and its position is then found by searching the text for
        // it.
        val more = " ... ".plus(context.getString(R.string.more))
        text.append(more)
        val start = text.indexOf(more)
        val end = start + more.length
        contextRef.get()?.let { text.setSpan(ForegroundColorSpan(ContextCompat.getColor(it, R.color.gray_60)), start, end, 0)}
    }

    fun readStream(inputStream: InputStream): String{
        // Reads the whole stream into memory as UTF-8 and leaves the stream open for the caller to
        // close.
        return InputStreamReader(inputStream, "UTF-8").readText()
    }
}
