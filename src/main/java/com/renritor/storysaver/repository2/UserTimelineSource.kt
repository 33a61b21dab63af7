/*
 * Contract for timeline paging, where clearItems empties the held list and refresh restarts from
 * the first page.
 */
package com.renritor.storysaver.repository2

import com.renritor.storysaver.db.entity.InstaPostEntity

interface UserTimelineSource {
    fun loadUserTimeline(
        clearItems: Boolean,
        refresh: Boolean,
        callBack: (Resource<List<InstaPostEntity>>) -> Unit
    )
}
