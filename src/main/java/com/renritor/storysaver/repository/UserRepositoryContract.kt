/*
 * Declares the user store: stored users as LiveData, single-user edits, and a friendship lookup
 * whose result goes to a callback.
 */
package com.renritor.storysaver.repository

import androidx.lifecycle.LiveData
import com.renritor.storysaver.base.ResultCallback
import com.renritor.storysaver.db.entity.UserEntity
import com.renritor.storysaver.model.friendshipResponse.FriendshipResponse

/**
 * Recently searched and favourite users, and the friendship with a user.
 */
interface UserRepositoryContract {
    fun getAllUsers(): LiveData<List<UserEntity>>
    fun getFollowedUsers(): LiveData<List<UserEntity>>
    /**
     * Returns LiveData, so the user is read when observed, not at call time.
     */
    fun getUserById(id: String): LiveData<UserEntity>
    fun insertUser(user: UserEntity)
    fun updateUser(user: UserEntity)
    fun purgeUnfollowedUsers()
    fun addRecentSearch(user: UserEntity)
    /**
     * Takes a nullable user, so callers may pass none.
     */
    fun toggleFollow(user: UserEntity?)
    /**
     * The result is delivered through callback's success or error method, not returned.
     */
    fun fetchFriendshipStatus(userId: String, callback: ResultCallback<FriendshipResponse>)
    fun removeRecentSearch(user: UserEntity)
}
