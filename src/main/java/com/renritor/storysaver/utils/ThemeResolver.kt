/*
 * Looks up a theme attribute and loads the color or drawable resource it refers to. Both methods
 * resolve with references followed and then use resourceId, so the attribute must point at a
 * resource. A literal value leaves resourceId at 0, and ContextCompat then throws
 * Resources.NotFoundException.
 */
package com.renritor.storysaver.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

object ThemeResolver {
    @ColorInt
    fun resolveThemeColor(
        context: Context, @AttrRes attr: Int
    ): Int {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(attr, typedValue, true)
        return ContextCompat.getColor(context, typedValue.resourceId)
    }

    fun resolveThemeDrawable(
        context: Context, @AttrRes attr: Int
    ): Drawable? {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(attr, typedValue, true)
        return ContextCompat.getDrawable(context, typedValue.resourceId)
    }
}
