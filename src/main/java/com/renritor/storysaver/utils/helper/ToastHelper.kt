/*
 * Shows a short toast from a fragment; a fragment with no context shows nothing.
 */
package com.renritor.storysaver.utils.helper

import androidx.fragment.app.Fragment
import com.renritor.storysaver.utils.extensions.showToast

object ToastHelper {
    fun showToast(fragment: Fragment, message: String) = fragment.showToast(message)
}
