/*
 * Fetches highlight data through InstaService and turns each response into a list of
 * InstaPostEntity, ordered newest date first, for the caller's ResultCallback. Each request is
 * enqueued through an ApiCallback that wraps a ResultCallback. Its onSuccess converts the
 * response, and its onError passes on only the message. The user highlight list arrives as a
 * UserHighlightResponse. Highlight details arrive as a raw ResponseBody, which is parsed here with
 * the injected Gson. Any exception thrown during conversion reaches the caller as onError with an
 * empty message.
 */
package com.renritor.storysaver.repository

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.renritor.storysaver.api.ApiCallback
import com.renritor.storysaver.api.InstaService
import com.renritor.storysaver.base.ResultCallback
import com.renritor.storysaver.db.entity.InstaPostEntity
import com.renritor.storysaver.model.highlightDetailResponse.HighLightDetail
import com.renritor.storysaver.model.userHighlightResponse.UserHighlightResponse

import javax.inject.Inject

import okhttp3.ResponseBody

class HighlightRepositoryImpl @Inject constructor(
    private val instaService: InstaService,
    private val gson: Gson
) : HighlightRepository {
    override fun loadUserHighlights(userId: String, callBack: ResultCallback<List<InstaPostEntity>>) {
        instaService.getUserHighlights(userId).enqueue(ApiCallback(UserHighlightCallback(callBack)))
    }

    override fun loadHighlightDetails(
        highLightId: String,
        callBack: ResultCallback<List<InstaPostEntity>>
    ) {
        instaService.getHighlightDetail(highLightId)
            .enqueue(ApiCallback(object : ResultCallback<ResponseBody> {
                override fun onSuccess(data: ResponseBody) {
                    try {
                        // The "reels" object is keyed by the highlight id
                        val jsonObject = gson.fromJson(data.string(), JsonObject::class.java)
                        val all = jsonObject["reels"]
                        // If "reels" or the highlight id key is absent, the lookup yields null and
                        // asJsonObject throws, so the catch below reports an empty error message.
                        val elem = all.asJsonObject.get(highLightId)
                        val highLight: HighLightDetail =
                            gson.fromJson(elem.asJsonObject, HighLightDetail::class.java)
                        val items = highLight.items
                        val user = highLight.user
                        // Copies the highlight-level user onto every non-null item before
                        // conversion. Null items map to null and are skipped by the next loop.
                        val itemWithUser = items?.map { item ->
                            item?.apply { this.user = user }
                        }
                        val newData = mutableListOf<InstaPostEntity>()
                        itemWithUser?.forEach { item ->
                            item?.let { newData.add(InstaPostEntity(it, 4)) }
                        }
                        callBack.onSuccess(newData.sortedWith(HighlightDetailComparator()))
                    } catch (ex: Exception) {
                        callBack.onError("")
                    }
                }

                override fun onError(message: String, code: Int?) {
                    callBack.onError(message)
                }
            }))
    }

    /**
     * Orders InstaPostEntity by date descending by comparing o2 with o1. For example, dates 5 and
     * 9 give compareValues(9, 5) > 0, so 9 comes first. Null dates sort last. Any element that is
     * not an InstaPostEntity fails the cast with ClassCastException.
     */
    class HighlightDetailComparator<T> : Comparator<T> {
        override fun compare(o1: T?, o2: T?): Int {
            o1 as InstaPostEntity
            o2 as InstaPostEntity
            return compareValues(o2.date, o1.date)
        }
    }

    /**
     * Converts each non-null tray entry into an InstaPostEntity, newest first. A null tray yields
     * an empty success list, not an error.
     */
    class UserHighlightCallback(private val callBack: ResultCallback<List<InstaPostEntity>>) :
        ResultCallback<UserHighlightResponse> {

        override fun onError(message: String, code: Int?) {
            callBack.onError(message)
        }

        override fun onSuccess(data: UserHighlightResponse) {
            try {
                val newData = mutableListOf<InstaPostEntity>()
                data.tray?.forEach {
                    it?.let {
                        newData.add(InstaPostEntity(it))
                    }
                }
                callBack.onSuccess(newData.sortedWith(UserHighlightComparator()))
            } catch (ex: Exception) {
                callBack.onError("")
            }
        }

        class UserHighlightComparator<T> : Comparator<T> {
            override fun compare(o1: T?, o2: T?): Int {
                o1 as InstaPostEntity
                o2 as InstaPostEntity
                return compareValues(o2.date, o1.date)
            }
        }
    }
}
