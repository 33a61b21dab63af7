/*
 * Loads the users who have stories, and one user's stories, through InstaService, sorting each
 * result newest first. The user list goes to a function that takes a Resource of DataState, list
 * and message, so failures keep the HTTP code inside DataState.Error. User stories go to a
 * ResultCallback that receives only the message. Each request is enqueued through ApiCallback
 * wrapping one of the two nested callback classes.
 */
package com.renritor.storysaver.repository

import com.renritor.storysaver.api.ApiCallback
import com.renritor.storysaver.api.InstaService
import com.renritor.storysaver.base.ResultCallback
import com.renritor.storysaver.binding.DataState
import com.renritor.storysaver.repository2.Resource
import com.renritor.storysaver.db.entity.InstaPostEntity
import com.renritor.storysaver.db.entity.UserEntity
import com.renritor.storysaver.model.storyUserListResponse.StoryUserListResponse
import com.renritor.storysaver.model.userStoryResponse.UserStoryResponse

import javax.inject.Inject

class StoryRepositoryImpl @Inject constructor(
    private val instaService: InstaService
) : StoryRepository {

    override fun loadStoryUserList(callBack: (Resource<List<UserEntity>>) -> Unit) {
        instaService.getStoryUserList().enqueue(ApiCallback(StoryUserListCallback(callBack)))
    }

    override fun loadUserStories(userId: String, callBack: ResultCallback<List<InstaPostEntity>>) {
        instaService.getUserStories(userId).enqueue(ApiCallback(UserStoriesCallback(callBack)))
    }

    class StoryUserListCallback(private val callBack: (Resource<List<UserEntity>>) -> Unit) :
        ResultCallback<StoryUserListResponse> {
        override fun onError(message: String, code: Int?) {
            callBack(Resource(DataState.Error(code), null, message))
        }

        override fun onSuccess(data: StoryUserListResponse) {
            try {
                // When tray is null, the let block is skipped and callBack is not invoked at all,
                // so the caller gets neither success nor error.
                data.tray?.let {
                    val newData: MutableList<UserEntity> = mutableListOf()
                    it.forEach { storyUser ->
                        storyUser?.let {
                            newData.add(UserEntity(storyUser))
                        }
                    }
                    callBack(
                        Resource(
                            DataState.Success,
                            newData.sortedWith(StoryUserComparator()),
                            null
                        )
                    )
                }
            } catch (ex: Exception) {
                // A conversion failure is reported with code 0 and the exception's message, which
                // may be null.
                callBack(Resource(DataState.Error(0), null, ex.message))
            }
        }

        /**
         * Sorts users by latestStoryTime, descending, by comparing o2 with o1. Users with a null
         * time end up last.
         */
        class StoryUserComparator<T> : Comparator<T> {
            override fun compare(o1: T?, o2: T?): Int {
                o1 as UserEntity
                o2 as UserEntity
                return compareValues(
                    o2.latestStoryTime, o1.latestStoryTime
                )
            }
        }
    }

    class UserStoriesCallback(private val callBack: ResultCallback<List<InstaPostEntity>>) :
        ResultCallback<UserStoryResponse> {

        override fun onError(message: String, code: Int?) {
            callBack.onError(message)
        }

        override fun onSuccess(data: UserStoryResponse) {
            try {
                // As with tray above, a null items list means no callback is made.
                data.items?.let {
                    val newData: MutableList<InstaPostEntity> = mutableListOf()
                    it.forEach { storyItem ->
                        storyItem?.let {
                            newData.add(InstaPostEntity(storyItem, 2))
                        }
                    }
                    callBack.onSuccess(newData.sortedWith(UserStoryComparator()))
                }
            } catch (ex: Exception) {
                callBack.onError("")
            }
        }

        /**
         * Orders stories by date descending, with null dates last, the same way as the highlight
         * comparators.
         */
        class UserStoryComparator<T> : Comparator<T> {
            override fun compare(o1: T?, o2: T?): Int {
                o1 as InstaPostEntity
                o2 as InstaPostEntity
                return compareValues(o2.date, o1.date)
            }
        }
    }
}
