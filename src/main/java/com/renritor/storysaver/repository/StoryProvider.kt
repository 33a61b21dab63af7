package com.renritor.storysaver.repository

import com.renritor.storysaver.db.entity.InstaPostEntity
import com.renritor.storysaver.repository2.Resource
import com.renritor.storysaver.repository2.TaggedFeedPager

interface StoryProvider {
    fun getStoryApi():TaggedFeedPager
    /**
     * Same contract as StoryFetcher, but paging through TaggedFeedPager; a null pager is allowed.
     */
    fun fetchStories(
        pager: TaggedFeedPager?,
        refresh: Boolean,
        userId: String,
        callBack: (Resource<List<InstaPostEntity>>) -> Unit
    )
}
