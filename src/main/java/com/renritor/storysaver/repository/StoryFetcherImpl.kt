package com.renritor.storysaver.repository

import com.renritor.storysaver.api.InstaService
import com.renritor.storysaver.db.entity.InstaPostEntity
import com.renritor.storysaver.repository2.InstaStoryApi
import com.renritor.storysaver.repository2.PostPager
import com.renritor.storysaver.repository2.Resource
import javax.inject.Inject

class StoryFetcherImpl @Inject constructor(private val instaService: InstaService) : StoryFetcher{
    override fun fetchStories(
        pager: PostPager?,
        refresh: Boolean,
        userId: String,
        callBack: (Resource<List<InstaPostEntity>>) -> Unit
    ) {
        // With a null pager nothing is fetched and callBack is never invoked.
        pager?.fetchStories(refresh, userId, callBack)
    }

    override fun getStoryApi(): PostPager {
        // Builds a new InstaStoryApi on every call, so callers never share a pager.
        return InstaStoryApi(instaService)
    }
}
