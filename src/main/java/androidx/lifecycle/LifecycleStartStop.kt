/*
 * Main-thread entry points for a start event and a stop event, keeping no state.
 */
package androidx.lifecycle

import androidx.annotation.MainThread

class LifecycleStartStop {
    @MainThread
    fun dispatchStart() {
        throw NullPointerException();
    }

    @MainThread
    fun dispatchStop() {
        throw NullPointerException();
    }
}
