/*
 * Pages through a tag's feed from InstaService, with the same flow as the saved feed: optional
 * reset, a placeholder plus a Loading snapshot, then a request using maxId. A reply first passes
 * the story owner to tagInfoCallback and appends the story's items, then appends the feed items
 * and advances or ends paging. Success or Empty is reported only when the reply has an items list.
 * maxId, endReached and items belong to the repository, not to a tag, so switching to another tag
 * needs refresh set to true.
 */
package com.renritor.storysaver.repository2

import com.renritor.storysaver.api.ApiCallback
import com.renritor.storysaver.api.InstaService
import com.renritor.storysaver.base.ResultCallback
import com.renritor.storysaver.binding.DataState
import com.renritor.storysaver.db.entity.InstaPostEntity
import com.renritor.storysaver.model.tagFeedResponse.TagFeedResponse
import com.renritor.storysaver.model.tagFeedResponse.TagInfo

class TagFeedRepository(private val api: InstaService) : TagFeedSource {

    /**
     * Story items and feed items go into this one list, in the order the replies bring them.
     */
    val items: MutableList<InstaPostEntity> = mutableListOf()
    /**
     * Sent with the tag on the next request; an empty string asks for the first page.
     */
    var maxId: String? = ""
    var endReached = false

    // Removes the trailing loading placeholder (view type 5), if present.
    private fun clearLoadingMarker() {
        if (items.isNotEmpty() && items.last().userPostType == 5) {
            items.removeAt(items.size - 1)
        }
    }

    // Appends a loading placeholder (view type 5) to the list.
    private fun addLoadingMarker() {
        items.add(InstaPostEntity(id = System.currentTimeMillis().toString(), userPostType = 5))
    }

    override fun loadTagFeed(
        refresh: Boolean,
        tag: String,
        callBack: (Resource<List<InstaPostEntity>>) -> Unit,
        tagInfoCallback: (TagInfo) -> Unit
    ) {

        if (refresh) {
            maxId = ""
            items.clear()
            endReached = false
        }

        if (!endReached) {
            addLoadingMarker()
            // The copy includes the placeholder just added.
            callBack(Resource(DataState.Loading, ArrayList<InstaPostEntity>().apply { addAll(items) }, null))

            // The tag is not stored; each call passes its own.
            api.getTagFeed(tag, maxId).enqueue(ApiCallback(object : ResultCallback<TagFeedResponse> {

                override fun onSuccess(data: TagFeedResponse) {
                    // Removing the placeholder first keeps it from ending up between old and new
                    // posts.
                    clearLoadingMarker()

                    // The owner callback runs on every successful reply that carries one, not only
                    // on a refresh.
                    data.story?.owner?.let {
                        tagInfoCallback.invoke(it)
                    }

                    // These are appended even when data.items is null, although no callback then
                    // reports them.
                    data.story?.items?.forEach {
                        it?.let {
                            items.add(InstaPostEntity(it, 1))
                        }
                    }

                    data.items?.let { feedItems ->
                        feedItems.forEach {
                            it?.let {
                                items.add(InstaPostEntity(it, 1))
                            }
                        }

                        if (data.moreAvailable == true) {
                            maxId = data.nextMaxId
                        } else {
                            endReached = true
                        }

                        ArrayList<InstaPostEntity>().apply { addAll(items) }.let {
                            // A refresh that yields neither story nor feed items counts as Empty.
                            if (refresh && it.isEmpty()) {
                                callBack(Resource(DataState.Empty, it, null))
                            } else {
                                callBack(Resource(DataState.Success, it, null))
                            }
                        }
                    }
                }

                override fun onError(message: String, errorCode: Int?) {
                    // clearLoadingMarker changes the shared items before the copy is made.
                    ArrayList<InstaPostEntity>().apply {
                        clearLoadingMarker()
                        addAll(items)
                    }.also {
                        callBack(Resource(DataState.Error(errorCode), it, message))
                    }
                }
            }))
        }
    }

}
