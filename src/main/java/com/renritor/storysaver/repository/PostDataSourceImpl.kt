/*
 * Supplies a SavedFeedRepository built on the injected InstaService as the loader, and forwards
 * load requests to whatever loader the caller passes back.
 */
package com.renritor.storysaver.repository

import com.renritor.storysaver.api.InstaService
import com.renritor.storysaver.db.entity.InstaPostEntity
import com.renritor.storysaver.repository2.Resource
import com.renritor.storysaver.repository2.SavedFeedRepository
import com.renritor.storysaver.repository2.SavedFeedSource
import javax.inject.Inject

class PostDataSourceImpl @Inject constructor(private val instaService: InstaService) :
    PostDataSource {

    override fun loadPosts(
        source: SavedFeedSource?,
        refresh: Boolean,
        callBack: (r: Resource<List<InstaPostEntity>>) -> Unit
    ) {
        // A null source makes this a no-op, so the callback is never invoked.
        source?.loadSavedFeed(refresh, callBack)
    }

    override fun createLoader(): SavedFeedSource {
        return SavedFeedRepository(instaService)
    }
}
