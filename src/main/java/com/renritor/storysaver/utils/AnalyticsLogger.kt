package com.renritor.storysaver.utils

/** A screen's click, logged as AnalyticsEvents.logClick logs it. */
object AnalyticsLogger {
    fun logEvent(screenName: String, clickName: String) = AnalyticsEvents.logClick(screenName, clickName)
}
