/*
 * Pages through the saved feed from InstaService, keeping all loaded posts in one list that each
 * call extends. A call can reset paging, then appends a loading placeholder, reports a Loading
 * snapshot and requests the page after maxId. The reply removes the placeholder, appends the
 * posts, advances maxId or sets endReached, and reports Success or Empty. An error reports the
 * list without the placeholder. Every callback gets a fresh copy rather than the live list.
 */
package com.renritor.storysaver.repository2

import com.renritor.storysaver.api.ApiCallback
import com.renritor.storysaver.api.InstaService
import com.renritor.storysaver.base.ResultCallback
import com.renritor.storysaver.binding.DataState
import com.renritor.storysaver.db.entity.InstaPostEntity
import com.renritor.storysaver.model.savedFeedResponse.SavedFeedResponse

class SavedFeedRepository(private val api: InstaService) : SavedFeedSource {

    /**
     * Shared across calls, so each page is appended to the earlier ones until a refresh clears it.
     */
    val items: MutableList<InstaPostEntity> = mutableListOf()
    /**
     * An empty string requests the first page; a refresh sets it back to that.
     */
    var maxId: String? = ""
    /**
     * Once true, calls without refresh send no request and no callback.
     */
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

    override fun loadSavedFeed(
        refresh: Boolean,
        callBack: (Resource<List<InstaPostEntity>>) -> Unit
    ) {

        if (refresh) {
            maxId = ""
            items.clear()
            endReached = false
        }

        if (!endReached) {
            addLoadingMarker()
            // The snapshot still holds the placeholder, so the list can show it while the request
            // runs.
            callBack(Resource(DataState.Loading, ArrayList<InstaPostEntity>().apply { addAll(items) }, null))

            api.getSaved(maxId).enqueue(ApiCallback(object : ResultCallback<SavedFeedResponse> {

                override fun onSuccess(data: SavedFeedResponse) {
                    // The placeholder must go before posts are appended, because
                    // clearLoadingMarker only checks the last entry.
                    clearLoadingMarker()

                    // If the reply has no items list, no callback is made and maxId and endReached
                    // stay as they were.
                    data.items?.let { mediaList ->
                        mediaList.forEach { media ->
                            media?.media?.let {
                                items.add(InstaPostEntity(it, 1))
                            }
                        }

                        if (data.moreAvailable == true) {
                            maxId = data.nextMaxId
                        } else {
                            endReached = true
                        }

                        ArrayList<InstaPostEntity>().apply { addAll(items) }.let {
                            // Empty is reported only for a refresh that found nothing; an empty
                            // later page still reports Success.
                            if (refresh && it.isEmpty()) {
                                callBack(Resource(DataState.Empty, it, null))
                            } else {
                                callBack(Resource(DataState.Success, it, null))
                            }
                        }
                    }
                }

                override fun onError(message: String, errorCode: Int?) {
                    ArrayList<InstaPostEntity>().apply {
                        // Inside apply the receiver is the new list, but clearLoadingMarker acts
                        // on the repository's items, so the placeholder leaves the shared list
                        // before it is copied.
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
