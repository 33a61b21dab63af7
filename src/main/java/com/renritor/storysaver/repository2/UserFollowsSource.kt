package com.renritor.storysaver.repository2

import com.renritor.storysaver.db.entity.UserEntity

/**
 * type picks followers or followings; rankToken is read only when refresh is true.
 */
interface UserFollowsSource {
    fun loadUserFollows(
        type: Int,
        refresh: Boolean,
        userId: String?,
        rankToken: String?,
        callBack: (Resource<List<UserEntity>>) -> Unit
    )
}
