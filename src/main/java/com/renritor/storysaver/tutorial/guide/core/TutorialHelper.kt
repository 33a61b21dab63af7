package com.renritor.storysaver.tutorial.guide.core

import android.app.Activity
import android.graphics.Color
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.renritor.storysaver.R
import com.renritor.storysaver.db.entity.ActionItemModel

/**
 * The feature tour of a screen: AppFeatureRepository hands it the steps not shown before, and it
 * shows them one after another, each as a popup with its text (and hint) at its anchor view; a tap
 * closes a popup and shows the next. Steps whose anchor is missing or not on screen are skipped.
 */
class TutorialHelper(private val activity: Activity) : (List<ActionItemModel>) -> Unit {
    private val steps = ArrayDeque<ActionItemModel>()
    private var popup: PopupWindow? = null

    override fun invoke(list: List<ActionItemModel>) {
        steps.addAll(list)
        if (popup == null) showNext()
    }

    private fun showNext() {
        popup = null
        if (activity.isFinishing) return
        val step = steps.removeFirstOrNull() ?: return
        val anchor = step.anchorView
        if (anchor?.windowToken == null) return showNext()
        val content = TextView(activity).apply {
            text = listOfNotNull(step.text, step.hint).joinToString("\n")
            step.tag?.let { setCompoundDrawablesWithIntrinsicBounds(it, 0, 0, 0) }
            setBackgroundColor(ContextCompat.getColor(activity, R.color.colorAccent))
            setTextColor(Color.WHITE)
            setPadding(32, 24, 32, 24)
        }
        popup = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
            isOutsideTouchable = true
            setOnDismissListener { showNext() }
            content.setOnClickListener { dismiss() }
            showAsDropDown(anchor)
        }
    }
}
