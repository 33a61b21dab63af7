package com.renritor.storysaver.repository

import com.renritor.storysaver.ServerTestBase
import com.renritor.storysaver.base.ResultCallback
import com.renritor.storysaver.binding.DataState
import com.renritor.storysaver.di.component.AppComponent
import com.renritor.storysaver.di.component.DaggerAppComponent
import com.renritor.storysaver.di.module.AppModule
import com.renritor.storysaver.repository2.Resource
import org.robolectric.RuntimeEnvironment

/**
 * The app's graph as InstaApp builds it, its base URL settings pointed at the local media API.
 */
abstract class NetworkTestBase : ServerTestBase() {
    val app: AppComponent by lazy {
        DaggerAppComponent.builder().appModule(AppModule(RuntimeEnvironment.getApplication())).build()
    }

    override val prefs get() = app.prefRepository()

    /** What sign-in stores for tester: the cookie, csrf token and session id. */
    fun signIn() = app.prefRepository().apply {
        setCookie("ds_user_id=101; sessionid=tester101session; csrftoken=csrftester101")
        setCsrf("csrftester101")
        setSessionId("tester101session")
    }

    /** The first result after Loading that a call reports (a paging call reports Loading first). */
    fun <T> load(call: ((Resource<T>) -> Unit) -> Unit): Resource<T> {
        var result: Resource<T>? = null
        call { if (it.state != DataState.Loading) result = it }
        return await { result }
    }

    class Result<T> : ResultCallback<T> {
        var data: T? = null
        var error: Int? = null
        override fun onSuccess(data: T) { this.data = data }
        override fun onError(message: String, code: Int?) { error = code ?: -1 }
    }

    fun <T> result(call: (ResultCallback<T>) -> Unit): Result<T> =
        Result<T>().also { r -> call(r); await<Any> { r.data ?: r.error } }
}
