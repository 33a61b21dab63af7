package com.renritor.storysaver.repository

import android.content.Context

/**
 * Stand-in AdRepository: no ad network can be had here (play-services-ads isn't served), so no ad is
 * ever shown, to pro users or anyone else.
 */
class RepositoryBundle(
    prefRepo: PrefRepository,
    billingRepo: BillingRepo,
    context: Context,
    remoteConfigRepo: RemoteConfigRepository
) : AdRepository {
    override fun showAd() {}
}
