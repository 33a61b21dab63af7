/*
 * Contract for queueing selected posts for download under an action code, and for cancelling.
 */
package com.renritor.storysaver.repository

import com.renritor.storysaver.db.entity.InstaPostEntity

interface DownloadController {
    // actionType: 4 = share, 5 = repost, 6 = plain download
    fun addDownloadList(selectedPostList: List<InstaPostEntity?>, actionType: Int? = 6, postPosition: Int? = 0)
    fun cancelAll()
}
