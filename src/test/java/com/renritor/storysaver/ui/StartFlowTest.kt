/*
 * Follows the app from a cold start through sign-in, logout and a second account, with the session
 * in the app's settings as the state every screen reads. With no stored session the launcher
 * screen offers the sign-in button. With a stored session it forwards to MainActivity and
 * finishes. Sign-in posts the login form to the test server and passes the reply's cookies and
 * landing page to the WebView's client. The next screen must then show the account, and the
 * settings must hold its session and id.
 */
package com.renritor.storysaver.ui

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.renritor.storysaver.R
import com.renritor.storysaver.ui.login.LoginActivity
import com.renritor.storysaver.ui.main.MainActivity
import com.renritor.storysaver.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers

class StartFlowTest : AppTestBase() {

    @Test
    fun coldStartWithoutSessionOffersTheSignIn() {
        // launch starts whatever the manifest marks as launcher, so this checks that the launcher
        // is SplashActivity.
        val splash = launch()
        assertTrue(splash is SplashActivity)
        val button = splash.findViewById<View>(R.id.btn_login)
        assertTrue(button.isShown)
        button.performClick()
        assertEquals(LoginActivity::class.java.name, startedBy(splash).component?.className)
    }

    @Test
    fun coldStartWithSessionOpensMain() {
        // Stored before the launch, since the splash screen picks its target as it starts.
        storeSession()
        val splash = launch()
        assertEquals(MainActivity::class.java.name, startedBy(splash).component?.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun signInTurnsThePagesCookiesIntoTheSelectedSession() {
        val login = launch(LoginActivity::class.java)
        val page = shadowOf(login.findViewById<WebView>(R.id.webView_login)).lastLoadedUrl
        // The login page is loaded from the test server's base URL, which the settings point at.
        assertEquals(server.baseUrl() + "accounts/login/", page)
        // The activity starts the next screen once the page it lands on is finished.
        signInOnPage(login)
        val main = start(startedBy(login))
        assertTrue(main is MainActivity)
        // The full name comes with the user's info, fetched with the new session.
        await { texts(main.window.decorView).takeIf { "Test Account" in it && "tester" in it } }
        // The token and user id come from the cookies the server set for tester.
        assertEquals("tester101session", app.pref.accessToken)
        assertEquals("101", app.pref.userId)
    }

    @Test
    fun logoutOfTheLastAccountReturnsToTheSignIn() {
        storeSession()
        val main = launch(MainActivity::class.java)
        await { texts(main.window.decorView).takeIf { "tester" in it } }
        // With one account stored, logging out starts the sign-in and finishes main. The token is
        // then an empty string, not null.
        main.findViewById<View>(R.id.layout_logout).performClick()
        assertEquals(LoginActivity::class.java.name, startedBy(main).component?.className)
        assertTrue(main.isFinishing)
        assertEquals("", app.pref.accessToken)
    }

    @Test
    fun anAddedAccountIsSelectedAndTheDrawerSwitchesBack() {
        storeSession()
        val main = launch(MainActivity::class.java)
        main.findViewById<View>(R.id.layout_add_user).performClick()
        val add = startedBy(main)
        assertTrue(add.getBooleanExtra("AddNewUser", false))
        val login = start(add)
        // A second user with a different session, so the token shows which account is selected.
        signInOnPage(login, "eve.cooks", "secret2")
        val second = start(startedBy(login))
        // Her header and her story tray.
        await { texts(second.window.decorView).takeIf { "Eve Cooks" in it && "alice.lens" in it } }
        assertEquals("eve106session", app.pref.accessToken)

        (second.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as DrawerLayout).openDrawer(GravityCompat.START, false)
        second.findViewById<View>(R.id.iv_change_nav_menu).performClick()
        val accounts = second.findViewById<RecyclerView>(R.id.rv_user_list)
        // Both stored accounts must have rows before the one showing tester is tapped.
        val rows = await { (0..1).mapNotNull { accounts.findViewHolderForAdapterPosition(it)?.itemView }.takeIf { it.size == 2 } }
        rows.first { "tester" in texts(it) }.performClick()
        await { app.pref.accessToken?.takeIf { it == "tester101session" } }
        // The screens are made again for the selected account, the story tray too.
        await { second.isDestroyed.takeIf { it } }
        // The shadow's controller field gives the activity it now holds, where tester's tray must
        // show bob_travels.
        val again = ReflectionHelpers.getField<ActivityController<*>>(shadowOf(second), "controller").get()
        await { again.findViewById<View>(R.id.rv_latest_story)?.let(::texts)?.takeIf { "bob_travels" in it } }
    }
}
