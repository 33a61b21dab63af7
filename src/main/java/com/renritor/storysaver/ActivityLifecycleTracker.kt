/*
 * Forwards every activity's pause and resume to the Adjust SDK, so its session tracking follows
 * whichever activity is in front; the other callbacks are empty.
 */
package com.renritor.storysaver

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.adjust.sdk.Adjust

class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {
    override fun onActivityPaused(activity: Activity) {
        Adjust.onPause()
    }

    /**
     * Runs for each activity once this tracker is registered with the Application, not only for
     * the launcher activity.
     */
    override fun onActivityResumed(activity: Activity) {
        Adjust.onResume()
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }
}
