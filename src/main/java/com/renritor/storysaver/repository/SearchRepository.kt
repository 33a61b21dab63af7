/*
 * Runs user and tag searches through InstaService and turns each response into an entity list for
 * the caller's ResultCallback. Each call enqueues an ApiCallback that wraps its own nested
 * callback class. Their onError passes on only the message. Any exception during conversion
 * becomes onError with an empty message. A missing users or results list gives an empty success
 * list rather than an error.
 */
package com.renritor.storysaver.repository

import com.renritor.storysaver.api.ApiCallback
import com.renritor.storysaver.api.InstaService
import com.renritor.storysaver.base.ResultCallback
import com.renritor.storysaver.db.entity.TagEntity
import com.renritor.storysaver.db.entity.UserEntity
import com.renritor.storysaver.model.tagSearchResponse.TagSearchResponse
import com.renritor.storysaver.model.userSearchResponse.UserSearchResponse

import javax.inject.Inject

class SearchRepository @Inject constructor(
    private val instaService: InstaService
) : MediaQueryService {
    override fun searchUsers(query: String, callBack: ResultCallback<List<UserEntity>>) {
        instaService.getUserSearchList(query).enqueue(ApiCallback(UserSearchCallback(callBack)))
    }

    override fun searchTags(query: String, callBack: ResultCallback<List<TagEntity>>) {
        instaService.getTagSearchList(query).enqueue(ApiCallback(TagSearchCallback(callBack)))
    }

    class UserSearchCallback(private val callBack: ResultCallback<List<UserEntity>>) :
        ResultCallback<UserSearchResponse> {

        /**
         * The HTTP code is dropped here, because ResultCallback for the caller only receives the
         * message.
         */
        override fun onError(message: String, code: Int?) {
            callBack.onError(message)
        }

        override fun onSuccess(data: UserSearchResponse) {
            try {
                // Maps users one-to-one to UserEntity and keeps the server's order, with no
                // sorting.
                val newData: MutableList<UserEntity> = data.users?.let {
                    it.map { user -> UserEntity(user) }.toMutableList()
                } ?: mutableListOf()

                callBack.onSuccess(newData)
            } catch (ex: Exception) {
                callBack.onError("")
            }
        }
    }

    class TagSearchCallback(private val callBack: ResultCallback<List<TagEntity>>) :
        ResultCallback<TagSearchResponse> {

        override fun onError(message: String, code: Int?) {
            callBack.onError(message)
        }

        override fun onSuccess(data: TagSearchResponse) {
            try {
                val newData = mutableListOf<TagEntity>()
                // Results are already TagEntity, so they are copied as they are. The result list
                // is copied once more before it is delivered.
                data.results?.forEach {
                    newData.add(it)
                }
                callBack.onSuccess(newData.toMutableList())
            } catch (ex: Exception) {
                callBack.onError("")
            }
        }
    }
}
