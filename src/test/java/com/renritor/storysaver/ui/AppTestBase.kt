package com.renritor.storysaver.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.TextView
import com.renritor.storysaver.InstaApp
import com.renritor.storysaver.R
import com.renritor.storysaver.db.entity.AppUserEntity
import com.renritor.storysaver.di.component.AppComponent
import mediaapi.MediaApiServer
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers
import java.util.concurrent.TimeUnit

/**
 * The app as the manifest starts it (InstaApp), its base URL settings pointed at the local media
 * API, and what a user does outside the app's code: tapping its icon, typing on the sign-in page.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {
    lateinit var server: MediaApiServer
    val app: InstaApp get() = RuntimeEnvironment.getApplication() as InstaApp

    @Before
    fun startServer() {
        server = MediaApiServer.start(0)
        app.pref.apply {
            apiBaseUrl = server.apiUrl()
            webBaseUrl = server.baseUrl()
            jsonBaseUrl = server.baseUrl()
        }
    }

    @After
    fun stopServer() = server.stop()

    /** Runs the main looper, where replies arrive and views are laid out, until value() gives non-null. */
    fun <T> await(value: () -> T?): T {
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            value()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no result in time")
    }

    /** What a tap on the app's icon starts: the manifest's MAIN/LAUNCHER activity. */
    fun launch(): Activity = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    @Suppress("UNCHECKED_CAST")
    fun start(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            .setup().get()

    /** The next activity [from] asked for. */
    fun startedBy(from: Activity): Intent = await { shadowOf(from).nextStartedActivity }

    /** The user's part on the sign-in page: the form sent as the WebView sends it, then the page that follows. */
    fun signInOnPage(login: Activity, username: String = "tester", password: String = "secret1") {
        val webView = login.findViewById<WebView>(R.id.webView_login)
        val page = await { shadowOf(webView).lastLoadedUrl }
        val reply = OkHttpClient.Builder().followRedirects(false).build().newCall(
            Request.Builder().url(page)
                .post(FormBody.Builder().add("username", username).add("password", password).build())
                .build()
        ).execute()
        reply.headers("Set-Cookie").forEach { CookieManager.getInstance().setCookie(page, it) }
        val landing = reply.header("Location")?.let { reply.request.url.resolve(it).toString() } ?: page
        reply.close()
        shadowOf(webView).webViewClient.onPageFinished(webView, landing)
    }

    /** An account signed in before, in the app's own graph: saved and selected, its cookies in the settings. */
    fun storeSession(pk: String = "101", name: String = "tester", session: String = "tester101session") {
        val sessions = ReflectionHelpers.getField<Lazy<AppComponent>>(app, "appComponent\$delegate").value.sessionStore()
        val account = AppUserEntity(
            id = pk, userName = name, sessionId = session, csrf = "csrf$pk", isSelectedUser = true,
            cookie = "ds_user_id=$pk; sessionid=$session; csrftoken=csrf$pk"
        )
        sessions.saveSession(account)
        sessions.setCurrentSession(account)
        await { sessions.getCurrentSession()?.takeIf { app.pref.accessToken == session } }
    }

    /** The texts a user sees in [view]. */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
