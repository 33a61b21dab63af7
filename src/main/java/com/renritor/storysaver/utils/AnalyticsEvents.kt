/*
 * Sends app events to the analytics instance returned by InstaApp.getAnalytics(), each one a named
 * event with a Bundle of parameters. Login, purchase and the no-argument Adjust method also report
 * a fixed-token event to Adjust. The methods keep no state and need no call order, so callers fire
 * them wherever the action happens.
 */
package com.renritor.storysaver.utils

import android.os.Bundle
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.android.billingclient.api.SkuDetails
import com.android.installreferrer.api.ReferrerDetails
import com.renritor.storysaver.InstaApp
import com.renritor.storysaver.db.entity.AppUserEntity

object AnalyticsEvents {
    fun logClick(screenName: String?, clickName: String?) {
        InstaApp.getAnalytics().logEvent("Click", Bundle().apply {
            putString("ScreenName", screenName)
            putString("ClickName", clickName)
        })
    }

    fun trackAdjustEvent() {
        val adjustEvent = AdjustEvent("wstliy")
        Adjust.trackEvent(adjustEvent)
    }

    fun logLogin(user: AppUserEntity) {
        InstaApp.getAnalytics().logEvent("login", Bundle().apply {
            putString("UserId", user.id)
            putString("Username", user.userName)
            putString("FullName", user.fullName)
        })
        val adjustEvent = AdjustEvent("f76spq")
        Adjust.trackEvent(adjustEvent)
    }

    fun logPurchase(purchase: SkuDetails?) {
        // priceAmountMicros counts millionths of the currency unit, so 4990000 becomes 4.99. A
        // null SkuDetails gives 0.0 and a null currency.
        val value = (purchase?.priceAmountMicros?.toDouble() ?: 0.0) / 1000000.0
        val currency = purchase?.priceCurrencyCode
        InstaApp.getAnalytics().logEvent("purchase", Bundle().apply {
            putString("currency", currency)
            putDouble("value", value)
            // items is an array holding one nested Bundle that describes the product. Its fields
            // are null when purchase is null.
            putParcelableArray("items", arrayOf(
                Bundle().apply {
                    putString("item_name", purchase?.title)
                    putString("item_category", purchase?.type)
                }
            ))
        })
        // The same value and currency go to Adjust as revenue, so both services record the same
        // amount for one purchase.
        Adjust.trackEvent(AdjustEvent("eazw6z").apply {
            setRevenue(value, currency)
        })
    }

    fun logUserRated(username: String?, fullName: String?, rating: Float) {
        InstaApp.getAnalytics().logEvent("UserRated", Bundle().apply {
            putString("Username", username)
            putString("FullName", fullName)
            // The float is sent as text, so 4.5f arrives as "4.5" rather than as a numeric
            // parameter.
            putString("Rating", rating.toString())
        })
    }

    fun logApiResponse(responseCode: Int?, responseError: String?) {
        InstaApp.getAnalytics().logEvent("ApiResponseCode", Bundle().apply {
            // A null Int turns into the text "null" here, while a null error below becomes an
            // empty string.
            putString("ResponseCode", responseCode.toString())
            putString("ResponseError", responseError ?: "")
        })
    }

    fun logScreenView(screenName: String?) {
        InstaApp.getAnalytics().logEvent("ScreenView", Bundle().apply {
            putString("ScreenName", screenName)
        })
    }

    fun logAppTheme(theme: String?) {
        InstaApp.getAnalytics().logEvent("AppThemeChanged", Bundle().apply {
            putString("AppTheme", theme)
        })
    }

    fun logAppReferrer(response: ReferrerDetails) {

        val referrerUrl = response.installReferrer
        val referrerClickTime = response.referrerClickTimestampSeconds
        // Both timestamps are in seconds. Each is sent twice, as the raw long and as GMT+3 text
        // from DateFormatter.
        val referrerClickDate = DateFormatter.formatTimestampGmt3(
            response.referrerClickTimestampSeconds
        )
        val appInstallTime = response.installBeginTimestampSeconds
        val appInstallDate = DateFormatter.formatTimestampGmt3(
            response.installBeginTimestampSeconds
        )

        InstaApp.getAnalytics().logEvent("AppReferrer", Bundle().apply {
            putString("ReferrerUrl", referrerUrl)
            putLong("ReferrerClickTime", referrerClickTime)
            putString("ReferrerClickDate", referrerClickDate)
            putLong("ReferrerInstallTime", appInstallTime)
            putString("ReferrerInstallDate", appInstallDate)
        })
    }

    fun logNotificationReceived(title: String?, message: String?) {
        InstaApp.getAnalytics().logEvent("NotificationReceived", Bundle().apply {
            // Title and message are joined with " - ". A null part shows up as the literal word
            // null in the template.
            putString("NotificationTitle", "$title - $message")
        })
    }

    fun logNotificationClick(title: String?, message: String?) {
        InstaApp.getAnalytics().logEvent("NotificationClick", Bundle().apply {
            putString("NotificationTitle", "$title - $message")
        })
    }
}
