/*
 * Hands each followers or followings request to a paging source built over the InstaService; that
 * source, not this class, keeps the cursor between pages.
 */
package com.renritor.storysaver.repository

import com.renritor.storysaver.api.InstaService
import com.renritor.storysaver.db.entity.UserEntity
import com.renritor.storysaver.repository2.Resource
import com.renritor.storysaver.repository2.UserFollowsSource
import com.renritor.storysaver.repository2.UserFollowsRepository

/**
 * Followers and followings; the query narrows the list.
 */
class FollowsRepositoryImpl(private val instaService: InstaService) : FollowsRepository {
    override fun createPagingSource(): UserFollowsSource = UserFollowsRepository(instaService)

    override fun fetchUserFollows(
        type: Int,
        pagingState: UserFollowsSource?,
        resetCursor: Boolean,
        userId: String?,
        query: String?,
        callback: (Resource<List<UserEntity>>) -> Unit
    ) {
        // With a null source the request is dropped and the callback never runs.
        pagingState?.loadUserFollows(type, resetCursor, userId, query, callback)
    }
}
