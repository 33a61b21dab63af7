/*
 * Contract for loading a user's IgTv posts by userId, page by page, into Resource callbacks.
 */
package com.renritor.storysaver.repository2

import com.renritor.storysaver.db.entity.InstaPostEntity

interface UserIgTvSource {
    fun loadIgTv(refresh: Boolean, userId: String, callBack: (Resource<List<InstaPostEntity>>) -> Unit)
}
