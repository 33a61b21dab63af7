package com.renritor.storysaver.repository

import com.renritor.storysaver.base.ResultCallback
import com.renritor.storysaver.db.entity.TagEntity
import com.renritor.storysaver.db.entity.UserEntity

/**
 * Both loaders hand their results to the callback instead of returning them.
 */
interface MediaQueryService {
    fun loadHighlights(userId: String, callback: ResultCallback<List<TagEntity>>)
    fun loadStories(userId: String, callback: ResultCallback<List<UserEntity>>)
}
