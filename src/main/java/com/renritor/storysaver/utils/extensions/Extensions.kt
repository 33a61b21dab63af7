/*
 * Extension and top-level helpers for views, menu items, data-binding inflation, LiveData
 * observing, toasts, dialogs, starting activities and checking whether a package is installed.
 * Many are aliases: the show and hide variants, the inflate variants, the observe variants and the
 * screen-starting variants each forward to one function that does the work, so a change there
 * reaches every name that calls it.
 */
package com.renritor.storysaver.utils.extensions

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.app.ActivityOptionsCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

// Views and menu items

fun View.show() = visible()

fun View.hide() = gone()

fun MenuItem.show() {
    isVisible = true
}

fun MenuItem.hide() {
    isVisible = false
}

fun showItem(item: MenuItem) = item.show()

fun hideItem(item: MenuItem) = item.hide()

/** The binding of a layout inflated into this parent, not attached to it. */
fun <T : ViewDataBinding> ViewGroup.inflate(@LayoutRes layoutId: Int): T =
    DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, this, false)

/**
 * Same unattached binding as inflate.
 */
fun <T : ViewDataBinding> ViewGroup.inflateBinding(@LayoutRes layoutId: Int): T = inflate(layoutId)

fun <T : ViewDataBinding> ViewGroup.bindingInflate(@LayoutRes layoutId: Int): T = inflate(layoutId)

// LiveData: values other than null reach the block while the owner is started

fun <T : Any> LifecycleOwner.observe(liveData: LiveData<out T?>, block: (T) -> Unit) =
    liveData.observe(this) { it?.let(block) }

/**
 * The JVM name keeps this top-level function apart from the extension observe, which compiles to
 * the same static signature with the owner first.
 */
@JvmName("observeOn")
fun <T : Any> observe(owner: LifecycleOwner, liveData: LiveData<out T?>, block: (T) -> Unit) =
    owner.observe(liveData, block)

/**
 * Forwards to observe and shows nothing itself.
 */
fun <T : Any> LifecycleOwner.observeAndShow(liveData: LiveData<out T?>, block: (T) -> Unit) =
    observe(liveData, block)

// Messages and dialogs

fun Context.showToast(message: String) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

/**
 * A fragment with no context shows nothing.
 */
fun Fragment.showToast(message: String) {
    context?.showToast(message)
}

/**
 * Unlike View.show, this one is a short toast.
 */
fun Activity.show(message: String) = showToast(message)

/** A toast for failures and refusals: white text on red. */
fun Activity.dangerToast(message: String) {
    val toast = Toast.makeText(this, message, Toast.LENGTH_LONG)
    // toast.view can be null, and each styling step is then skipped, so the text shows as a plain
    // long toast.
    toast.view?.setBackgroundColor(Color.RED)
    toast.view?.findViewById<TextView>(android.R.id.message)?.setTextColor(Color.WHITE)
    toast.show()
}

/** Asks to confirm: the button runs onConfirm, cancel (or back) runs onCancel. */
fun Activity.showDialog(
    @StringRes title: Int,
    @StringRes description: Int,
    @StringRes buttonText: Int,
    @DrawableRes icon: Int,
    onCancel: () -> Unit = {},
    onConfirm: () -> Unit
) {
    // The cancel button and a cancel by back or an outside tap both run onCancel; since a button
    // press dismisses without cancelling, onCancel runs once in either case.
    AlertDialog.Builder(this)
        .setIcon(icon)
        .setTitle(title)
        .setMessage(description)
        .setPositiveButton(buttonText) { _, _ -> onConfirm() }
        .setNegativeButton(com.renritor.storysaver.R.string.cancel) { _, _ -> onCancel() }
        .setOnCancelListener { onCancel() }
        .show()
}

fun Activity.showSuccessDialog(
    @StringRes title: Int,
    @StringRes description: Int,
    @StringRes buttonText: Int = android.R.string.ok,
    @DrawableRes iconResId: Int,
    onClick: () -> Unit = {}
) {
    // There is no cancel button; dismissing the dialog runs nothing.
    AlertDialog.Builder(this)
        .setIcon(iconResId)
        .setTitle(title)
        .setMessage(description)
        .setPositiveButton(buttonText) { _, _ -> onClick() }
        .show()
}

// Starting screens

fun Activity.navigate(cls: Class<*>, bundle: Bundle?) = openActivity(cls, bundle)

/**
 * The first argument is a Class, so this overload is chosen apart from the platform's
 * startActivity(Intent, Bundle).
 */
fun Activity.startActivity(cls: Class<*>, bundle: Bundle?) = openActivity(cls, bundle)

fun Activity.launchActivity(cls: Class<*>, bundle: Bundle?) = openActivity(cls, bundle)

fun Activity.launchActivityNew(cls: Class<*>, bundle: Bundle?) = openActivity(cls, bundle)

/**
 * The bundle defaults to null, which gives an intent with no extras.
 */
fun Activity.openActivity(cls: Class<*>, bundle: Bundle? = null) {
    val intent = Intent(this, cls)
    bundle?.let { intent.putExtras(it) }
    // This calls the member startActivity(Intent); the extension of the same name takes a Class,
    // so it is not chosen here.
    startActivity(intent)
}

fun goToActivity(activity: Activity, cls: Class<*>, bundle: Bundle? = null) = activity.openActivity(cls, bundle)

fun goToActivityFromView(activity: Activity, intent: Intent, view: View?) =
    activity.startActivityWithTransition(intent, view)

/** Starts the screen with the view as the shared element of the transition, when there is one. */
fun Activity.startActivityWithTransition(intent: Intent, view: View?) {
    // Without a view there is no shared element, so the screen starts plainly.
    if (view == null) {
        startActivity(intent)
        return
    }
    // A view with no transitionName uses "shared", and the started screen needs a matching name
    // for the element to animate.
    val options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, view, view.transitionName ?: "shared")
    startActivity(intent, options.toBundle())
}

fun Activity.startActivityWithSharedElement(intent: Intent, view: View?) = startActivityWithTransition(intent, view)

fun isPackageInstalled(context: Context, packageName: String?): Boolean {
    // A null name gives false without asking the package manager.
    packageName ?: return false
    return try {
        // getPackageInfo throws NameNotFoundException for a package it cannot find, and that case
        // gives false.
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
