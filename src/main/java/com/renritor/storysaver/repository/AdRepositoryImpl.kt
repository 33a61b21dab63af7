package com.renritor.storysaver.repository

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * The AdRepository: for a user without Pro, each showAd loads an interstitial and shows it over the
 * screen in front once it has loaded; a Pro user gets none.
 */
class AdRepositoryImpl(
    prefRepo: PrefRepository,
    private val billingRepo: BillingRepo,
    private val context: Context,
    remoteConfigRepo: RemoteConfigRepository
) : AdRepository, Application.ActivityLifecycleCallbacks {
    /** The resumed activity, which a loaded ad is shown over; null while none is. */
    private var activity: Activity? = null

    init {
        (context.applicationContext as Application).registerActivityLifecycleCallbacks(this)
    }

    override fun showAd() {
        if (billingRepo.isPro()) return
        InterstitialAd.load(context, "ca-app-pub-0000000000000000/0000000000", AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    activity?.let { ad.show(it) }
                }
            })
    }

    override fun onActivityResumed(activity: Activity) {
        this.activity = activity
    }

    override fun onActivityPaused(activity: Activity) {
        if (this.activity === activity) this.activity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
