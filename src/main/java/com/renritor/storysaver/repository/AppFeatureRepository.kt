package com.renritor.storysaver.repository

import com.renritor.storysaver.db.entity.ActionItemModel

/**
 * The feature tour: each step is shown once. A screen's tour helper is called with the steps of the
 * list not shown before; they are then stored as shown.
 */
interface AppFeatureRepository {
    fun addHighlights(helper: ((List<ActionItemModel>) -> Unit)?, list: List<ActionItemModel>)
    fun shareMedia(helper: ((List<ActionItemModel>) -> Unit)?, list: List<ActionItemModel>)
}
