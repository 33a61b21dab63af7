package com.renritor.storysaver.repository

import com.renritor.storysaver.db.entity.UserEntity
import com.renritor.storysaver.repository2.Resource
import com.renritor.storysaver.repository2.UserFollowsSource

/**
 * A user's followers (type 1) or followings (type 2), paged by a source from createPagingSource.
 */
interface FollowsRepository {
    fun createPagingSource(): UserFollowsSource
    fun fetchUserFollows(
        type: Int,
        pagingState: UserFollowsSource?,
        resetCursor: Boolean,
        userId: String?,
        query: String?,
        callback: (Resource<List<UserEntity>>) -> Unit
    )
}
