package com.renritor.storysaver.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Background work of the repositories: database and network calls run on the IO dispatcher, off the
 * main thread. The launchers return at once; the suspending ones return the block's result.
 */
@Suppress("OPT_IN_USAGE")
object CoroutineHelper {
    fun launchIo(block: suspend CoroutineScope.() -> Unit): Job = GlobalScope.launch(Dispatchers.IO, block = block)

    fun <T> runAsync(block: suspend CoroutineScope.() -> T): Deferred<T> = GlobalScope.async(Dispatchers.IO, block = block)

    suspend fun withIo(block: suspend CoroutineScope.() -> Unit) = withContext(Dispatchers.IO, block)

    suspend fun <T> withIoResult(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.IO, block)
}
