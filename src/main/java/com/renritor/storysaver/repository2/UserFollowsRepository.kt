/*
 * Pages through a user's followers or followings from InstaService into one shared list of
 * UserEntity. A refresh resets the cursor, the list and endReached, and stores the query that
 * later pages reuse. Each call appends a placeholder, reports a Loading snapshot, picks the
 * request by type and sends the stored query with maxId. On success the placeholder is removed,
 * users are appended, and maxId advances, or paging ends when nextMaxId is null. Errors report the
 * list without the placeholder.
 */
package com.renritor.storysaver.repository2

import com.renritor.storysaver.api.ApiCallback
import com.renritor.storysaver.api.InstaService
import com.renritor.storysaver.base.ResultCallback
import com.renritor.storysaver.binding.DataState
import com.renritor.storysaver.db.entity.UserEntity
import com.renritor.storysaver.model.userFollowsResponse.UserFollowsResponse

class UserFollowsRepository(private val api: InstaService) : UserFollowsSource {

    /**
     * Placeholders are told apart from users by viewType 5.
     */
    val items: MutableList<UserEntity> = mutableListOf()
    /**
     * The empty string stands for the first page.
     */
    var maxId: String? = ""
    /**
     * Kept from the last refresh; later pages reuse it even if another query is passed.
     */
    private var query: String? = ""
    /**
     * Set when a reply has no nextMaxId; calls then do nothing until a refresh.
     */
    var endReached = false

    // Removes the trailing loading placeholder (view type 5), if present.
    private fun clearLoadingMarker() {
        if (items.isNotEmpty() && items.last().viewType == 5) {
            items.removeAt(items.size - 1)
        }
    }

    // Appends a loading placeholder (view type 5) to the list.
    private fun addLoadingMarker() {
        items.add(UserEntity(id = System.currentTimeMillis().toString(), viewType = 5))
    }

    override fun loadUserFollows(
        type: Int,
        refresh: Boolean,
        userId: String?,
        query: String?,
        callBack: (Resource<List<UserEntity>>) -> Unit
    ) {

        if (refresh) {
            maxId = ""
            // Only a refresh takes the query argument.
            this.query = query
            items.clear()
            endReached = false
        }

        if (!endReached) {
            addLoadingMarker()
            // The Loading callback and placeholder come before the type check, so an unknown type
            // throws after both.
            callBack(Resource(DataState.Loading, ArrayList<UserEntity>().apply { addAll(items) }, null))

            when (type) {
                // A null userId is sent as an empty string; this.query is sent rather than the
                // argument, which matters on later pages.
                1 -> api.getUserFollowers(userId ?: "", this.query, maxId)
                2 -> api.getUserFollowings(userId ?: "", this.query, maxId)
                else -> throw IllegalArgumentException("Wrong user follows type")
            }.enqueue(ApiCallback(object : ResultCallback<UserFollowsResponse> {

                override fun onSuccess(data: UserFollowsResponse) {

                    // The list was already cleared before the request; clearing again here also
                    // drops the placeholder, so clearLoadingMarker then has nothing to remove.
                    if (refresh) {
                        maxId = ""
                        items.clear()
                    }

                    clearLoadingMarker()

                    // A null users list means no callback, and maxId and endReached stay
                    // unchanged.
                    data.users?.let { users ->
                        users.forEach {
                            it?.let {
                                items.add(UserEntity(it))
                            }
                        }

                        // Paging ends when the reply carries no nextMaxId, not on a separate flag.
                        if (data.nextMaxId != null) {
                            maxId = data.nextMaxId
                        } else {
                            endReached = true
                        }

                        ArrayList<UserEntity>().apply { addAll(items) }.let {
                            // Empty only for a refresh; a later page with no users reports Success
                            // and keeps the earlier users.
                            if (refresh && it.isEmpty()) {
                                callBack(Resource(DataState.Empty, it, null))
                            } else {
                                callBack(Resource(DataState.Success, it, null))
                            }
                        }
                    }
                }

                override fun onError(message: String, errorCode: Int?) {
                    ArrayList<UserEntity>().apply {
                        // This clears the placeholder from the repository's items, not from the
                        // new list.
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
