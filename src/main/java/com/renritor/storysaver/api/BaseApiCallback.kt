/*
 * Routes Retrofit results to a ResultCallback after logging each one to analytics: a non-null body
 * reaches onSuccess, and every other outcome that can be reported reaches onError. With no
 * ResultCallback, both methods do nothing, logging included.
 */
package com.renritor.storysaver.api

import com.renritor.storysaver.base.ResultCallback
import com.renritor.storysaver.utils.AnalyticsEvents
import com.renritor.storysaver.utils.TextLinkifier
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class BaseApiCallback<T>(private val callback: ResultCallback<T>?) : Callback<T> {

    private val defaultErrorMessage = "Api Error"

    override fun onFailure(call: Call<T>?, t: Throwable?) {
        if (callback != null) {
            val message = t?.message ?: defaultErrorMessage
            AnalyticsEvents.logApiResponse(null, message)
            // A null throwable is logged with the default message but never reaches onError.
            t?.let {
                callback.onError(it.message ?: defaultErrorMessage)
            }
        }
    }

    override fun onResponse(call: Call<T>?, response: Response<T>?) {
        if (callback != null) {
            if (response != null && response.isSuccessful) {
                AnalyticsEvents.logApiResponse(response.code(), null)
                val body = response.body()
                // A successful response without a body, such as a 204, becomes an error carrying
                // that code.
                if (body == null) {
                    callback.onError(defaultErrorMessage, response.code())
                    return
                }
                callback.onSuccess(body)
            } else if (response != null) {
                // Without an error body nothing is logged and onError is not called; a null
                // response is dropped the same way.
                val string = response.errorBody()?.byteStream()
                    ?.let { it1 -> TextLinkifier.readStream(it1) }
                string?.let { it1 -> AnalyticsEvents.logApiResponse(response.code(), it1); callback.onError(it1,response.code()) }
            }
        }
    }

}
