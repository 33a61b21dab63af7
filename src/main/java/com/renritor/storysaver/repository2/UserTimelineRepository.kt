package com.renritor.storysaver.repository2

import com.renritor.storysaver.api.ApiCallback
import com.renritor.storysaver.api.InstaService
import com.renritor.storysaver.base.ResultCallback
import com.renritor.storysaver.binding.DataState
import com.renritor.storysaver.db.entity.InstaPostEntity
import com.renritor.storysaver.model.userPost.UserPostResponse
import javax.inject.Inject

class UserTimelineRepository @Inject constructor(private val api: InstaService) :
    UserTimelineSource {

    val items: MutableList<InstaPostEntity> = mutableListOf()
    /**
     * Null once the feed has no more; a refresh sends null instead of this cursor.
     */
    var maxId: String? = ""

    // Removes the trailing loading placeholder (view type 5), if present.
    private fun clearLoadingMarker() {
        if (items.isNotEmpty() && items.last().userPostType == 5) {
            items.removeAt(items.size - 1)
        }
    }

    // Appends a loading placeholder (view type 5) to the list.
    private fun addLoadingMarker() {
        items.add(InstaPostEntity(userPostType = 5))
    }

    override fun loadUserTimeline(
        clearItems: Boolean,
        refresh: Boolean,
        callBack: (Resource<List<InstaPostEntity>>) -> Unit
    ) {
        // After the last page only a refresh loads again.
        if (!refresh && maxId == null) return
        // clearItems empties the list at once, before Loading is reported, while refresh waits for
        // the reply.
        if (clearItems) {
            items.clear()
        }

        addLoadingMarker()
        callBack(Resource(DataState.Loading, ArrayList<InstaPostEntity>().apply { addAll(items) }, null))

        // A refresh requests without a cursor, whatever maxId holds.
        api.getTimelineFeed(if (refresh) null else maxId)
            .enqueue(ApiCallback(object : ResultCallback<UserPostResponse> {

                override fun onSuccess(data: UserPostResponse) {
                    clearLoadingMarker()

                    // On refresh the old items stay visible until the reply arrives, then get
                    // replaced.
                    if (refresh) {
                        items.clear()
                    }

                    data.items?.let { feedItems ->
                        // Skips ads, injected entries, entries without an id and entries of type 2.
                        feedItems.forEach {
                            if (!it?.adAction.isNullOrEmpty() || it?.injected != null || it?.id.isNullOrEmpty() || it?.type == 2) {
                            } else {
                                it?.let {
                                    items.add(InstaPostEntity(it, 1))
                                }
                            }
                        }

                        // With no more available, maxId becomes null and ends paging.
                        maxId = if (data.moreAvailable == true) data.nextMaxId else null

                        ArrayList<InstaPostEntity>().apply { addAll(items) }.let {
                            // Always Success, even when the list is empty; this path never reports
                            // Empty.
                            callBack(Resource(DataState.Success, it, null))
                        }
                    }
                }

                override fun onError(message: String, errorCode: Int?) {
                    ArrayList<InstaPostEntity>().apply {
                        // The marker is removed before copying, so the error list excludes it.
                        clearLoadingMarker()
                        addAll(items)
                    }.also {
                        callBack(Resource(DataState.Error(errorCode), it, message))
                    }
                }
            }))
    }
}
