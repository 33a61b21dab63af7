/*
 * Main-thread-only class holding a lifecycle state and a LifecycleStartStop, with one
 * argument-less dispatch method.
 */
package androidx.lifecycle

import androidx.annotation.MainThread

@MainThread
class LifecycleDispatcher {

    private lateinit var state: Lifecycle.State

    private lateinit var startStop: LifecycleStartStop

    @MainThread
    fun dispatch() {
        throw NullPointerException();
    }
}
