/*
 * Contract for paging a tag's posts into Resource callbacks, with a second callback that receives
 * TagInfo for the tag.
 */
package com.renritor.storysaver.repository2

import com.renritor.storysaver.db.entity.InstaPostEntity
import com.renritor.storysaver.model.tagFeedResponse.TagInfo

interface TagFeedSource {
    fun loadTagFeed(
        refresh: Boolean,
        tag: String,
        callBack: (Resource<List<InstaPostEntity>>) -> Unit,
        tagInfoCallback: (TagInfo) -> Unit
    )
}
