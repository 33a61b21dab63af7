/*
 * Contract for loading the saved feed page by page into Resource callbacks.
 */
package com.renritor.storysaver.repository2

import com.renritor.storysaver.db.entity.InstaPostEntity

interface SavedFeedSource {
    fun loadSavedFeed(refresh: Boolean, callBack: (Resource<List<InstaPostEntity>>) -> Unit)
}
