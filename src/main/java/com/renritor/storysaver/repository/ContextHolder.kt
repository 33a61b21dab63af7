/*
 * Connects the Play Billing client; once setup succeeds it queries held subscription purchases and
 * the details of the pro and donation products. Held pro purchases are acknowledged and turn the
 * pro flag on. Purchase updates also consume donations and post an outcome to purchaseState.
 * connect() must run before isReady(), the details getters or a purchase flow give anything.
 */
package com.renritor.storysaver.repository

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.renritor.storysaver.binding.DataState

/**
 * BillingRepo on Google Play Billing: the yearly pro subscription. Pro only while the store reports
 * a purchase of it; with no store answering, the app stays unpaid.
 */
class ContextHolder(context: Context) : BillingRepo, BillingClientStateListener, PurchasesUpdatedListener {
    private val client = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build()
    private var proDetails: SkuDetails? = null
    private var donateDetails: List<SkuDetails> = emptyList()
    /**
     * Set only in onPurchases and never reset, so once a held subscription is seen it stays true
     * for this object's life.
     */
    private var pro = false
    private val purchaseState = MutableLiveData<DataState>()

    override fun connect() {
        // Skips a second connection while one is up; the setup result comes back through
        // onBillingSetupFinished.
        if (!client.isReady) client.startConnection(this)
    }

    /**
     * True only after the subscription details query has returned a product, not merely once
     * connected.
     */
    override fun isReady(): Boolean = client.isReady && proDetails != null

    override fun isPro(): Boolean = pro

    override fun getProDetails(): SkuDetails? = proDetails

    override fun getDonateDetails(): List<SkuDetails> = donateDetails

    override fun getPurchaseState(): LiveData<DataState> = purchaseState

    override fun launchPurchaseFlow(activity: Activity, details: SkuDetails?) {
        // Explicit details win, then the subscription; if neither is known yet, no flow starts and
        // nothing is posted.
        val product = details ?: proDetails ?: return
        client.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(product).build())
    }

    override fun onBillingSetupFinished(result: BillingResult) {
        // After a failed setup nothing is queried, so the details stay empty and pro stays false.
        if (result.responseCode != BillingClient.BillingResponseCode.OK) return
        client.queryPurchasesAsync(BillingClient.SkuType.SUBS) { _, purchases -> onPurchases(purchases) }
        val params = SkuDetailsParams.newBuilder().setSkusList(listOf(PRO_SKU)).setType(BillingClient.SkuType.SUBS).build()
        // Keeps the first returned product, or null when the store returns none.
        client.querySkuDetailsAsync(params) { _, details -> proDetails = details?.firstOrNull() }
        val donateParams = SkuDetailsParams.newBuilder().setSkusList(DONATE_SKUS).setType(BillingClient.SkuType.INAPP).build()
        client.querySkuDetailsAsync(donateParams) { _, details -> donateDetails = details.orEmpty() }
    }

    override fun onBillingServiceDisconnected() {}

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        // Pro is re-checked only on an OK result, but the consumption below looks at whatever
        // purchases came with any result.
        if (result.responseCode == BillingClient.BillingResponseCode.OK) onPurchases(purchases.orEmpty())
        // Donations are consumed, so that they can be given again.
        purchases.orEmpty().filter { p -> p.skus.any { it in DONATE_SKUS } && p.purchaseState == Purchase.PurchaseState.PURCHASED }.forEach {
            client.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(it.purchaseToken).build()) { _, _ -> }
        }
        // Reflects the pro flag, not this purchase: a donation by a pro user posts Success, and a
        // cancelled flow for a non-pro user posts Error(null).
        purchaseState.postValue(if (pro) DataState.Success else DataState.Error(null))
    }

    private fun onPurchases(purchases: List<Purchase>) {
        // Only PURCHASED subscriptions count; a pending one neither grants pro nor is
        // acknowledged.
        val held = purchases.filter { PRO_SKU in it.skus && it.purchaseState == Purchase.PurchaseState.PURCHASED }
        held.filter { !it.isAcknowledged }.forEach {
            client.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(it.purchaseToken).build()) {}
        }
        // An update may hold only a donation; the subscription found at setup stays.
        pro = pro || held.isNotEmpty()
    }

    companion object {
        /**
         * Queried as a subscription; the donation ids are queried as in-app products.
         */
        const val PRO_SKU = "pro_yearly"
        val DONATE_SKUS = listOf("donate_small", "donate_medium", "donate_large")
    }
}
