package com.renritor.storysaver.ui

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import com.renritor.storysaver.InstaApp
import com.renritor.storysaver.R
import com.renritor.storysaver.ServerTestBase
import com.renritor.storysaver.db.AppDatabase
import com.renritor.storysaver.db.entity.AppUserEntity
import com.renritor.storysaver.di.component.AppComponent
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * The app as the manifest starts it (InstaApp), its base URL settings pointed at the local media
 * API, and what a user does outside the app's code: tapping its icon, typing on the sign-in page.
 */
abstract class AppTestBase : ServerTestBase() {
    val app: InstaApp get() = RuntimeEnvironment.getApplication() as InstaApp

    override val prefs get() = app.pref

    /** Here views are laid out and delayed posts run too: each turn moves the clock on by 20 ms. */
    override fun idle() = ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)

    /** The app's own object graph, whose repositories the screens use. */
    val graph: AppComponent get() = ReflectionHelpers.getField<Lazy<AppComponent>>(app, "appComponent\$delegate").value

    /** What a tap on the app's icon starts: the manifest's MAIN/LAUNCHER activity. */
    fun launch(): Activity = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    @Suppress("UNCHECKED_CAST")
    fun <A : Activity> launch(type: Class<A>, extras: Intent.() -> Unit = {}): A = start(Intent(app, type).apply(extras)) as A

    @Suppress("UNCHECKED_CAST")
    fun start(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            .setup().get()

    /** The next activity asked for, here by [from]: Robolectric keeps one queue for the app and all its screens. */
    fun startedBy(from: Activity): Intent = await { shadowOf(from).nextStartedActivity }

    /** The latest dialog, once it shows. */
    fun dialog(): Dialog = await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }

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

    /** What read finds in the app's database, once it finds something. */
    fun <T> stored(read: (AppDatabase) -> T?): T {
        val db = Room.databaseBuilder(app, AppDatabase::class.java, AppDatabase.NAME).build()
        val io = Executors.newSingleThreadExecutor()
        try {
            return await { io.submit<T?> { read(db) }.get() }
        } finally {
            io.shutdown()
            db.close()
        }
    }

    /** Tester signed in before, in the app's own graph: saved and selected, the cookies in the settings. */
    fun storeSession(session: String = "tester101session") {
        val sessions = graph.sessionStore()
        val account = AppUserEntity(
            id = "101", userName = "tester", sessionId = session, csrf = "csrf101", isSelectedUser = true,
            cookie = "ds_user_id=101; sessionid=$session; csrftoken=csrf101"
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

    /** [view] and all the views within it, in layout order. */
    fun views(view: View): Sequence<View> = sequenceOf(view) +
        ((view as? ViewGroup)?.let { group -> (0 until group.childCount).asSequence().flatMap { views(group.getChildAt(it)) } } ?: emptySequence())

    /** The binding of the first row in [page]'s list [list], once it is laid out. */
    fun <B : ViewDataBinding> row(page: View, list: Int): B = await {
        page.findViewById<RecyclerView>(list).getChildAt(0)?.let { DataBindingUtil.getBinding<B>(it) }
    }

    inline fun <reified T : View> View.descendant(): T? = views(this).filterIsInstance<T>().firstOrNull()
}
