/*
 * Robolectric tests of the settings screen opened from the drawer, each checking what a tap leaves
 * behind rather than how the screen looks. The checks cover stored preferences, restarted
 * activities, broadcasts, toasts, dialogs, started intents and database rows. `choose` drives the
 * language sheet and hands back the settings activity started in place of the old one, so a test
 * can chain one language change after another. Billing comes from the default store until
 * `useBilling` installs a `TestBilling`, whose `purchase` value and `paid` flag the pro test sets
 * by hand to play the store's answers.
 */
package com.renritor.storysaver.ui.lists

import android.app.Dialog
import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import androidx.recyclerview.widget.RecyclerView
import com.renritor.storysaver.R
import com.renritor.storysaver.binding.DataState
import com.renritor.storysaver.db.entity.TagEntity
import com.renritor.storysaver.db.entity.UserEntity
import com.renritor.storysaver.ui.folderPicker.FolderPickerActivity
import com.renritor.storysaver.ui.settings.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

class SettingsTest : ListsTestBase() {
    /**
     * Casts whatever `fromDrawer` opens, so the test fails at once with a cast error if the
     * settings entry starts some other screen.
     */
    private fun settings() = fromDrawer(R.id.layout_settings) as SettingsActivity

    /**
     * The `!!` turns a view id missing from the dialog into an immediate failure instead of a
     * silent no-op.
     */
    private fun Dialog.click(id: Int) = findViewById<View>(id)!!.performClick()

    @Test
    fun switchesAreStoredAndTheThemeIsApplied() {
        val settings = settings()
        // One click each must turn both switches on, so the assertion below needs both to start
        // off in a fresh app.
        settings.mBinding.createFolderSwitch.performClick()
        settings.mBinding.detectLinkSwitch.performClick()
        assertTrue(app.pref.isCreateFolderEnabled && app.pref.isDetectLinkEnabled)
        settings.mBinding.themeSwitch.performClick()
        assertEquals("Dark Theme", app.pref.theme)
        // A second, separate settings activity can only show these switches checked by reading
        // them back from `app.pref`, not from the first instance's views.
        val again = launch(SettingsActivity::class.java)
        assertTrue(again.mBinding.themeSwitch.isChecked && again.mBinding.createFolderSwitch.isChecked)
        // The stored "Dark Theme" value must already decide the theme resource the new activity is
        // created with.
        assertEquals(R.style.AppTheme_Dark, shadowOf(again).callGetThemeResId())
    }

    /** [language] picked in [settings]' language sheet; gives the settings screen started again. */
    private fun choose(settings: SettingsActivity, language: String): SettingsActivity {
        settings.mBinding.langLayout.performClick()
        // The `!!` fails the test if the latest dialog is not the language sheet holding
        // `rv_lang`.
        val languages = dialog().findViewById<RecyclerView>(R.id.rv_lang)!!
        // The lambda yields null until a laid-out row shows `language` among its texts, and the
        // match is by containment, so a row with extra text still counts.
        await { (0 until languages.childCount).map { languages.getChildAt(it) }.firstOrNull { language in texts(it) } }.performClick()
        // The tap does not switch the language in place: the settings screen starts a fresh copy
        // of itself and must finish.
        val again = startedBy(settings)
        assertTrue(settings.isFinishing)
        return start(again) as SettingsActivity
    }

    @Test
    fun aChosenLanguageIsStoredAndTheScreensRestart() {
        // Dark is chosen here, after the main screen behind was made light; its restart keeps it.
        settings().mBinding.themeSwitch.performClick()
        // A freshly launched settings screen is used here, not the one from the drawer whose theme
        // switch was tapped above.
        val german = choose(launch(SettingsActivity::class.java), "Deutsch")
        assertEquals("de", app.pref.locale)
        assertEquals("Dark Theme", app.pref.theme)
        // The chain runs from the screen returned by the first change, so the second change also
        // restarts a screen that was itself restarted.
        val english = choose(german, "English")
        assertEquals("en", app.pref.locale)
        assertEquals("English", english.mBinding.tvSelectedLang.text.toString())
        // Two language changes give exactly two "ChangeLang" broadcasts, each limited to the app's
        // own package.
        assertEquals(2, shadowOf(app).broadcastIntents.count { it.action == "ChangeLang" && it.`package` == app.packageName })
    }

    @Test
    fun aPickedOrNewFolderBecomesTheDownloadFolder() {
        // The folder is made on the emulated external storage beforehand so the picker has a
        // "Pictures" row to enter.
        val pictures = File(Environment.getExternalStorageDirectory(), "Pictures").apply { mkdirs() }
        val settings = settings()
        settings.mBinding.selectFolderLayout.performClick()
        val picker = start(startedBy(settings)) as FolderPickerActivity
        val folders = picker.mBinding.fileList
        await { (0 until folders.childCount).map { folders.getChildAt(it) }.firstOrNull { "Pictures" in texts(it) } }.performClick()
        // The first new-folder dialog is confirmed without a name and must end in the general
        // error toast, with no folder made.
        picker.mBinding.btnNewFolder.performClick()
        press()
        assertEquals(picker.getString(R.string.general_error), ShadowToast.getTextOfLatestToast())
        picker.mBinding.btnNewFolder.performClick()
        val name = dialog()
        // The text field is looked up anywhere in the dialog's view tree rather than by id.
        name.window!!.decorView.descendant<EditText>()!!.setText("Saved")
        press()
        picker.mBinding.btnSelect.performClick()
        // The new folder is created inside the entered "Pictures" folder, and its full path
        // becomes the stored download folder.
        assertEquals(File(pictures, "Saved").path, app.pref.getDownloadDir())
        assertTrue(File(pictures, "Saved").isDirectory && picker.isFinishing)
    }

