/*
 * Converts dp to pixels using the system display density, with null treated as 1 dp, and formats
 * counts with grouping separators, giving "0" for null.
 */
package com.renritor.storysaver.utils

import android.content.res.Resources
import java.text.DecimalFormat

object FormatUtils {
    fun dpToPx(dp: Int?): Int {
        return ((dp?:1) * Resources.getSystem().displayMetrics.density).toInt()
    }
    fun formatCount(count: Long?): String {
        return count?.let { DecimalFormat("#,###,###").format(it) } ?: "0"
    }
}
