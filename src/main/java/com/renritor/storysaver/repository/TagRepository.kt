/*
 * Declares the tag store: stored tags as LiveData, edits to single tags, and paged loading of a
 * tag's feed.
 */
package com.renritor.storysaver.repository

import androidx.lifecycle.LiveData
import com.renritor.storysaver.db.entity.InstaPostEntity
import com.renritor.storysaver.db.entity.TagEntity
import com.renritor.storysaver.model.tagFeedResponse.TagInfo
import com.renritor.storysaver.repository2.Resource
import com.renritor.storysaver.repository2.TagFeedSource

/**
 * Recently searched and favourite tags, and the tag feed.
 */
interface TagRepository {
    fun getAllTags(): LiveData<List<TagEntity>>
    fun getFollowedTags(): LiveData<List<TagEntity>>
    fun insertTag(tag: TagEntity)
    fun deleteTag(tagEntity: TagEntity)
    /**
     * Posts arrive through callBack and the tag's header info through tagInfoCallback, never as a
     * return value. The source comes from getTagFetcher and is passed back so that paging
     * continues.
     */
    fun loadTags(
        tagFeedSource: TagFeedSource?,
        refresh: Boolean,
        tag: String,
        callBack: (Resource<List<InstaPostEntity>>) -> Unit,
        tagInfoCallback: (TagInfo) -> Unit
    )
    fun addRecentSearch(tag: TagEntity)
    fun clearUnfollowedTags()
    fun removeRecentSearch(tag: TagEntity)
    /**
     * Takes a nullable tag, so callers may pass none.
     */
    fun toggleTag(tag: TagEntity?)
    fun getTagFetcher(): TagFeedSource
}
