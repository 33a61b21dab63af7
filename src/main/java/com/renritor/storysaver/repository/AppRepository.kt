/*
 * Runs the one-time feature tour over the AppDao. On an IO coroutine it keeps the steps not yet
 * shown, stores each as shown, then passes them to the helper on the main thread. A null helper or
 * no new steps means nothing runs.
 */
package com.renritor.storysaver.repository

import com.renritor.storysaver.db.dao.AppDao
import com.renritor.storysaver.db.entity.ActionItemModel
import com.renritor.storysaver.utils.CoroutineHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppRepository(private val appDao: AppDao) : AppFeatureRepository {

    override fun addHighlights(helper: ((List<ActionItemModel>) -> Unit)?, list: List<ActionItemModel>) {
        if (helper == null) return
        CoroutineHelper.launchIo {
            // A step with no stored record counts as not shown, so it always qualifies the first
            // time.
            val notShown = list.filter { appDao.getFeature(it.id)?.isShow != true }
            if (notShown.isEmpty()) return@launchIo
            notShown.forEach { appDao.insertFeature(ActionItemModel(it.id, true)) }
            withContext(Dispatchers.Main) { helper(notShown) }
        }
    }

    override fun shareMedia(helper: ((List<ActionItemModel>) -> Unit)?, list: List<ActionItemModel>) =
        addHighlights(helper, list)
}
