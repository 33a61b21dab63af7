/*
 * Turns times into display text: elapsed durations, relative "ago" labels from string resources,
 * and absolute dates through two shared SimpleDateFormat instances. Relative and GMT+3 formatting
 * take epoch seconds and multiply by 1000 where Date needs millis.
 */
package com.renritor.storysaver.utils

import android.content.Context
import android.text.format.DateUtils
import com.renritor.storysaver.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateFormatter {
    private val timeZoneGMTPlus3 = "GMT+3"
    private val dateFormat: SimpleDateFormat =
        SimpleDateFormat("dd MMM yy", Locale.US)
    private val dateTimeFormat: SimpleDateFormat =
        SimpleDateFormat("dd MMM yy , HH:mm:ss", Locale.US)

    fun formatElapsedTime(time: Long?): String {
        // A null time is treated as 0 seconds.
        return DateUtils.formatElapsedTime(time ?: 0)
    }

    fun formatRelativeTime(time: Long, context: Context): String {

        // Compared in seconds, so time must be epoch seconds, not millis.
        val currentTime = System.currentTimeMillis() / 1000
        val diff = currentTime - time

        val mostRecentDate = Date(time * 1000)

        // For example, diff 3000 s misses the under-50-minutes branch and reads as an hour ago.
        // Diff 7200 gives 2 hours. A future time gives a negative diff, which reads as just now.
        // Anything past 7 days prints "dd MMM yy".
        return when {
            diff < 60 -> {
                context.getString(R.string.just_now)
            }
            diff < 120 -> {
                context.getString(R.string.a_minute_ago)
            }
            diff < 50 * 60 -> {
                context.getString(R.string.x_minutes_ago, (diff / 60).toString())
            }
            diff < 90 * 60 -> {
                context.getString(R.string.a_hour_ago)
            }
            diff < 24 * 60 * 60 -> {
                context.getString(R.string.x_hours_ago, (diff / 3600).toString())
            }
            diff < 48 * 60 * 60 -> {
                context.getString(R.string.a_day_ago)
            }
            diff < 7 * 24 * 60 * 60 -> {
                context.getString(R.string.x_days_ago, (diff / (24 * 3600)).toString())
            }
            else -> dateFormat.format(mostRecentDate)
        }
    }

    fun formatTimestampGmt3(timestamp: Long): String {
        // The time zone is set on every call because the formatter instance is shared.
        dateTimeFormat.timeZone = TimeZone.getTimeZone(timeZoneGMTPlus3)
        return dateTimeFormat.format(timestamp * 1000) ?: ""
    }

}
