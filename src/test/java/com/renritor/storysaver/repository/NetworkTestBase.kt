package com.renritor.storysaver.repository

import com.renritor.storysaver.base.Callback2
import com.renritor.storysaver.binding.DataState
import com.renritor.storysaver.di.component.AppComponent
import com.renritor.storysaver.di.component.DaggerAppComponent
import com.renritor.storysaver.di.module.AppModule
import com.renritor.storysaver.repository2.Resource
import mediaapi.MediaApiServer
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * The app's graph as InstaApp builds it, its base URL settings pointed at the local media API.
 */
@RunWith(RobolectricTestRunner::class)
abstract class NetworkTestBase {
    lateinit var server: MediaApiServer
    lateinit var app: AppComponent

    @Before
    fun startServer() {
        server = MediaApiServer.start(0)
        app = DaggerAppComponent.builder().appModule(AppModule(RuntimeEnvironment.getApplication())).build()
        app.prefRepository().apply {
            apiBaseUrl = server.apiUrl()
            webBaseUrl = server.baseUrl()
            jsonBaseUrl = server.baseUrl()
        }
    }

    @After
    fun stopServer() = server.stop()

    /** What sign-in stores for the account: its cookie, csrf token and session id. */
    fun signIn(pk: String = "101", session: String = "tester101session", csrf: String = "csrftester101") =
        app.prefRepository().apply {
            setCookie("ds_user_id=$pk; sessionid=$session; csrftoken=$csrf")
            setCsrf(csrf)
            setSessionId(session)
        }

    /** Runs the main looper, where replies arrive, until value() gives non-null. */
    fun <T> await(value: () -> T?): T {
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            value()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no result in time")
    }

    /** The first result after Loading that a paging call reports. */
    fun <T> load(call: ((Resource<T>) -> Unit) -> Unit): Resource<T> {
        var result: Resource<T>? = null
        call { if (it.state != DataState.Loading) result = it }
        return await { result }
    }

    class Result<T> : Callback2<T> {
        var data: T? = null
        var error: Int? = null
        override fun onSuccess(data: T) { this.data = data }
        override fun onError(message: String, code: Int?) { error = code ?: -1 }
    }

    fun <T> result(call: (Callback2<T>) -> Unit): Result<T> =
        Result<T>().also { r -> call(r); await<Any> { r.data ?: r.error } }
}
