/*
 * Routes the tagged-posts feed through a caller-held TaggedFeedPager. All paging state lives in
 * the pager, not in this class.
 */
package com.renritor.storysaver.repository

import com.renritor.storysaver.api.InstaService
import com.renritor.storysaver.db.entity.InstaPostEntity
import com.renritor.storysaver.repository2.Resource
import com.renritor.storysaver.repository2.TaggedFeedPager

/**
 * The profile's "tagged" tab.
 */
class TaggedFeedRepositoryImpl(private val instaService: InstaService) : TaggedFeedRepository {
    /**
     * Returns a new pager on each call, with its own items and max id. Keep one per screen and
     * pass it back to page onward.
     */
    override fun getPager(): TaggedFeedPager = TaggedFeedPager(instaService)

    override fun fetchPosts(
        pager: TaggedFeedPager?,
        refresh: Boolean,
        userId: String,
        callBack: (Resource<List<InstaPostEntity>>) -> Unit
    ) {
        // A null pager fetches nothing and never calls callBack.
        pager?.fetchPosts(refresh, userId, callBack)
    }
}
