/*
 * Contract for keeping AppUserEntity sessions, observable as LiveData, with a nullable current
 * session and user lookups by name or id that deliver a Resource through a callback.
 */
package com.renritor.storysaver.repository

import androidx.lifecycle.LiveData
import com.renritor.storysaver.db.entity.AppUserEntity
import com.renritor.storysaver.repository2.Resource
import com.renritor.storysaver.model.storyUserListResponse.User

interface SessionStore {
    fun observeSessions(): LiveData<List<AppUserEntity>>
    fun getCurrentSession(): AppUserEntity?
    fun saveSession(session: AppUserEntity)
    fun fetchUser(userName: String, callBack: (Resource<User>) -> Unit)
    fun refreshUser(userId: String, callBack: (Resource<User>) -> Unit)
    fun clearSessions()
    fun setCurrentSession(session: AppUserEntity?)
    fun countSessions(): Int
}
