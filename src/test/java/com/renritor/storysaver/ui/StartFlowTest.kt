package com.renritor.storysaver.ui

import android.content.Intent
import android.view.View
import android.webkit.WebView
import com.renritor.storysaver.R
import com.renritor.storysaver.ui.login.LoginActivity
import com.renritor.storysaver.ui.main.MainActivity
import com.renritor.storysaver.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class StartFlowTest : AppTestBase() {

    @Test
    fun coldStartWithoutSessionOffersTheSignIn() {
        val splash = launch()
        assertTrue(splash is SplashActivity)
        val button = splash.findViewById<View>(R.id.btn_login)
        assertTrue(button.isShown)
        button.performClick()
        assertEquals(LoginActivity::class.java.name, startedBy(splash).component?.className)
    }

    @Test
    fun coldStartWithSessionOpensMain() {
        storeSession()
        val splash = launch()
        assertEquals(MainActivity::class.java.name, startedBy(splash).component?.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun signInTurnsThePagesCookiesIntoTheSelectedSession() {
        val login = start(Intent(app, LoginActivity::class.java))
        val page = shadowOf(login.findViewById<WebView>(R.id.webView_login)).lastLoadedUrl
        assertEquals(server.baseUrl() + "accounts/login/", page)
        signInOnPage(login)
        val main = start(startedBy(login))
        assertTrue(main is MainActivity)
        // The full name comes with the user's info, fetched with the new session.
        await { texts(main.window.decorView).takeIf { "Test Account" in it && "tester" in it } }
        assertEquals("tester101session", app.pref.accessToken)
        assertEquals("101", app.pref.userId)
    }

    @Test
    fun logoutOfTheLastAccountReturnsToTheSignIn() {
        storeSession()
        val main = start(Intent(app, MainActivity::class.java))
        await { texts(main.window.decorView).takeIf { "tester" in it } }
        main.findViewById<View>(R.id.layout_logout).performClick()
        assertEquals(LoginActivity::class.java.name, startedBy(main).component?.className)
        assertTrue(main.isFinishing)
        assertEquals("", app.pref.accessToken)
    }
}
