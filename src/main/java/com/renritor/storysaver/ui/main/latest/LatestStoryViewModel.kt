/*
 * Loads the story-tray accounts into storyUsers and mirrors each load's state in loadingState,
 * which moves to Loading at the start and to the result's state when it arrives. Favourites come
 * straight from the user repository as LiveData.
 */
package com.renritor.storysaver.ui.main.latest

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renritor.storysaver.binding.DataState
import com.renritor.storysaver.db.entity.UserEntity
import com.renritor.storysaver.repository.StoryRepository
import com.renritor.storysaver.repository.UserRepositoryContract
import com.renritor.storysaver.repository2.Resource
import javax.inject.Inject

/** The story tray: the accounts with current stories, and the favourite marks on them. */
class LatestStoryViewModel @Inject constructor(
    private val storyRepo: StoryRepository,
    private val userRepo: UserRepositoryContract
) : ViewModel() {
    val loadingState = ObservableField<DataState>(DataState.Empty)
    val storyUsers = MutableLiveData<Resource<List<UserEntity>>>()
    val favoriteUsers: LiveData<List<UserEntity>> = userRepo.getFollowedUsers()

    fun loadStoryUsers() {
        loadingState.set(DataState.Loading)
        storyRepo.loadStoryUserList {
            loadingState.set(it.state)
            // setValue requires the main thread, so the repository's callback has to arrive on it.
            storyUsers.value = it
        }
    }

    fun toggleFavorite(user: UserEntity) = userRepo.toggleFollow(user)
}
