/*
 * Delegates IGTV loading to a per-caller source built on the InstaService, which holds the paging
 * state.
 */
package com.renritor.storysaver.repository

import com.renritor.storysaver.api.InstaService
import com.renritor.storysaver.db.entity.InstaPostEntity
import com.renritor.storysaver.repository2.Resource
import com.renritor.storysaver.repository2.UserIgTvRepository
import com.renritor.storysaver.repository2.UserIgTvSource

/**
 * The profile's IGTV tab.
 */
class IgTvRepositoryImpl(private val instaService: InstaService) : IgTvRepository {
    override fun getSource(): UserIgTvSource = UserIgTvRepository(instaService)

    override fun loadIgTv(
        source: UserIgTvSource?,
        refresh: Boolean,
        userId: String,
        callback: (Resource<List<InstaPostEntity>>) -> Unit
    ) {
        // A null source means nothing loads and the callback is never invoked.
        source?.loadIgTv(refresh, userId, callback)
    }
}
