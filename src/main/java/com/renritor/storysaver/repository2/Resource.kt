/*
 * Holds a load's state, data and message; a null state becomes Empty.
 */
package com.renritor.storysaver.repository2

import com.renritor.storysaver.binding.DataState

class Resource<T>(state: DataState?, val data: T?, val message: String?) {
    val state: DataState = state ?: DataState.Empty
}
