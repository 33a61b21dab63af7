/*
 * Adapts a Kotlin lambda to ResultCallback for post lists, so callers can pass a plain function
 * where a callback object is expected.
 */
package com.renritor.storysaver.ui.userDetail

import com.renritor.storysaver.base.ResultCallback
import com.renritor.storysaver.db.entity.InstaPostEntity

class ListCallbackAdapter(
    private val callBack: (List<InstaPostEntity>) -> Unit
) : ResultCallback<List<InstaPostEntity>> {
    override fun onSuccess(data: List<InstaPostEntity>) {
        callBack.invoke(data)
    }
    /**
     * Errors are ignored, so on failure the lambda is never called.
     */
    override fun onError(message: String, code: Int?) {
     }
}
