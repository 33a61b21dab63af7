/*
 * Pages the posts a user is tagged in through the shared UserMediaPager logic, tagging each post
 * with type 6.
 */
package com.renritor.storysaver.repository2

import com.renritor.storysaver.api.InstaService
import com.renritor.storysaver.db.entity.InstaPostEntity
import com.renritor.storysaver.model.userPost.UserPostResponse

/**
 * The posts a user is tagged in (usertags), post type 6.
 */
class TaggedFeedPager(private val api: InstaService) : UserMediaPager<UserPostResponse>(6) {
    /**
     * maxId is "" for the first page, then the id the previous reply gave.
     */
    override fun request(userId: String, maxId: String?) = api.getUserTaggedFeed(userId, maxId)

    /**
     * The reply already has items, more-available and next id, so it is used unchanged.
     */
    override fun page(data: UserPostResponse) = data

    /**
     * Public entry point, since load is protected.
     */
    fun fetchPosts(refresh: Boolean, userId: String, callBack: (Resource<List<InstaPostEntity>>) -> Unit) =
        load(refresh, userId, callBack)
}
