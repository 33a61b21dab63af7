/*
 * Most properties pass straight through to PrefRepository with nothing cached, so each read
 * reflects the stored preference and each write stores at once. The billing and session values are
 * getters too, asked again on every access. The two actions forward to the tag, user and session
 * repositories.
 */
package com.renritor.storysaver.ui.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.android.billingclient.api.SkuDetails
import com.renritor.storysaver.binding.DataState
import com.renritor.storysaver.db.entity.AppUserEntity
import com.renritor.storysaver.repository.BillingRepo
import com.renritor.storysaver.repository.PrefRepository
import com.renritor.storysaver.repository.SessionStore
import com.renritor.storysaver.repository.TagRepository
import com.renritor.storysaver.repository.UserRepositoryContract
import com.renritor.storysaver.utils.SupportedLocales
import java.util.Locale
import javax.inject.Inject

/**
 * The settings as PrefRepository keeps them, the pro subscription's details and the account
 * actions of the settings screen; the folder picker sets selectedFolder.
 */
class SettingsViewModel @Inject constructor(
    private val prefs: PrefRepository,
    private val billing: BillingRepo,
    private val sessionStore: SessionStore,
    private val tagRepository: TagRepository,
    private val userRepository: UserRepositoryContract
) : ViewModel() {

    var isCreateFolderEnabled: Boolean
        get() = prefs.isCreateFolderEnabled
        set(value) { prefs.isCreateFolderEnabled = value }

    var isDetectLinkEnabled: Boolean
        get() = prefs.isDetectLinkEnabled
        set(value) { prefs.isDetectLinkEnabled = value }

    var theme: String?
        get() = prefs.theme
        set(value) { prefs.theme = value }

    /**
     * A null stored locale reads as "en".
     */
    var language: String
        get() = prefs.locale ?: "en"
        set(value) { prefs.locale = value }

    /**
     * Setting null is ignored and keeps the stored folder.
     */
    var selectedFolder: String?
        get() = prefs.getDownloadDir()
        set(value) { value?.let { prefs.setDownloadDir(it) } }

    val availableLanguages: List<Locale> get() = SupportedLocales.locales

    /**
     * Re-evaluated on every access and may be null.
     */
    val productDetails: SkuDetails? get() = billing.getProDetails()

    /**
     * Asks BillingRepo each time the property is read.
     */
    val subscriptionState: LiveData<DataState> get() = billing.getPurchaseState()

    val currentUser: AppUserEntity? get() = sessionStore.getCurrentSession()

    /**
     * Runs the same two repository calls as the clear buttons on the search tabs.
     */
    fun clearSearchHistory() {
        tagRepository.clearUnfollowedTags()
        userRepository.purgeUnfollowedUsers()
    }

    fun logout() {
        // Only the sessions are cleared; preferences and stored users and tags are left in place.
        sessionStore.clearSessions()
    }
}
