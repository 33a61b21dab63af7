package com.renritor.storysaver.repository

import com.renritor.storysaver.db.entity.InstaPostEntity
import com.renritor.storysaver.repository2.Resource
import com.renritor.storysaver.repository2.TaggedFeedPager

interface TaggedFeedRepository {
    fun getPager():TaggedFeedPager
    /**
     * Same contract as UserPostRepository, but paging through TaggedFeedPager; a null pager is
     * allowed.
     */
    fun fetchPosts(
        pager: TaggedFeedPager?,
        refresh: Boolean,
        userId: String,
        callBack: (Resource<List<InstaPostEntity>>) -> Unit
    )
}
