/*
 * Entry points for starting screens, showing toasts and observing LiveData. Most of them forward
 * to the extension functions, and observeUser registers its observer directly so that nulls also
 * reach the block.
 */
package com.renritor.storysaver.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.renritor.storysaver.db.entity.UserEntity
import com.renritor.storysaver.utils.extensions.observe
import com.renritor.storysaver.utils.extensions.openActivity
import com.renritor.storysaver.utils.extensions.showToast
import com.renritor.storysaver.utils.extensions.startActivityWithTransition

/** Screen starts, toasts and LiveData observers for the screens. */
object ScreenHelper {
    /**
     * A null view starts the screen without a shared-element transition.
     */
    fun startActivityWithTransition(activity: Activity, intent: Intent, view: View?) =
        activity.startActivityWithTransition(intent, view)

    /**
     * A null bundle gives an intent with no extras.
     */
    fun openActivity(activity: Activity, cls: Class<*>, bundle: Bundle?) = activity.openActivity(cls, bundle)

    /**
     * Builds the intent itself so the extras can go with a transition start; a null bundle adds no
     * extras, and a null view gives a plain start.
     */
    fun openActivityWithTransition(activity: Activity, cls: Class<*>, bundle: Bundle?, view: View?) {
        val intent = Intent(activity, cls)
        bundle?.let { intent.putExtras(it) }
        activity.startActivityWithTransition(intent, view)
    }

    /**
     * A short toast.
     */
    fun showToast(context: Context, message: String) = context.showToast(message)

    /** Values other than null reach the block. */
    fun <T : Any> observe(owner: LifecycleOwner, liveData: LiveData<out T?>, block: (T) -> Unit) =
        owner.observe(liveData, block)

    /** Every value, null too: the user's row may be missing from the database. */
    fun observeUser(owner: LifecycleOwner, liveData: LiveData<out UserEntity?>, block: (UserEntity?) -> Unit) =
        liveData.observe(owner) { block(it) }
}
