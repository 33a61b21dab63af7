/*
 * Builds the settings screen on top of BaseActivity, binding its switches, rows and dialogs to
 * SettingsViewModel properties and to inherited billing and prefs. onCreate attaches the view
 * model to the binding, registers every listener, then fills labels for language, save folder and
 * pro price and starts watching subscription state. Toggles write straight back to view model
 * properties, and the theme toggle also applies the theme at once. A language choice updates the
 * resource configuration and, if the default locale changes, broadcasts "ChangeLang" and recreates
 * this activity. onResume re-reads the folder label so it is current after returning from the
 * folder picker.
 */
package com.renritor.storysaver.ui.settings

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.MenuItem
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.app.ShareCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renritor.storysaver.R
import com.renritor.storysaver.base.BaseActivity
import com.renritor.storysaver.binding.DataState
import com.renritor.storysaver.databinding.ActivitySettingsBinding
import com.renritor.storysaver.ui.folderPicker.FolderPickerActivity
import com.renritor.storysaver.ui.upgrade.PromptDialogs
import com.renritor.storysaver.utils.AnalyticsEvents
import com.renritor.storysaver.utils.AppShareHelper
import com.renritor.storysaver.utils.extensions.hide
import com.renritor.storysaver.utils.extensions.observeAndShow
import com.renritor.storysaver.utils.extensions.openActivity
import com.renritor.storysaver.utils.extensions.show
import com.renritor.storysaver.utils.extensions.showSuccessDialog
import com.renritor.storysaver.utils.extensions.showToast
import java.util.Locale

class SettingsActivity : BaseActivity<ActivitySettingsBinding, SettingsViewModel>() {

    override fun getLayoutId(): Int = R.layout.activity_settings
    override fun getViewModelClass(): Class<SettingsViewModel>? = SettingsViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(mBinding) {
            // The binding gets the view model before any setup so layout expressions can read it.
            setViewModel(this@SettingsActivity.viewModel)
        }

        setupActionBar()
        setupClickListeners()
        setupThemeSwitch()
        setupCreateFolderSwitch()
        setupDetectLinkSwitch()

