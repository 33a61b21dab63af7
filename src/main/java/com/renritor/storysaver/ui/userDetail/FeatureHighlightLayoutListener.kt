/*
 * Registers a tutorial highlight for the first row of the highlight list once the layout has run,
 * then removes itself so it fires only once. The row is looked up during the layout callback,
 * after the list has laid out its children. The highlight is handed to the activity's feature
 * guide through the view model's addHighlights.
 */
package com.renritor.storysaver.ui.userDetail

import android.annotation.SuppressLint
import android.os.Build
import android.view.View
import android.view.ViewTreeObserver
import com.renritor.storysaver.R
import com.renritor.storysaver.db.entity.HighlightItem

class FeatureHighlightLayoutListener(
    private val view: View,
    private val observer: ViewTreeObserver,
    private val activity: UserDetailActivity
) : ViewTreeObserver.OnGlobalLayoutListener {
    @SuppressLint("ObsoleteSdkInt")
    override fun onGlobalLayout() {
        val viewModel = activity.viewModel
        viewModel.addHighlights(
            activity.featureGuide,listOf(
                HighlightItem(
                    5,
                    title = activity.getString(R.string.feature_highlight_item),
                    view = activity.mBinding.rvHighlight.layoutManager?.findViewByPosition(0)
                )
            )
        )
        // A ViewTreeObserver that is no longer alive throws when a listener is removed from it, so
        // the view's current observer is used in that case.
        if (observer.isAlive) {
            // Below Jelly Bean only the deprecated removeGlobalOnLayoutListener exists, so each
            // branch picks the method by SDK level.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                @Suppress("DEPRECATION")
                observer.removeGlobalOnLayoutListener(this)
            } else {
                observer.removeOnGlobalLayoutListener(this)
            }
        } else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                @Suppress("DEPRECATION")
                view.viewTreeObserver.removeGlobalOnLayoutListener(this)
            } else {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        }
    }
}
