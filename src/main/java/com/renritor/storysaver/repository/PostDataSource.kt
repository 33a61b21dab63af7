/*
 * Contract for loading saved-feed posts: create a loader, then pass it back to loadPosts, which
 * reports results through a callback.
 */
package com.renritor.storysaver.repository

import com.renritor.storysaver.db.entity.InstaPostEntity
import com.renritor.storysaver.repository2.Resource
import com.renritor.storysaver.repository2.SavedFeedSource

interface PostDataSource {
    fun createLoader(): SavedFeedSource
    fun loadPosts(source: SavedFeedSource?, refresh: Boolean, callBack: (r: Resource<List<InstaPostEntity>>) -> Unit)
}
