/*
 * Keeps one stored session row that decides when to return a retry or sync code.
 * getRemainingAttempts runs updateSession through CoroutineHelper and blocks until it has a
 * result. lockRetry turns off the retry branch. startSessionRefresh deletes the row, so the next
 * check creates a new one. The counters live in SessionDao, and sessionState only caches the last
 * row read.
 */
package com.renritor.storysaver.repository

import com.renritor.storysaver.db.dao.SessionDao
import com.renritor.storysaver.db.entity.SessionEntity
import com.renritor.storysaver.utils.CoroutineHelper
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

class SessionRepositoryImpl @Inject constructor(private val sessionDao: SessionDao) : SessionRepository{
    /**
     * Holds the row as read before incrementRefreshCount runs, so the checks use the older counts.
     */
    private var sessionState: SessionEntity? = null
    override fun startSessionRefresh() {
        CoroutineHelper.launchIo {
            CoroutineHelper.runAsync {
                sessionDao.deleteAll()
            }
        }
    }

    override fun lockRetry() {
        CoroutineHelper.launchIo { sessionDao.getSession()?.let { sessionDao.insertSession(it.copy(retryLock = 1)) } }
    }

    /**
     * Blocks the calling thread with runBlocking until the async update is awaited; result stays
     * -1 unless updateSession sets it.
     */
    override fun getRemainingAttempts(forceRefresh: Boolean): Int {
        return runBlocking {
            var result = -1
            CoroutineHelper.runAsync {
                result = updateSession(forceRefresh)
            }.await()
            result
        }
    }

    private fun updateSession(forceRefresh: Boolean): Int {
        sessionState = sessionDao.getSession()
        if (sessionState == null) {
            val newSession = SessionEntity(
                refreshCount = 0,
                retryTime = System.currentTimeMillis(),
                syncTime = System.currentTimeMillis()
            )
            sessionDao.insertSession(newSession)
            sessionState = newSession
        }

        sessionDao.incrementRefreshCount()

        val session = sessionState ?: return -1
        // A new row starts at refreshCount 0, so the first check after creation always returns -1.
        if (session.refreshCount <= 1) return -1

        // Retry is tested before sync, so one call returns at most one code.
        if (session.retryLock == 0 && session.retryCount < 3) {
            val retryDiff = System.currentTimeMillis() - session.retryTime
            // 24 * 60 * 60 * 1000 is 86,400,000 ms. With retryCount 1, a retryTime 25 hours ago
            // returns 1, and one 23 hours ago falls through to the sync check.
            if (session.retryCount == 0 || retryDiff > 24 * 60 * 60 * 1000) {
                sessionDao.updateRetryTime(System.currentTimeMillis())
                sessionDao.incrementRetryCount()
                return 1 //RETRY
            }
        }

        // forceRefresh suppresses only sync, not retry.
        if (!forceRefresh && session.syncLock == 0 && session.syncCount < 3) {
            val syncDiff = System.currentTimeMillis() - session.syncTime
            if (session.syncCount == 0 || syncDiff > 24 * 60 * 60 * 1000) {
                sessionDao.updateSyncTime(System.currentTimeMillis())
                sessionDao.incrementSyncCount()
                return 2 //SYNC
            }
        }

        return -1 //NONE
    }
}
