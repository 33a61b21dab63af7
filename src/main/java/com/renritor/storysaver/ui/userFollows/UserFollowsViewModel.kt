/*
 * Holds the state of one follows list and forwards loads and follow toggles to the repositories.
 * The caller sets followsType, selectedUser and searchQuery, calls createPagingState, and then
 * calls loadUsers, whose result is posted to usersResult from the repository callback. Callers set
 * resetPaging before each load to choose between restarting and continuing, and read isLoading to
 * avoid overlapping requests.
 */
package com.renritor.storysaver.ui.userFollows

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renritor.storysaver.binding.DataState
import com.renritor.storysaver.db.entity.UserEntity
import com.renritor.storysaver.model.storyUserListResponse.User
import com.renritor.storysaver.repository.FollowsRepository
import com.renritor.storysaver.repository.UserRepositoryContract
import com.renritor.storysaver.repository2.Resource
import com.renritor.storysaver.repository2.UserFollowsSource
import javax.inject.Inject

class UserFollowsViewModel @Inject constructor(private val followsRepo: FollowsRepository,
                                               private val userRepo: UserRepositoryContract) : ViewModel() {

    private val _status = ObservableField<DataState>(DataState.Empty)
    private var followsPagingState: UserFollowsSource? = null
    val selectedUser = ObservableField<User>()
    val usersResult = MutableLiveData<Resource<List<UserEntity>>>()
    val searchQuery = ObservableField("")

    var followsType = 1
    var initSelectedTab = 1
    var isLoading = false
    var resetPaging = true

    override fun onCleared() {
        super.onCleared()
        followsPagingState = null
    }

    val status: ObservableField<DataState>
        get() = _status

    val users: LiveData<List<UserEntity>>
        get() = userRepo.getFollowedUsers()

    fun createPagingState() {
        followsPagingState = followsRepo.createPagingSource()
    }

    fun loadUsers() {
        // Set here and cleared only by the usersResult observer once a result that is not Loading
        // arrives.
        isLoading = true
        followsRepo.fetchUserFollows(
                type = followsType,
                pagingState = followsPagingState,
                resetCursor = resetPaging,
                userId = selectedUser.get()?.pk,
                query = searchQuery.get(),
                callback = {
                    usersResult.postValue(it)
                })
    }

    fun toggleFollow(item: UserEntity) {
        userRepo.toggleFollow(item)
    }
}
