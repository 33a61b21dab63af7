package com.renritor.storysaver.base

/**
 * Result of an asynchronous call: exactly one of the two methods runs. code is the HTTP status when
 * there is one.
 */
interface ResultCallback<T> {
    fun onSuccess(data: T)
    fun onError(message: String, code: Int? = null)
}
