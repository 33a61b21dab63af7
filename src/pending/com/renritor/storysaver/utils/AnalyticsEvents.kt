// Placeholder, not the app's code: utils/AnalyticsEvents.kt needs InstaApp, Firebase and Adjust, which
// come into the build with the start issue. Until then api/BaseApiCallback's logging goes nowhere.
// Delete this file (and src/pending in pom.xml) when utils/AnalyticsEvents.kt is built.
package com.renritor.storysaver.utils

object AnalyticsEvents {
    fun logApiResponse(responseCode: Int?, responseError: String?) {}
}
