package com.renritor.storysaver.repository2

import com.renritor.storysaver.db.entity.UserEntity

/**
 * type picks followers or followings; query is read only when refresh is true.
 */
interface UserFollowsSource {
    fun loadUserFollows(
        type: Int,
        refresh: Boolean,
        userId: String?,
        query: String?,
        callBack: (Resource<List<UserEntity>>) -> Unit
    )
}
