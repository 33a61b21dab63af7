/*
 * Declares lookups of tags and of users by a query string, each delivering its list result through
 * a ResultCallback instead of returning it.
 */
package com.renritor.storysaver.repository

import com.renritor.storysaver.base.ResultCallback
import com.renritor.storysaver.db.entity.TagEntity
import com.renritor.storysaver.db.entity.UserEntity

interface MediaQueryService {
    fun searchTags(query: String, callback: ResultCallback<List<TagEntity>>)
    fun searchUsers(query: String, callback: ResultCallback<List<UserEntity>>)
}
