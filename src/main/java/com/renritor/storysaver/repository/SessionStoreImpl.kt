/*
 * Manages stored account sessions, keeping users in userDao and copying the selected user's
 * cookie, csrf and session id into prefRepo. User lookups go through instaService, and each result
 * is wrapped in a Resource and passed to the caller's callback. Writes are started on a background
 * coroutine through CoroutineHelper.launchIo and return at once, while getCurrentSession and
 * countSessions block the caller until the query returns.
 */
package com.renritor.storysaver.repository

import androidx.lifecycle.LiveData
import com.renritor.storysaver.api.ApiCallback
import com.renritor.storysaver.api.InstaService
import com.renritor.storysaver.base.ResultCallback
import com.renritor.storysaver.binding.DataState
import com.renritor.storysaver.db.dao.UserDao
import com.renritor.storysaver.db.entity.AppUserEntity
import com.renritor.storysaver.repository2.Resource
import com.renritor.storysaver.model.storyUserListResponse.User
import com.renritor.storysaver.model.userInfoResponse.UserInfoResponse
import com.renritor.storysaver.utils.CoroutineHelper
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class SessionStoreImpl @Inject constructor(
    private val userDao: UserDao,
    private val instaService: InstaService,
    private val prefRepo: PrefRepository
) : SessionStore {

    override fun observeSessions(): LiveData<List<AppUserEntity>> = userDao.observeUsers()

    /**
     * runBlocking holds the calling thread until the DAO query completes, so calling this from the
     * main thread stalls it for that time.
     */
    override fun getCurrentSession(): AppUserEntity? = runBlocking {
        CoroutineHelper.runAsync {
            userDao.currentUser()
        }.await()
    }

    override fun saveSession(userEntity: AppUserEntity) {
        // Returns before the insert finishes, so a read made straight after may not see the new
        // user yet.
        CoroutineHelper.launchIo {
            CoroutineHelper.runAsync {
                userDao.insertUser(userEntity)
            }
        }
    }

    override fun fetchUser(userName: String, callBack: (Resource<User>) -> Unit) {
        instaService.getUserInfoFromUsername(userName)
            .enqueue(ApiCallback(object : ResultCallback<UserInfoResponse> {
                override fun onError(message: String, errorCode: Int?) {
                    // On failure the Resource carries the error code, which may be null, and the
                    // message, but no user.
                    callBack(Resource(DataState.Error(errorCode), null, message))
                }

                override fun onSuccess(data: UserInfoResponse) {
                    callBack(Resource(DataState.Success, data.user, null))
                }
            }))
    }

    override fun refreshUser(userId: String, callBack: (Resource<User>) -> Unit) {
        // Maps results the same way as fetchUser, but looks the user up by id instead of by
        // username.
        instaService.getUserInfo(userId).enqueue(ApiCallback(object : ResultCallback<UserInfoResponse> {
            override fun onError(message: String, errorCode: Int?) {
                callBack(Resource(DataState.Error(errorCode), null, message))
            }

            override fun onSuccess(data: UserInfoResponse) {
                callBack(Resource(DataState.Success, data.user, null))
            }
        }))
    }

    // Removes the selected user together with its stored session, then selects the first remaining user.
    override fun clearSessions() {
        CoroutineHelper.launchIo {
            CoroutineHelper.runAsync {
                val usersResponse = userDao.allUsers()
                // Credentials in prefRepo are cleared before each selected user is deleted.
                for (n in usersResponse.filter { it.isSelectedUser }) {
                    prefRepo.setCookie("")
                    prefRepo.setCsrf("")
                    prefRepo.setSessionId("")
                    userDao.deleteUser(n)
                }

                // Chooses from the list read before deletion; with users [A selected, B, C], A is
                // removed and B becomes current, and with no unselected user, null is passed on.
                setCurrentSession(usersResponse.firstOrNull { !it.isSelectedUser })
            }
        }
    }

    override fun setCurrentSession(userEntity: AppUserEntity?) {
        CoroutineHelper.launchIo {
            CoroutineHelper.runAsync {
                // Each credential is written only when it is non-null, so a null field leaves the
                // previously stored value in place.
                userEntity?.cookie?.let { prefRepo.setCookie(it) }
                userEntity?.csrf?.let { prefRepo.setCsrf(it) }
                userEntity?.sessionId?.let { prefRepo.setSessionId(it) }
                userDao.setSelectedUser(userEntity?.id ?: "")
            }
        }
    }

    override fun countSessions(): Int =
        runBlocking {
            withContext(Dispatchers.IO) {
                val users = userDao.allUsers()
                // A null or empty list counts as 0.
                if (!users.isNullOrEmpty()) users.size else 0
            }
        }
}