    @Test
    fun searchHistoryIsClearedAndFavoritesStay() {
        // Two recent searches, the second also a favourite, plus one recent tag, so the clear can
        // be told apart from removing favourites.
        graph.userRepository().insertUser(UserEntity(userId = "102", userName = "alice.lens", isLatestSearch = true))
        graph.userRepository().insertUser(UserEntity(userId = "103", userName = "bob_travels", isLatestSearch = true, isFavorite = true))
        graph.tagRepository().insertTag(TagEntity(tagId = 1L, name = "daily", isLatestSearch = true))
        // The empty observer keeps the LiveData active, so its `value` updates without a lifecycle
        // owner.
        val searched = graph.userRepository().getAllUsers().also { it.observeForever {} }
        // The clear is only tapped once both users are stored; otherwise an empty list below would
        // prove nothing.
        await { searched.value?.takeIf { it.size == 2 } }
        val settings = settings()
        settings.mBinding.clearLayout.performClick()
        press()
        assertEquals(settings.getString(R.string.success_clear_search_history), ShadowToast.getTextOfLatestToast())
        // Both users drop out of `getAllUsers`, yet user "103" is still returned by
        // `getFollowedUsers`, so the clear removes search entries and keeps favourites.
        await { searched.value?.takeIf { it.isEmpty() } }
        val favorites = graph.userRepository().getFollowedUsers().also { it.observeForever {} }
        assertEquals(listOf("103"), await { favorites.value?.takeIf { it.isNotEmpty() } }.map { it.userId })
        val tags = graph.tagRepository().getAllTags().also { it.observeForever {} }
        await { tags.value?.takeIf { it.isEmpty() } }
    }

    @Test
    fun feedbackNeedsTextAndRatingsLeadToFeedbackOrTheStore() {
        val settings = settings()
        settings.mBinding.feedbackLayout.performClick()
        val feedback = dialog()
        // Submitting with an empty field gives a warning toast and no mail.
        feedback.click(R.id.btn_dialog_submit)
        assertEquals(settings.getString(R.string.warning_write_feedback), ShadowToast.getTextOfLatestToast())
        feedback.findViewById<EditText>(R.id.et_feedback)!!.setText("Great app")
        feedback.click(R.id.btn_dialog_submit)
        // What the screen starts is a chooser wrapping the mail intent as its `EXTRA_INTENT`.
        val mail = startedBy(settings).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The mail goes to exactly one fixed recipient, with the typed text as its body.
        assertEquals(listOf("feedback@mail.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        assertEquals("Great app", mail.getStringExtra(Intent.EXTRA_TEXT))

        settings.mBinding.rateLayout.performClick()
        var rating = dialog()
        // Opened from settings, the rating dialog hides its "never" button.
        assertFalse(rating.findViewById<View>(R.id.btn_rating_never)!!.isShown)
        rating.findViewById<RatingBar>(R.id.ratingBar)!!.rating = 3f
        // At 3 stars the latest dialog becomes the feedback form, which has `et_feedback`.
        assertTrue(dialog().findViewById<View>(R.id.et_feedback) != null)
        settings.mBinding.rateLayout.performClick()
        rating = dialog()
        rating.findViewById<RatingBar>(R.id.ratingBar)!!.rating = 5f
        dialog()
        press()
        assertEquals("market://details?id=${app.packageName}", startedBy(settings).dataString)
    }

    @Test
    fun shareTheAppAndLogOut() {
        val settings = settings()
        settings.mBinding.shareLayout.performClick()
        val shared = startedBy(settings).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(settings.getString(R.string.app_link)))
        settings.mBinding.logoutLayout.performClick()
        // Logging out finishes the screen, and the stored session rows then fall to zero.
        assertTrue(settings.isFinishing)
        await { graph.sessionStore().countSessions().takeIf { it == 0 } }
    }

    @Test
    fun proIsOfferedWhenTheStoreAnswersAndStaysGatedUntilBought() {
        // Here the store never answers: nothing is offered and the app is unpaid.
        val unanswered = settings()
        // With no answer from the store, the pro row stays hidden.
        assertFalse(unanswered.mBinding.layoutPro.isShown)
        assertFalse(app.billingRepo.isPro())

        val store = TestBilling()
        useBilling(store)
        val settings = launch(SettingsActivity::class.java)
        assertTrue(settings.mBinding.layoutPro.isShown)
        // The struck-through price is double the actual one: 4.99 × 2 = 9.98, in the store's
        // currency prefix.
        assertEquals("USD4.99", settings.mBinding.tvActualPrice.text.toString())
        assertEquals("USD9.98", settings.mBinding.tvStrikePrice.text.toString())
        settings.mBinding.layoutPro.performClick()
        // Tapping the row starts exactly one purchase flow, recorded in `launched` with a null
        // entry.
        assertEquals(listOf(null), store.launched)
        // A purchase that did not go through changes nothing.
        val before = ShadowDialog.getLatestDialog()
        store.purchase.value = DataState.Error(null)
        // The identity check shows that a failed purchase opens no new dialog.
        assertTrue(ShadowDialog.getLatestDialog() === before)
        store.paid = true
        store.purchase.value = DataState.Success
        // A success with `paid` set shows a dialog containing the yearly subscription success
        // text.
        assertTrue(settings.getString(R.string.success_yearly_subs) in texts(dialog().window!!.decorView))
        // The layout is refreshed by hand with the store's answer, which is true now, and that
        // hides the pro row.
        settings.updateProLayout(store.isPro())
        assertFalse(settings.mBinding.layoutPro.isShown)
    }
}
