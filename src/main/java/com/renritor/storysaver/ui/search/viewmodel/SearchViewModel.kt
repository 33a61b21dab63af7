package com.renritor.storysaver.ui.search.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renritor.storysaver.base.Callback2
import com.renritor.storysaver.db.entity.TagEntity
import com.renritor.storysaver.db.entity.UserEntity
import com.renritor.storysaver.repository.MediaQueryService
import com.renritor.storysaver.repository.TagRepository
import com.renritor.storysaver.repository.UserRepositoryContract
import javax.inject.Inject

/**
 * One search tab (users or tags): results for a non-empty query, else the recent searches. An
 * empty query asks the service nothing.
 */
class SearchViewModel @Inject constructor(
    private val searchRepo: MediaQueryService,
    private val userRepo: UserRepositoryContract,
    private val tagRepo: TagRepository
) : ViewModel() {
    val query = ObservableField("")
    /** The recent searches are shown: the query is empty and there are some. */
    val resultsVisible = ObservableField(false)
    val users = MutableLiveData<List<UserEntity>>()
    val tags = MutableLiveData<List<TagEntity>>()
    val recentUsers: LiveData<List<UserEntity>> = userRepo.getAllUsers()
    val recentTags: LiveData<List<TagEntity>> = tagRepo.getAllTags()
    val favoriteUsers: LiveData<List<UserEntity>> = userRepo.getFollowedUsers()
    val favoriteTags: LiveData<List<TagEntity>> = tagRepo.getFollowedTags()
    val error = MutableLiveData<String>()

    /** The tag tab's name for resultsVisible. */
    fun getShowEmptyState() = resultsVisible

    fun showRecent(recentCount: Int) = resultsVisible.set(query.get().isNullOrEmpty() && recentCount > 0)

    fun searchUsers(text: String, recentCount: Int) {
        query.set(text.trim())
        showRecent(recentCount)
        if (query.get().isNullOrEmpty()) return users.setValue(emptyList())
        searchRepo.loadStories(text.trim(), object : Callback2<List<UserEntity>> {
            override fun onSuccess(data: List<UserEntity>) {
                if (text.trim() == query.get()) users.value = data
            }

            override fun onError(message: String, code: Int?) = error.setValue(message)
        })
    }

    fun searchTags(text: String, recentCount: Int) {
        query.set(text.trim())
        showRecent(recentCount)
        if (query.get().isNullOrEmpty()) return tags.setValue(emptyList())
        searchRepo.loadHighlights(text.trim(), object : Callback2<List<TagEntity>> {
            override fun onSuccess(data: List<TagEntity>) {
                if (text.trim() == query.get()) tags.value = data
            }

            override fun onError(message: String, code: Int?) = error.setValue(message)
        })
    }

    fun openUser(user: UserEntity) = userRepo.markFollowed(user)

    fun openTag(tag: TagEntity) = tagRepo.followTag(tag)

    fun toggleFavorite(user: UserEntity) = userRepo.toggleFollow(user)

    fun toggleFavorite(tag: TagEntity) = tagRepo.toggleTag(tag)

    fun removeRecent(user: UserEntity) = userRepo.setFollowState(user.apply { isLatestSearch = false })

    fun clearRecentUsers() = userRepo.purgeUnfollowedUsers()

    fun clearRecentTags() = tagRepo.clearUnfollowedTags()
}
