/*
 * Concrete form of BaseApiCallback that adds nothing, so it can be instantiated directly.
 */
package com.renritor.storysaver.api

import com.renritor.storysaver.base.ResultCallback

class ApiCallback<T>(callback: ResultCallback<T>?) : BaseApiCallback<T>(callback)
