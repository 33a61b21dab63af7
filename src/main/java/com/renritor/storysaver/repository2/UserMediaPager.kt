package com.renritor.storysaver.repository2

import com.renritor.storysaver.api.ApiCallback
import com.renritor.storysaver.base.ResultCallback
import com.renritor.storysaver.binding.DataState
import com.renritor.storysaver.db.entity.InstaPostEntity
import com.renritor.storysaver.model.userPost.UserPostResponse
import retrofit2.Call

/**
 * Pages one user's posts the way SavedFeedRepository pages the saved feed: a loading row (type 5)
 * while a page is on its way, the next max id from each reply, nothing more after the last page.
 * Each post gets postType (1 posts, 3 IGTV, 6 tagged).
 */
abstract class UserMediaPager<R>(private val postType: Int) {

    val items: MutableList<InstaPostEntity> = mutableListOf()
    var maxId: String? = ""
    var endReached = false

    protected abstract fun request(userId: String, maxId: String?): Call<R>

    /** The reply as items, more_available and the next max id. */
    protected abstract fun page(data: R): UserPostResponse

    private fun clearLoadingMarker() {
        if (items.isNotEmpty() && items.last().userPostType == 5) {
            items.removeAt(items.size - 1)
        }
    }

    protected fun load(refresh: Boolean, userId: String, callBack: (Resource<List<InstaPostEntity>>) -> Unit) {
        if (refresh) {
            maxId = ""
            items.clear()
            endReached = false
        }
        if (endReached) return

        items.add(InstaPostEntity(id = System.currentTimeMillis().toString(), userPostType = 5))
        callBack(Resource(DataState.Loading, ArrayList(items), null))

        request(userId, maxId).enqueue(ApiCallback(object : ResultCallback<R> {
            override fun onSuccess(data: R) {
                clearLoadingMarker()
                val response = page(data)
                response.items?.forEach { item -> item?.let { items.add(InstaPostEntity(it, postType)) } }
                if (response.moreAvailable == true) {
                    maxId = response.nextMaxId
                } else {
                    endReached = true
                }
                val list = ArrayList(items)
                callBack(Resource(if (refresh && list.isEmpty()) DataState.Empty else DataState.Success, list, null))
            }

            override fun onError(message: String, code: Int?) {
                clearLoadingMarker()
                callBack(Resource(DataState.Error(code), ArrayList(items), message))
            }
        }))
    }
}
