/*
 * Load states read by the visibility binding adapters; Error may carry a string resource id.
 */
package com.renritor.storysaver.binding

import androidx.annotation.StringRes

sealed class DataState {
    object Loading : DataState()
    data class Error(@StringRes val errorCode: Int?) : DataState()
    object Success : DataState()
    object Empty : DataState()
}
