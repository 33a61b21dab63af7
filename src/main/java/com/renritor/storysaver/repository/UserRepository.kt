/*
 * Keeps one stored row per user that holds both follow state (isFavorite) and recent-search state
 * (isLatestSearch, lastClickTime), and also fetches friendship status over the network. Read
 * queries return the DAO's LiveData directly. Every write runs inside launchIo and withIo, so
 * callers get no result or completion signal.
 */
package com.renritor.storysaver.repository

import androidx.lifecycle.LiveData
import com.renritor.storysaver.api.ApiCallback
import com.renritor.storysaver.api.InstaService
import com.renritor.storysaver.base.ResultCallback
import com.renritor.storysaver.db.dao.UserEntityDao
import com.renritor.storysaver.db.entity.UserEntity
import com.renritor.storysaver.model.friendshipResponse.FriendshipResponse
import com.renritor.storysaver.utils.CoroutineHelper.launchIo
import com.renritor.storysaver.utils.CoroutineHelper.withIo
import com.renritor.storysaver.utils.CoroutineHelper.withIoResult
import javax.inject.Inject

class UserRepository @Inject constructor(
    private val userDao: UserEntityDao,
    private val instaService: InstaService,
    prefRepo: PrefRepository
) : UserRepositoryContract {
    override fun getAllUsers(): LiveData<List<UserEntity>>  = userDao.getAllUsers()

    override fun getFollowedUsers(): LiveData<List<UserEntity>> = userDao.getFollowedUsers()

    override fun getUserById(id: String): LiveData<UserEntity> = userDao.getUserById(id)

    override fun insertUser(user: UserEntity) {
        launchIo { withIo { userDao.insertUser(user) } }
    }

    override fun updateUser(user: UserEntity) {
        launchIo { withIo { userDao.updateUser(user) } }
    }

    /**
     * Deletes every non-favorite user. Favorites are kept but have isLatestSearch cleared, which
     * removes them from the recent searches while keeping them followed.
     */
    override fun purgeUnfollowedUsers()  {
        launchIo {
            withIo {
                val allUsers =  withIoResult  { userDao.loadAllUsers() }
                userDao.deleteUsers(allUsers.filter { !it.isFavorite })
                // onEach clears the flag on all loaded users, including the ones just deleted,
                // before the filter picks the favorites to write back.
                userDao.updateUsers(allUsers.onEach {
                    it.isLatestSearch = false
                }.filter {
                    it.isFavorite
                })
            }
        }
    }

    override fun addRecentSearch(user: UserEntity) {
        launchIo {
            withIo {
                // Reuses the stored row when there is one, so its isFavorite stays as it is.
                // Example: re-searching a followed user keeps isFavorite true and only refreshes
                // lastClickTime.
                val roomUser = withIoResult { userDao.loadUserById(user.userId) }
                roomUser?.apply {
                    isLatestSearch = true
                    lastClickTime = System.currentTimeMillis()
                } ?: user.apply {
                    isLatestSearch = true
                    lastClickTime = System.currentTimeMillis()
                }
                userDao.insertUser(roomUser ?: user)
            }
        }
    }

    /**
     * A null user does nothing. An unknown user is inserted already followed, and a stored user
     * has isFavorite flipped, so two calls restore the starting state.
     */
    override fun toggleFollow(user: UserEntity?) {
        launchIo {
            withIo {
                user?.let {
                    val roomUser = withIoResult { userDao.loadUserById(it.userId) }
                    if(roomUser == null){
                        it.isFavorite = true
                        userDao.insertUser(it)
                    } else {
                        roomUser.apply {
                            isFavorite = !isFavorite
                        }
                        userDao.updateUser(roomUser)
                    }
                }

            }
        }
    }

    override fun fetchFriendshipStatus(
        userId: String,
        callback: ResultCallback<FriendshipResponse>
    ) {
        // The response reaches the caller asynchronously through ApiCallback, and nothing is
        // written to the database here.
        instaService.getFriendshipStatus(userId).enqueue(ApiCallback(callback))
    }

    override fun removeRecentSearch(user: UserEntity) {
        launchIo {
            withIo {
                val roomUser = withIoResult { userDao.loadUserById(user.userId) }
                // For a followed user, the passed object is written back with its search flag
                // cleared and lastClickTime reset to 0, so the row survives as a favorite.
                if (roomUser?.isFavorite == true) {
                    user.isLatestSearch = false
                    user.lastClickTime = 0L
                    userDao.updateUser(user)
                } else {
                    userDao.insertUser(user)
                }
            }
        }
    }
}
