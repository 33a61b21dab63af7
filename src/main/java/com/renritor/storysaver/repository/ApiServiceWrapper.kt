package com.renritor.storysaver.repository

import com.renritor.storysaver.api.InstaService
import com.renritor.storysaver.db.entity.InstaPostEntity
import com.renritor.storysaver.repository2.Resource
import com.renritor.storysaver.repository2.TaggedFeedPager

/**
 * The profile's "tagged" tab.
 */
class ApiServiceWrapper(private val instaService: InstaService) : StoryProvider {
    override fun getStoryApi(): TaggedFeedPager = TaggedFeedPager(instaService)

    override fun fetchStories(
        pager: TaggedFeedPager?,
        refresh: Boolean,
        userId: String,
        callBack: (Resource<List<InstaPostEntity>>) -> Unit
    ) {
        pager?.fetchStories(refresh, userId, callBack)
    }
}
