/*
 * Singleton callback for ads SDK initialization that ignores the reported status, so nothing waits
 * on it.
 */
package com.renritor.storysaver

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

object AdInitListener : OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus) {
    }
}
