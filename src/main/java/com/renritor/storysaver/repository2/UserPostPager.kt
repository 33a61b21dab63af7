/*
 * Pages a user's own posts through UserMediaPager, tagging each with type 1, and serves them as a
 * PostPager.
 */
package com.renritor.storysaver.repository2

import com.renritor.storysaver.api.InstaService
import com.renritor.storysaver.db.entity.InstaPostEntity
import com.renritor.storysaver.model.userPost.UserPostResponse

/**
 * The profile's posts (feed/user), post type 1.
 */
class UserPostPager(private val api: InstaService) : UserMediaPager<UserPostResponse>(1), PostPager {
    /**
     * maxId is "" for the first page, then the next max id from the previous reply.
     */
    override fun request(userId: String, maxId: String?) = api.getUserPosts(userId, maxId)

    /**
     * The reply already has the common page shape.
     */
    override fun page(data: UserPostResponse) = data

    /**
     * Each call fetches one more page onto the same item list, unless refresh resets it.
     */
    override fun fetchPosts(refresh: Boolean, userId: String, callBack: (Resource<List<InstaPostEntity>>) -> Unit) =
        load(refresh, userId, callBack)
}
