/*
 * Checks saved accounts in the session store, and user lookup and search, against the local media
 * API. account() builds an entity whose cookie carries the same id, session and csrf values that
 * sign-in stores. refresh() waits for the first result of refreshUser that is not Loading. Writes
 * are asynchronous, so each test awaits the stored state before asserting on it.
 */
package com.renritor.storysaver.repository

import com.renritor.storysaver.binding.DataState
import com.renritor.storysaver.db.entity.AppUserEntity
import com.renritor.storysaver.model.storyUserListResponse.User
import com.renritor.storysaver.repository2.Resource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SessionAndSearchTest : NetworkTestBase() {
    private fun account(pk: String, name: String, session: String, csrf: String) = AppUserEntity(
        id = pk, userName = name, sessionId = session, csrf = csrf,
        cookie = "ds_user_id=$pk; sessionid=$session; csrftoken=$csrf"
    )

    private fun refresh(userId: String): Resource<User> = load { app.sessionStore().refreshUser(userId, it) }

    @Test
    fun signInSessionIsSavedSelectedAndUsedUntilLogout() {
        val sessions = app.sessionStore()
        val tester = account("101", "tester", "tester101session", "csrftester101")
        val eve = account("106", "eve.cooks", "eve106session", "csrfeve106")
        sessions.saveSession(eve)
        sessions.saveSession(tester)
        // Both saves have landed once the count reaches 2; only then is tester selected.
        await { sessions.countSessions().takeIf { it == 2 } }
        sessions.setCurrentSession(tester)
        await { sessions.getCurrentSession()?.takeIf { it.id == "101" } }
        // Selecting a session copies its id and session into the prefs, where requests read the
        // cookie from.
        assertEquals("101", app.prefRepository().userId)
        assertEquals("tester101session", app.prefRepository().accessToken)
        // The API answers with the stored session's cookie.
        assertEquals("tester", refresh("101").data?.username)

        // Logout drops the selected account and selects the other one.
        sessions.clearSessions()
        // After logout the remaining account, eve, becomes current, and its session then replaces
        // the access token.
        await { sessions.getCurrentSession()?.takeIf { it.id == "106" } }
        assertEquals(1, sessions.countSessions())
        await { app.prefRepository().accessToken?.takeIf { it == "eve106session" } }
    }

    @Test
    fun userInfoAndUserSearch() {
        signIn()
        val alice = load<User> { app.sessionStore().fetchUser("alice.lens", it) }.data!!
        assertEquals("102", alice.pk)
        assertEquals(28L, alice.followerCount)

        // searchUsers reports through a ResultCallback, so result() waits for either data or an
        // error code.
        val found = result { app.mediaQueryService().searchUsers("lens", it) }.data!!
        assertEquals(listOf("alice.lens"), found.map { it.userName })
        assertEquals("102", found[0].userId)
    }

    @Test
    fun withoutSessionTheApiRefusesAndAnUnknownQueryFindsNothing() {
        val refused = refresh("101")
        // Without signIn() no session cookie goes out, and the API answers 403 with login_required
        // in the message.
        assertEquals(DataState.Error(403), refused.state)
        assertTrue(refused.message!!.contains("login_required"))

        signIn()
        // A query that matches nothing succeeds with an empty list, not an error.
        assertEquals(emptyList<Any>(), result { app.mediaQueryService().searchUsers("nobody-here", it) }.data)
    }
}
