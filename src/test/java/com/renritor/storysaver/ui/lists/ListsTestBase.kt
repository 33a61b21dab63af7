package com.renritor.storysaver.ui.lists

import android.app.Activity
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.SkuDetails
import com.renritor.storysaver.binding.DataState
import com.renritor.storysaver.repository.BillingRepo
import com.renritor.storysaver.ui.AppTestBase
import com.renritor.storysaver.ui.main.MainActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import javax.inject.Provider

/** A signed-in tester who opens a screen from the main screen's drawer. */
abstract class ListsTestBase : AppTestBase() {
    fun fromDrawer(entry: Int, session: String = "tester101session"): Activity {
        storeSession(session = session)
        val main = launch(MainActivity::class.java)
        main.findViewById<View>(entry).performClick()
        return start(startedBy(main))
    }

    /** A button of the latest dialog pressed; its click runs on the main looper. */
    fun press(button: Int = android.R.id.button1) {
        ShadowDialog.getLatestDialog().findViewById<View>(button)!!.performClick()
        ShadowLooper.idleMainLooper()
    }

    /** A store that answers, in place of the one that never does here; paid only when a test says so. */
    class TestBilling : BillingRepo {
        var paid = false
        val launched = mutableListOf<String?>()
        val purchase = MutableLiveData<DataState>()
        override fun connect() {}
        override fun isReady() = true
        override fun launchPurchaseFlow(activity: Activity, details: SkuDetails?) { launched += details?.sku }
        override fun isPro() = paid
        override fun getProDetails() = sku("pro_yearly", "subs", 4990000)
        override fun getDonateDetails() = listOf(sku("donate_small", "inapp", 990000), sku("donate_large", "inapp", 4990000))
        override fun getPurchaseState() = purchase

        private fun sku(id: String, type: String, micros: Long) = SkuDetails(
            """{"productId":"$id","type":"$type","title":"$id","price":"US$${micros / 10000 / 100.0}",""" +
                """"price_amount_micros":$micros,"price_currency_code":"USD"}"""
        )
    }

    /** The graph hands [billing] to the screens opened from now on. */
    fun useBilling(billing: BillingRepo) {
        graph.javaClass.getDeclaredField("billingRepoProvider").apply { isAccessible = true }
            .set(graph, Provider { billing })
        app.billingRepo = billing
    }
}
