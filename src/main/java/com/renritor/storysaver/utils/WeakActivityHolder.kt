/*
 * Creates a weak reference to the given activity at construction. The class declares no fields or
 * methods.
 */
package com.renritor.storysaver.utils

import android.app.Activity
import java.lang.ref.WeakReference

class WeakActivityHolder(activity: Activity) {
    init {
        WeakReference(activity)
    }
}
