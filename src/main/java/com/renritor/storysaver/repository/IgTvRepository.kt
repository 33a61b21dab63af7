/*
 * Declares a load of a user's IgTv posts from an optional UserIgTvSource with a refresh flag,
 * reporting a Resource; getSource supplies a source.
 */
package com.renritor.storysaver.repository

import com.renritor.storysaver.repository2.Resource
import com.renritor.storysaver.repository2.UserIgTvSource
import com.renritor.storysaver.db.entity.InstaPostEntity

interface IgTvRepository {
    fun loadIgTv(
        source: UserIgTvSource?,
        refresh: Boolean,
        userId: String,
        callback: (Resource<List<InstaPostEntity>>) -> Unit
    )

    fun getSource(): UserIgTvSource
}
