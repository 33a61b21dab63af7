package com.renritor.storysaver.repository

import com.renritor.storysaver.base.Callback2
import com.renritor.storysaver.db.entity.TagEntity
import com.renritor.storysaver.db.entity.UserEntity

/**
 * Both loaders hand their results to the callback instead of returning them.
 */
interface MediaQueryService {
    fun searchTags(query: String, callback: Callback2<List<TagEntity>>)
    fun searchUsers(query: String, callback: Callback2<List<UserEntity>>)
}
