/*
 * Loads a Google Mobile Ads app-open ad and shows it each time the whole process comes to the
 * foreground. Building an instance registers it twice: activity callbacks keep the latest started
 * or resumed activity as the host, and ProcessLifecycleOwner's ON_START calls showAdIfAvailable. A
 * loaded ad stays usable for four hours. When no ad is usable, or one is already on screen, a show
 * request starts a load instead. Dismissal clears the ad and loads the next one, so loads and
 * shows alternate.
 */
package com.renritor.storysaver.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.renritor.storysaver.InstaApp
import java.util.Date

class AppOpenManager(myApplication: InstaApp) : LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private var loadCallback: AppOpenAd.AppOpenAdLoadCallback? = null
    private var loadedAd: AppOpenAd? = null
    /**
     * Wall-clock millis of the last successful load. It is read only together with a non-null
     * loadedAd.
     */
    private var loadTime: Long = 0
    /**
     * Set true only once the SDK reports the ad on screen, and false again on dismissal, so a
     * second ON_START while showing does not stack ads.
     */
    private var isShowingAd = false
    /**
     * Host for show(). It tracks the foreground activity and is never left pointing at a destroyed
     * one.
     */
    private var activity: Activity? = null
    private var app: InstaApp? = null

    /** Follows the app's activities, and the process's start (ON_START) through ProcessLifecycleOwner. */
    init {
        app = myApplication
        myApplication.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    private fun createAdRequest(): AdRequest {
        return AdRequest.Builder().build()
    }

    private val isAdAvailable: Boolean
        get() = loadedAd != null && isLoadTimeWithin(4)

    private fun isLoadTimeWithin(numHours: Long): Boolean {
        val currentTime = Date().time
        val dif = currentTime - loadTime

        // 4 hours is 14,400,000 ms. An ad loaded 5 hours ago fails the check and gets replaced on
        // the next load.
        return dif < numHours * 3600000L
    }

    fun loadAd() {
        // Returning early keeps a still-valid ad instead of overwriting it with a fresh request.
        if (this.isAdAvailable) {
            return
        }

        loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAppOpenAdLoaded(appOpenAd: AppOpenAd) {
                loadedAd = appOpenAd
                loadTime = (Date()).time

            }

            override fun onAppOpenAdFailedToLoad(loadAdError: LoadAdError) {
            }
        }

        val request: AdRequest = createAdRequest()
        // Uses the application as context, so loading does not depend on which activity is
        // current. The ad arrives later through loadCallback.
        AppOpenAd.load(
            app, "ca-app-pub-0000000000000000/0000000000", request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
            loadCallback
        )
    }

    fun showAdIfAvailable() {
        if (isShowingAd || !isAdAvailable) {
            Log.d("teste", "Can not show ad.")

            // Nothing is shown this time, but a load starts so the next foreground event has an ad
            // ready.
            loadAd()
            return
        }
        Log.d("teste", "Will show ad.")

        val fullScreenContentCallback: FullScreenContentCallback =
            object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    // Clearing first makes isAdAvailable false, so the following loadAd really
                    // requests a new ad.
                    loadedAd = null
                    isShowingAd = false
                    loadAd()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {}

                override fun onAdShowedFullScreenContent() {
                    isShowingAd = true
                }
            }

        loadedAd!!.show(activity, fullScreenContentCallback)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        showAdIfAvailable()
        Log.d("teste", "onStart")
    }

    override fun onActivityStarted(activity: Activity) {
        this.activity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        this.activity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        // The identity check stops an older activity's destruction from clearing a newer current
        // activity.
        if (this.activity === activity) this.activity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
