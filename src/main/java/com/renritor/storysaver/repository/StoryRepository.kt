package com.renritor.storysaver.repository

import com.renritor.storysaver.base.ResultCallback
import com.renritor.storysaver.repository2.Resource
import com.renritor.storysaver.db.entity.InstaPostEntity
import com.renritor.storysaver.db.entity.UserEntity

interface StoryRepository {
    /**
     * The user list is reported as a Resource holding a DataState, the list and a message. This
     * differs from the ResultCallback used by loadUserStories.
     */
    fun loadStoryUserList(callBack: (Resource<List<UserEntity>>) -> Unit)
    fun loadUserStories(userId: String, callBack: ResultCallback<List<InstaPostEntity>>)
}
