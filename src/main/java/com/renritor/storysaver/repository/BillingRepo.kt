package com.renritor.storysaver.repository

import android.app.Activity

/**
 * The pro subscription through the store's billing service.
 */
interface BillingRepo {
    fun connect()
    /** Connected, with the subscription's details at hand. */
    fun isReady(): Boolean
    fun launchPurchaseFlow(activity: Activity)
    /** A purchase of the subscription is held. */
    fun isPro(): Boolean
}
