/*
 * Keeps searched and followed tags in the local database and supplies feed sources, built on the
 * Insta service, that load a tag's posts. Reads return the DAO's LiveData directly. Every write is
 * launched on an IO coroutine and returns at once, so callers see the result only through that
 * observed LiveData. Both flags, recent search and favourite, sit on one tag row, so most writes
 * first read the stored row by id and then insert it again.
 */
package com.renritor.storysaver.repository

import androidx.lifecycle.LiveData
import com.renritor.storysaver.api.InstaService
import com.renritor.storysaver.db.dao.TagDao
import com.renritor.storysaver.db.entity.InstaPostEntity
import com.renritor.storysaver.db.entity.TagEntity
import com.renritor.storysaver.repository2.Resource
import com.renritor.storysaver.repository2.TagFeedRepository
import com.renritor.storysaver.repository2.TagFeedSource
import com.renritor.storysaver.model.tagFeedResponse.TagInfo
import com.renritor.storysaver.utils.CoroutineHelper
import javax.inject.Inject

class TagRepositoryImpl @Inject constructor(
    private val tagDao: TagDao,
    private val instaService: InstaService,
) : TagRepository {


    override fun getAllTags(): LiveData<List<TagEntity>> {
        // Emits the rows flagged as latest searches, updating whenever the table changes.
        return tagDao.observeLatestSearches()
    }

    override fun getFollowedTags(): LiveData<List<TagEntity>> {
        return tagDao.observeFavorites()
    }


    override fun insertTag(tag: TagEntity) {
        CoroutineHelper.launchIo {
            CoroutineHelper.withIo {
                tagDao.insert(tag)
            }
        }
    }

    override fun deleteTag(tagEntity: TagEntity) {
        CoroutineHelper.launchIo {
            CoroutineHelper.withIo {
                tagDao.delete(tagEntity)
            }
        }
    }

    override fun loadTags(
        tagFeedSource: TagFeedSource?,
        refresh: Boolean,
        tag: String,
        callBack: (Resource<List<InstaPostEntity>>) -> Unit,
        tagInfoCallback: (TagInfo) -> Unit
    ) {
        // A null source makes this a no-op, and neither callback is ever invoked.
        tagFeedSource?.loadTagFeed(refresh, tag, callBack, tagInfoCallback)
    }

    override fun addRecentSearch(tag: TagEntity) {
        CoroutineHelper.launchIo {
            CoroutineHelper.withIo {
                // The stored row is updated in preference to the passed tag so that its existing
                // isFavorite value is kept; the passed object is only inserted when no row with
                // that id exists.
                val fetchedTag = CoroutineHelper.withIoResult { tagDao.getTagById(tag.tagId) }
                if (null == fetchedTag) {
                    tag.isLatestSearch = true
                    tag.lastClickTime = System.currentTimeMillis()
                    tagDao.insert(tag)
                } else {
                    fetchedTag.isLatestSearch = true
                    fetchedTag.lastClickTime = System.currentTimeMillis()
                    tagDao.insert(fetchedTag)
                }
            }
        }
    }

    override fun clearUnfollowedTags() {
        CoroutineHelper.launchIo {
            CoroutineHelper.withIo {
                val allList = CoroutineHelper.withIoResult { tagDao.getLatestSearches() }
                // Non-favourite recent searches are deleted, and favourites stay but lose the
                // recent flag. For example, three recents with one favourite leave one row,
                // written back with isLatestSearch false.
                tagDao.deleteAll(allList.filter { !it.isFavorite })
                allList.forEach { it.isLatestSearch = false }
                tagDao.insertAll(allList.filter { it.isFavorite })
            }
        }

    }

    override fun removeRecentSearch(tag: TagEntity) {
        CoroutineHelper.launchIo {
            CoroutineHelper.withIo {
                val fetchedTag = CoroutineHelper.withIoResult { tagDao.getTagById(tag.tagId) }
                // A favourite keeps its row but leaves the recent-search list, with its click time
                // reset to 0; any other tag is removed.
                if (fetchedTag?.isFavorite == true) {
                    tag.isLatestSearch = false
                    tag.lastClickTime = 0L
                    tagDao.insert(tag)
                } else {
                    tagDao.delete(tag)
                }
            }
        }
    }

    override fun toggleTag(tag: TagEntity?) {
        CoroutineHelper.launchIo {
            CoroutineHelper.withIo {
                // A null tag ends the block before any database access.
                if (tag == null) return@withIo
                val fetchedTag = CoroutineHelper.withIoResult { tagDao.getTagById(tag.tagId) }
                // A tag with no stored row becomes a favourite. A stored row has its flag flipped,
                // so toggling a stored favourite twice leaves it a favourite.
                if (null == fetchedTag) {
                    tag.isFavorite = true
                    tagDao.insert(tag)
                } else {
                    fetchedTag.isFavorite = !fetchedTag.isFavorite
                    tagDao.insert(fetchedTag)
                }
            }
        }
    }

    override fun getTagFetcher(): TagFeedSource {
        // Each call builds a new TagFeedRepository, so callers never share one source instance.
        return TagFeedRepository(instaService)
    }
}
