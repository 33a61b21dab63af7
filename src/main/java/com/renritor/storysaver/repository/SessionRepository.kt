package com.renritor.storysaver.repository

/**
 * App-session counters behind the rating (1) and trial (2) prompts.
 */
interface SessionRepository {
    fun startSessionRefresh()
    fun getRemainingAttempts(forceRefresh: Boolean): Int
}