        showSelectedLanguage()
        updateSelectedFolder()
        setupPrice()
        // A successful purchase state arriving while the screen is open triggers the
        // congratulation dialog.
        observeSubscriptionState()
    }

    private fun setupActionBar() {
        setSupportActionBar(mBinding.toolBar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
    }

    private fun observeSubscriptionState() {
        observeAndShow(
            viewModel.subscriptionState
        ) { state ->
            if (state is DataState.Success) {
                showSuccessDialog(
                    R.string.congratulations,
                    R.string.success_yearly_subs,
                    iconResId = R.drawable.ic_pro
                )
            }
        }
    }

    private fun setupPrice() {
        // Read once at creation, so the labels are not refreshed if product details arrive later.
        val skuDetails = viewModel.productDetails
        // Missing details or price give 0.0, so the labels show a zero amount rather than failing.
        val priceMicro = skuDetails?.priceAmountMicros?.toDouble() ?: 0.0
        // price amount is given in micro-units
        val priceActual = priceMicro / 1000000
        val currency = skuDetails?.priceCurrencyCode
        mBinding.tvActualPrice.text = "$currency$priceActual"
        // The struck-through price is twice the real one, e.g. 4,990,000 micros gives 4.99 shown
        // and 9.98 struck.
        mBinding.tvStrikePrice.text = "$currency${priceActual * 2}"
        mBinding.tvStrikePrice.paintFlags =
            mBinding.tvStrikePrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    private fun setupCreateFolderSwitch() {
        with(mBinding.createFolderSwitch) {
            isChecked = viewModel.isCreateFolderEnabled
            setOnCheckedChangeListener { _, isChecked ->
                viewModel.isCreateFolderEnabled = isChecked
            }
        }
    }

    private fun setupDetectLinkSwitch() {
        with(mBinding.detectLinkSwitch) {
            isChecked = viewModel.isDetectLinkEnabled
            setOnCheckedChangeListener { _, isChecked ->
                viewModel.isDetectLinkEnabled = isChecked
            }
        }
    }

    private fun setupThemeSwitch() {
        val theme = viewModel.theme
        // Only the exact value "Dark Theme" checks the switch; any other stored value, including
        // null, shows it unchecked.
        val isDarkTheme = theme == "Dark Theme"

        with(mBinding.themeSwitch) {
            isChecked = isDarkTheme
            setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    viewModel.theme = "Dark Theme"
                } else {
                    viewModel.theme = "Light Theme"
                }
                // Runs after the new value is stored, so applyTheme sees the updated choice.
                applyTheme()
            }
        }
    }

    private fun setupClickListeners() = with(mBinding) {
        clearLayout.setOnClickListener { showClearHistoryDialog() }

        feedbackLayout.setOnClickListener { showFeedbackDialog() }

        shareLayout.setOnClickListener { shareApp() }

        layoutPro.setOnClickListener { purchaseProVersion() }

        rateLayout.setOnClickListener { showRatingDialog() }

        langLayout.setOnClickListener { showLanguageDialog() }

        logoutLayout.setOnClickListener { logout() }

        selectFolderLayout.setOnClickListener { openFolderPicker() }
    }

    private fun showSelectedLanguage() {
        val lang = viewModel.language
        val currentLocale = Locale(lang)
        // The language name is given in its own locale, e.g. code "de" shows "Deutsch" rather than
        // "German".
        mBinding.tvSelectedLang.text = currentLocale.getDisplayLanguage(currentLocale)
    }

    private fun showClearHistoryDialog() {
        AnalyticsEvents.logClick(
            screenName = "Settings",
            clickName = "ClearSearchHistory"
        )
        val mDialog = AlertDialog.Builder(this)
            .setMessage(getString(R.string.question_clear_search_history))
            .setPositiveButton(getString(R.string.yes)) { dialog, _ ->
                viewModel.clearSearchHistory()
                showToast(getString(R.string.success_clear_search_history))
            }
            .setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
            }
            .create()
        mDialog.show()
    }

    private fun showRatingDialog() {
        AnalyticsEvents.logClick(
            screenName = "Settings",
            clickName = "OpenRatingDialog"
        )
        PromptDialogs.showRatingDialog(this, viewModel.currentUser, showNever = false, onFeedback = ::showFeedbackDialog)
    }

    private fun showFeedbackDialog() {
        AnalyticsEvents.logClick(
            screenName = "Settings",
            clickName = "OpenFeedbackDialog"
        )
        PromptDialogs.showFeedbackDialog(this)
    }

    private fun showLanguageDialog() {
        val bottomSheetDialog = BottomSheetDialog(this)
        val view = layoutInflater.inflate(R.layout.dialog_lang, null)

        bottomSheetDialog.setContentView(view)

        val rvLang = view.findViewById<RecyclerView>(R.id.rv_lang)
        val currentLanguageCode = viewModel.language
        val availableLanguages = viewModel.availableLanguages

        // The sheet container is looked up on show, when the dialog has built it; a transparent
        // background lets the inflated layout's own shape show.
        bottomSheetDialog.setOnShowListener {
            val bottomSheet =
                bottomSheetDialog.findViewById<FrameLayout?>(R.id.design_bottom_sheet)
            bottomSheet?.setBackgroundResource(android.R.color.transparent)
        }

        val languageAdapter =
            LanguageAdapter(currentLanguageCode) { selectedLanguage ->
                if (selectedLanguage.language != currentLanguageCode) {
                    viewModel.language = selectedLanguage.language
                    // Runs before dismiss, and may finish and restart this activity.
                    applyLanguageChange()
                    bottomSheetDialog.dismiss()
                }
            }

        languageAdapter.submitList(availableLanguages)
        rvLang.adapter = languageAdapter

        bottomSheetDialog.show()
    }

    private fun logout() {
        // The view model logs out first, then the screen closes; the click is logged last.
        viewModel.logout()
        finish()
        AnalyticsEvents.logClick(
            screenName = "Settings",
            clickName = "Logout"
        )
    }

    private fun purchaseProVersion() {
        AnalyticsEvents.logClick(
            screenName = "Settings",
            clickName = "PurchaseProVersion"
        )
        // The pro row is only visible when billing reports ready (see updateProLayout).
        billing.launchPurchaseFlow(this)
    }

    private fun shareApp() {
        AnalyticsEvents.logClick(
            screenName = "Settings",
            clickName = "Share"
        )
        // The application context is passed rather than the activity.
        AppShareHelper.share(this.applicationContext, getString(R.string.app_link), getString(R.string.text_app_share))
    }

    private fun applyLanguageChange() {
        // Reads the language from prefs rather than the view model, falling back to "en" when none
        // is stored.
        val lang = prefs.language ?: "en"
        val currentLocale = Locale(lang)
        var configuration = this.resources.configuration
        configuration.setLocale(currentLocale)
        // Both the activity and application resources are updated so strings loaded through either
        // context use the new locale.
        this.resources.updateConfiguration(configuration, this.resources.displayMetrics)
        configuration = this.applicationContext.resources.configuration
        configuration.setLocale(currentLocale)
        this.applicationContext.resources.updateConfiguration(
            configuration,
            this.applicationContext.resources.displayMetrics
        )

        // The restart only happens when the JVM default language differs; if it already matches,
        // resources are updated but the screen is not recreated.
        if (Locale.getDefault().language != currentLocale.language) {
            Locale.setDefault(currentLocale)

            // setPackage limits the "ChangeLang" broadcast to receivers inside this app.
            sendBroadcast(Intent("ChangeLang").setPackage(packageName))

            finish()
            // Finishing and starting a fresh instance reloads every string of this screen in the
            // new locale.
            startActivity(Intent(this, SettingsActivity::class.java))

            //Apply opening animation
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
    }

    private fun openFolderPicker() {
        openActivity(FolderPickerActivity::class.java)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            // Only the toolbar up arrow is handled; it acts as a back press.
            android.R.id.home -> onBackPressed()
        }
        // Returns true for every item, so no menu selection reaches the superclass.
        return true
    }

    override fun onResume() {
        super.onResume()
        // Re-reading here picks up a folder chosen in FolderPickerActivity after coming back to
        // this screen.
        updateSelectedFolder()
    }

    override fun updateProLayout(isUserHasProVersion: Boolean) {
        super.updateProLayout(isUserHasProVersion)
        // The upgrade row shows only for users without pro while billing is ready; otherwise it is
        // hidden.
        if (!isUserHasProVersion && billing.isReady()) {
            mBinding.layoutPro.show()
        } else {
            mBinding.layoutPro.hide()
        }
    }

    private fun updateSelectedFolder() {
        mBinding.tvSelectedFolder.text = viewModel.selectedFolder
    }
}
