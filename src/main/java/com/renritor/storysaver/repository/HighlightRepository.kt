package com.renritor.storysaver.repository

import com.renritor.storysaver.base.Callback2
import com.renritor.storysaver.db.entity.InstaPostEntity

/**
 * Both methods report their results later through callBack instead of returning them.
 */
interface HighlightRepository {
    fun loadUserHighlights(userId: String, callBack: Callback2<List<InstaPostEntity>>)
    fun loadHighlightDetails(highLightId: String, callBack: Callback2<List<InstaPostEntity>>)
}
