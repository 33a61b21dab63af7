/*
 * Declares two callback-based loads of highlight posts: one user's highlight list, and the items
 * inside one highlight.
 */
package com.renritor.storysaver.repository

import com.renritor.storysaver.base.ResultCallback
import com.renritor.storysaver.db.entity.InstaPostEntity

interface HighlightRepository {
    fun loadUserHighlights(userId: String, callBack: ResultCallback<List<InstaPostEntity>>)
    fun loadHighlightDetails(highLightId: String, callBack: ResultCallback<List<InstaPostEntity>>)
}
