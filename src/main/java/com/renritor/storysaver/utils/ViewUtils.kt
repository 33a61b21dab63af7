/*
 * Forwards to the view and menu extensions: show makes a view VISIBLE and hide makes it GONE, so a
 * hidden view takes no space; inflate returns a binding not attached to its parent.
 */
package com.renritor.storysaver.utils

import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.renritor.storysaver.utils.extensions.gone
import com.renritor.storysaver.utils.extensions.hide
import com.renritor.storysaver.utils.extensions.inflate
import com.renritor.storysaver.utils.extensions.show
import com.renritor.storysaver.utils.extensions.visible

/** Showing and hiding views and menu items, and inflating a row's binding. */
object ViewUtils {
    fun inflate(parent: ViewGroup, @LayoutRes layoutId: Int): ViewDataBinding = parent.inflate(layoutId)

    fun show(view: View) = view.visible()

    fun hide(view: View) = view.gone()

    fun showMenuItem(item: MenuItem) = item.show()

    fun hideMenuItem(item: MenuItem) = item.hide()
}
