package com.renritor.storysaver.repository

import android.content.Context

/**
 * Stand-in AdRepository: no ad network can be had here (play-services-ads isn't served), so no ad is
 * ever shown; pro users would not get one anyway.
 */
class RepositoryBundle(
    prefRepo: PrefRepository,
    private val billingRepo: BillingRepo,
    context: Context,
    remoteConfigRepo: RemoteConfigRepository
) : AdRepository {
    override fun showAd() {
        if (billingRepo.isPro()) return
    }
}
