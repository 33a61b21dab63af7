package com.renritor.storysaver.api

import com.renritor.storysaver.base.Callback2

/**
 * Adds nothing to BaseApiCallback; a null callback means results are only logged.
 */
class ApiCallback<T>(callback: Callback2<T>?) : BaseApiCallback<T>(callback)
