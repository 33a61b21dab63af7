/*
 * Backs one search tab. Result lists are MutableLiveData, while recent and favourite lists come
 * straight from the repositories' LiveData. The ObservableFields query and resultsVisible feed the
 * layout. searchUsers and searchTags share search(): it trims the text, stores it as query,
 * recomputes resultsVisible, clears results for empty text, and otherwise asks MediaQueryService,
 * keeping the reply only if the query has not changed since. The remaining methods forward row
 * actions to the user and tag repositories.
 */
package com.renritor.storysaver.ui.search.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renritor.storysaver.base.ResultCallback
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
    /**
     * Holds the trimmed text of the latest search, not the raw typing. The stale-reply check in
     * search compares against it.
     */
    val query = ObservableField("")
    /** The recent searches are shown: the query is empty and there are some. */
    val resultsVisible = ObservableField(false)
    /**
     * Neither result list has a starting value, so observers get nothing until the first search.
     */
    val users = MutableLiveData<List<UserEntity>>()
    val tags = MutableLiveData<List<TagEntity>>()
    /**
     * All four are fetched once, when the view model is built.
     */
    val recentUsers: LiveData<List<UserEntity>> = userRepo.getAllUsers()
    val recentTags: LiveData<List<TagEntity>> = tagRepo.getAllTags()
    val favoriteUsers: LiveData<List<UserEntity>> = userRepo.getFollowedUsers()
    val favoriteTags: LiveData<List<TagEntity>> = tagRepo.getFollowedTags()
    /**
     * Every failed search sets this, including replies for a query that is no longer current.
     */
    val error = MutableLiveData<String>()

    /** The tag tab's name for resultsVisible. */
    fun getShowEmptyState() = resultsVisible

    /**
     * True only for an empty or null query with at least one recent entry. For example, "" with 3
     * recents gives true, and "cat" gives false whatever the count.
     */
    fun showRecent(recentCount: Int) = resultsVisible.set(query.get().isNullOrEmpty() && recentCount > 0)

    fun searchUsers(text: String, recentCount: Int) = search(text, recentCount, users, searchRepo::searchUsers)

    fun searchTags(text: String, recentCount: Int) = search(text, recentCount, tags, searchRepo::searchTags)

    /** Results for the trimmed text, kept only while it is still the query. */
    private fun <T> search(
        text: String,
        recentCount: Int,
        results: MutableLiveData<List<T>>,
        load: (String, ResultCallback<List<T>>) -> Unit
    ) {
        // For example, "  cat " becomes "cat", and "   " becomes empty.
        val trimmed = text.trim()
        // Set before showRecent, which reads the new query.
        query.set(trimmed)
        showRecent(recentCount)
        // No service call is made. A reply still pending for earlier text is then dropped, because
        // "" no longer matches it.
        if (trimmed.isEmpty()) return results.setValue(emptyList())
        load(trimmed, object : ResultCallback<List<T>> {
            override fun onSuccess(data: List<T>) {
                // For example, "ca" is sent and then "cat"; if the reply for "ca" arrives after
                // the query became "cat", it is dropped.
                if (trimmed == query.get()) results.value = data
            }

            override fun onError(message: String, code: Int?) = error.setValue(message)
        })
    }

    fun openUser(user: UserEntity) = userRepo.addRecentSearch(user)

    fun openTag(tag: TagEntity) = tagRepo.addRecentSearch(tag)

    fun toggleFavorite(user: UserEntity) = userRepo.toggleFollow(user)

    fun toggleFavorite(tag: TagEntity) = tagRepo.toggleTag(tag)

    /**
     * Clears isLatestSearch on the caller's entity itself before passing it on.
     */
    fun removeRecent(user: UserEntity) = userRepo.removeRecentSearch(user.apply { isLatestSearch = false })

    fun clearRecentUsers() = userRepo.purgeUnfollowedUsers()

    fun clearRecentTags() = tagRepo.clearUnfollowedTags()
}
