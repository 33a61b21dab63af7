package com.renritor.storysaver.repository

/**
 * App-session counters behind the rating (1) and trial (2) prompts.
 */
interface SessionRepository {
    fun startSessionRefresh()
    fun getRemainingAttempts(forceRefresh: Boolean): Int
    /** The rating prompt's "never": its lock is stored, so it is not asked again. */
    fun lockRetry()
}
