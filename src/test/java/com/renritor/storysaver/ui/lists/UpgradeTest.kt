/*
 * Robolectric tests of the upgrade screen opened from the drawer, first with the default billing
 * and then with a `TestBilling` installed by `useBilling`. The store's `launched` list records, in
 * order, every purchase flow the screen starts, and each test compares it against the buttons it
 * tapped. The last test calls the session repository's `getRemainingAttempts` around a "never" tap
 * on the rating prompt and checks the counts it returns.
 */
package com.renritor.storysaver.ui.lists

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.renritor.storysaver.R
import com.renritor.storysaver.databinding.DonateItemBinding
import com.renritor.storysaver.ui.main.MainActivity
import com.renritor.storysaver.ui.upgrade.PromptDialogs
import com.renritor.storysaver.ui.upgrade.UpgradeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class UpgradeTest : ListsTestBase() {
    /**
     * The donation list lives in whatever dialog is shown last, so this must be called after the
     * donate button has opened it.
     */
    private fun donations(): RecyclerView = dialog().findViewById(R.id.rv_donate)!!

    @Test
    fun withoutAStoreNothingIsBoughtAndTheAppStaysUnpaid() {
        val upgrade = fromDrawer(R.id.layout_be_a_pro) as UpgradeActivity
        upgrade.findViewById<View>(R.id.btn_upgrade).performClick()
        // Without a store, the upgrade button only shows the general error toast.
        assertEquals(upgrade.getString(R.string.general_error), ShadowToast.getTextOfLatestToast())
        upgrade.findViewById<View>(R.id.btn_donate).performClick()
        // Without a store, the donation dialog opens with an empty list.
        assertEquals(0, donations().adapter!!.itemCount)
        press(R.id.btn_support)
        assertEquals(upgrade.getString(R.string.support_us_desc), ShadowToast.getTextOfLatestToast())
        assertFalse(app.billingRepo.isPro())
    }

    @Test
    fun theStoreOffersTheSubscriptionTheTrialAndDonations() {
        val store = TestBilling()
        useBilling(store)
        val upgrade = fromDrawer(R.id.layout_be_a_pro) as UpgradeActivity
        upgrade.findViewById<View>(R.id.btn_upgrade).performClick()
        upgrade.findViewById<View>(R.id.btn_donate).performClick()
        val list = donations()
        // The lambda yields null until the second row exists and is data-bound, since `getBinding`
        // is null for a view without a binding.
        val large = await { list.getChildAt(1)?.let { DataBindingUtil.getBinding<DonateItemBinding>(it) } }
        large.root.performClick()
        press(R.id.btn_support)
        PromptDialogs.showTrialDialog(upgrade)
        press(R.id.btn_start_subs)
        // The upgrade and trial buttons each record null, and the donation row records its own id,
        // in the order the buttons were tapped.
        assertEquals(listOf(null, "donate_large", null), store.launched)
        assertFalse(store.isPro())
    }

    @Test
    fun neverStopsTheRatingPromptWhileTheTrialKeepsItsTurn() {
        val sessions = graph.sessionRepository()
        // Two counts are used up before the session is stored, so the prompts come at their turn
        // when the main screen starts.
        repeat(2) { sessions.getRemainingAttempts(false) }
        storeSession()
        launch(MainActivity::class.java)
        press(R.id.btn_rating_never)
        // A day on, the rating prompt would be due again; only the trial's turn comes.
        stored { db -> db.sessionDao().getSession()?.takeIf { it.retryLock == 1 }?.also { db.sessionDao().updateRetryTime(0) } }
        // After "never", two calls in a row return 2 and then -1, which the test reads as the
        // trial's turn with no rating prompt left.
        assertEquals(listOf(2, -1), List(2) { sessions.getRemainingAttempts(false) })
    }
}
