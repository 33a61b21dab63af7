package com.renritor.storysaver

import com.renritor.storysaver.repository.PrefRepository
import mediaapi.MediaApiServer
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The local media API, started for each test, with the base URL settings in [prefs] pointed at it. */
@RunWith(RobolectricTestRunner::class)
abstract class ServerTestBase {
    lateinit var server: MediaApiServer

    /** The settings that the app under test reads its base URLs from. */
    abstract val prefs: PrefRepository

    @Before
    fun startServer() {
        server = MediaApiServer.start(0)
        prefs.apply {
            apiBaseUrl = server.apiUrl()
            webBaseUrl = server.baseUrl()
            jsonBaseUrl = server.baseUrl()
        }
    }

    @After
    fun stopServer() = server.stop()

    /** One turn of the main looper, where replies arrive. */
    open fun idle() = ShadowLooper.idleMainLooper()

    /** Runs the main looper until value() gives non-null. */
    fun <T> await(value: () -> T?): T {
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            idle()
            value()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no result in time")
    }

    /** The broadcast that tells the open screens a batch of downloads is done. */
    fun downloadCompleted() =
        await { shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents.firstOrNull { it.action == "DownloadCompleted" } }
}
