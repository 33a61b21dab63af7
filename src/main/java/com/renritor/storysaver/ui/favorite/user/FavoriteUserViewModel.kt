/*
 * Connects the favorites screen to the repository: it exposes the followed users as the favorite
 * list and passes favorite toggles through unchanged.
 */
package com.renritor.storysaver.ui.favorite.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.renritor.storysaver.db.entity.UserEntity
import com.renritor.storysaver.repository.UserRepositoryContract
import javax.inject.Inject

class FavoriteUserViewModel @Inject constructor(private val userRepository: UserRepositoryContract): ViewModel() {

    /**
     * This is a getter with no backing field, so each read calls getFollowedUsers again instead of
     * keeping one stored LiveData.
     */
    val favoriteUsers: LiveData<List<UserEntity>>
        get() = userRepository.getFollowedUsers()

    fun toggleFavorite(item: UserEntity){
        // Direction follows the stored flag: unset adds, set removes.
        userRepository.toggleFollow(item)
    }

}
