package com.renritor.storysaver

import android.content.res.Resources
import androidx.multidex.MultiDexApplication
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.google.android.gms.ads.MobileAds
import com.google.firebase.analytics.FirebaseAnalytics
import com.renritor.storysaver.di.module.AppModule
import com.renritor.storysaver.di.component.AppComponent
import com.renritor.storysaver.di.component.DaggerAppComponent
import com.renritor.storysaver.repository.BillingRepo
import com.renritor.storysaver.repository.PrefRepository
import com.renritor.storysaver.utils.AnalyticsEvents
import com.renritor.storysaver.utils.AppOpenManager
import com.renritor.storysaver.utils.SupportedLocales
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import androidx.core.os.ConfigurationCompat
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import im.ene.toro.exoplayer.ToroExo
import java.util.Locale
import javax.inject.Inject

class InstaApp : MultiDexApplication(), HasAndroidInjector {
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var pref: PrefRepository
    @Inject
    lateinit var billingRepo: BillingRepo

    private lateinit var referrerClient: InstallReferrerClient

    /**
     * Built on first access, which is the inject call in onCreate.
     */
    private val appComponent: AppComponent by lazy {
        DaggerAppComponent.builder()
            .appModule(AppModule(this))
            .build()
    }

    private fun initAdjust() {
        val appToken = "YOUR_ADJUST_APP_TOKEN"
        val environment = AdjustConfig.ENVIRONMENT_PRODUCTION
        val config = AdjustConfig(this, appToken, environment)
        Adjust.onCreate(config)
    }

    private fun initAdsAndBilling() {
        MobileAds.initialize(this, AdInitListener)
        billingRepo.connect()
    }


    /**
     * Only the OK response is handled; other setup codes and a later disconnect are ignored
     * without retrying.
     */
    private fun startReferrerConnection() {
        referrerClient = InstallReferrerClient.newBuilder(this).build()
        referrerClient.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                when (responseCode) {
                    InstallReferrerClient.InstallReferrerResponse.OK -> {

                        // Connection established.
                        try {
                            // Reading the referrer can throw; the error is printed and startup
                            // carries on.
                            val response = referrerClient.installReferrer
                            AnalyticsEvents.logAppReferrer(response)
                        } catch (e: Exception) {
                            e.printStackTrace();
                        }
                    }
                }
                // The referrer is read once, so the service connection is ended either way.
                referrerClient.endConnection()
            }

            override fun onInstallReferrerServiceDisconnected() {

            }
        })
    }

    private fun registerLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(ActivityLifecycleTracker())
        // lifecycle-process's provider is not in the manifest: its initializer is run here, then
        // the app-open ad follows the process's starts.
        ProcessLifecycleOwnerInitializer().attachInfo(this, null)
        AppOpenManager(this)
    }

    /**
     * On the first launch a locale is chosen and stored; on every launch the stored one is applied
     * to the default locale and the resources' configuration.
     */
    private fun applyLocale() {
        val applicationLocale: String
        if (pref.locale == null) {
            val currentAppLocale = ConfigurationCompat.getLocales(
                Resources.getSystem().configuration
            )[0]?.language

            /*English unless the device language is one of the supported ones*/
            // Falls back to "en"; a device language found in SupportedLocales replaces it, e.g. a
            // listed device language stays, an unlisted one gives "en".
            pref.locale = "en"

            for (language in SupportedLocales.languageCodes) {
                if (language == currentAppLocale)
                    pref.locale = language
            }
        }
        applicationLocale = pref.locale ?: "en"

        val res = applicationContext.resources
        val configuration = res.configuration
        Locale.setDefault(Locale(applicationLocale))
        configuration.setLocale(Locale(applicationLocale))
        res.updateConfiguration(configuration, res.displayMetrics)
    }


    companion object {
        /**
         * lateinit: getAnalytics before onCreate assigns it throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var mFirebaseAnalytics: FirebaseAnalytics

        @JvmStatic
        fun getAnalytics(): FirebaseAnalytics {
            return mFirebaseAnalytics
        }
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    fun applyTheme() {
        // Any other stored value leaves the current theme unchanged.
        when (pref.theme) {
            "Light Theme" -> setTheme(R.style.BlueDream)
            "Dark Theme" -> setTheme(R.style.AppTheme_Dark)
        }
    }

    override fun onCreate() {
        // Base theme is set first; applyTheme can override it later.
        setTheme(R.style.DarkTheme)
        // Injection must precede super.onCreate and everything below, since applyLocale and
        // initAdsAndBilling read pref and billingRepo.
        appComponent.inject(this)
        super.onCreate()

        //Init Locale
        applyLocale()

        //Init firebase
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)

        //Init Ads
        initAdsAndBilling()

        //Init referrer listener
        startReferrerConnection()

        //Init adjust event trackers
        initAdjust()

        registerLifecycleCallbacks()

    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // TRIM_MEMORY_BACKGROUND and above mean the process is cached in the background, so
        // ExoPlayer resources are released.
        if (level >= TRIM_MEMORY_BACKGROUND) {
            ToroExo.with(this).cleanUp()
        }
    }
}
