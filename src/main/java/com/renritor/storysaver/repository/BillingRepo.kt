package com.renritor.storysaver.repository

import android.app.Activity
import androidx.lifecycle.LiveData
import com.android.billingclient.api.SkuDetails
import com.renritor.storysaver.binding.DataState

/**
 * The pro subscription through the store's billing service.
 */
interface BillingRepo {
    fun connect()
    /** Connected, with the subscription's details at hand. */
    fun isReady(): Boolean
    /** Buys details (a donation), or the subscription when details is null. */
    fun launchPurchaseFlow(activity: Activity, details: SkuDetails? = null)
    /** A purchase of the subscription is held. */
    fun isPro(): Boolean
    /** The subscription's store details (price in micros, currency); null until the store answers. */
    fun getProDetails(): SkuDetails?
    /** The donation products' store details; empty until the store answers. */
    fun getDonateDetails(): List<SkuDetails>
    /** The end of the last purchase flow: Success once the subscription is bought, else Error. */
    fun getPurchaseState(): LiveData<DataState>
}
