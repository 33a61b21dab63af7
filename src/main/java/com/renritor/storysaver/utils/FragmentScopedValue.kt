/*
 * Holds a value tied to one fragment's view lifetime. It registers callbacks on that fragment's
 * FragmentManager, sets value to null when the fragment's view is destroyed, and then unregisters.
 * The fragment must already have a manager at construction, or a NullPointerException is thrown.
 */
package com.renritor.storysaver.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class FragmentScopedValue<T : Any>(
    fragment: Fragment,
    initialValue: T?
) {
    var value: T? = initialValue
        private set

    init {
        val fragmentManager = fragment.fragmentManager
            ?: throw NullPointerException()

        // clears the value once the owning fragment reaches this lifecycle callback
        val fragmentLifecycleCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
                // The callbacks fire for every fragment in the manager, so only the owning
                // fragment clears the value. Passing false earlier means child fragments are not
                // observed.
                if (f === fragment) {
                    this@FragmentScopedValue.value = null
                    fragmentManager.unregisterFragmentLifecycleCallbacks(this)
                }
            }
        }

        fragmentManager.registerFragmentLifecycleCallbacks(
            fragmentLifecycleCallbacks, false
        )
    }
}
