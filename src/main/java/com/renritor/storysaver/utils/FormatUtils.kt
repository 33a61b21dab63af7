package com.renritor.storysaver.utils

import android.content.res.Resources
import java.text.DecimalFormat

object FormatUtils {
    fun dpToPx(ten: Int?): Int {
        // Null counts as 1 dp, and the result is truncated, so 10 at density 2.75 gives 27.
        return ((ten?:1) * Resources.getSystem().displayMetrics.density).toInt()
    }
    fun formatCount(count: Long?): String {
        return count?.let { DecimalFormat("#,###,###").format(it) } ?: "0"
    }
}
