/*
 * Holds the state of a user detail screen and forwards its actions to the repositories. The state
 * covers the user entity, the fetched user resource, friendship status, selection mode and
 * selected posts, and the chosen HD profile picture. The screen's Menu is kept here so the
 * favourite icon and item visibility can be changed from the view model. Lookups by user id take
 * the entity's userId first, then the fetched user's pk, then an empty string.
 * loadProfilePicAndUser fills both sources, so it needs to run before the other loads.
 */
package com.renritor.storysaver.ui.userDetail

import android.content.Context
import android.view.Menu
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renritor.storysaver.R
import com.renritor.storysaver.base.ResultCallback
import com.renritor.storysaver.repository2.Resource
import com.renritor.storysaver.db.entity.HighlightItem
import com.renritor.storysaver.db.entity.InstaPostEntity
import com.renritor.storysaver.db.entity.UserEntity
import com.renritor.storysaver.model.friendshipResponse.FriendshipResponse
import com.renritor.storysaver.model.storyUserListResponse.User
import com.renritor.storysaver.model.userInfoResponse.HdProfilePicVersionsItem
import com.renritor.storysaver.repository.AppFeatureRepository
import com.renritor.storysaver.repository.DownloadController
import com.renritor.storysaver.repository.HighlightRepository
import com.renritor.storysaver.repository.SessionStore
import com.renritor.storysaver.repository.UserRepositoryContract
import com.renritor.storysaver.tutorial.guide.core.TutorialHelper
import com.renritor.storysaver.ui.userDetail.highlights.TimelineAdapter
import com.renritor.storysaver.utils.AnalyticsEvents
import java.util.ArrayList
import javax.inject.Inject

class UserDetailViewModel @Inject constructor(
    private val appFeatureRepo: AppFeatureRepository,
    private val appUserRepo: SessionStore,
    private val userRepo: UserRepositoryContract,
    private val highlightRepo: HighlightRepository,
    private val downloadRepo: DownloadController,
    private val context: Context
) : ViewModel() {

    /**
     * This must be set by the screen; while it is null, updateFavoriteIcon and
     * updateMenuVisibility change nothing.
     */
    var menu: Menu?=null
    val user = ObservableField<UserEntity?>()

    var username :String?=null
    var userType = 3
    val friendship = MutableLiveData<FriendshipResponse>()

    val userLiveData = MutableLiveData<Resource<User>>()
    val selectedMode = ObservableField<Boolean>(false)
    val selectedPosts: MutableList<InstaPostEntity> = ArrayList()
    val selectedProfilePic = ObservableField<HdProfilePicVersionsItem?>()
    var isBlocked: Boolean = false
    var position: Int = 0
    var downloadLabel:String = "Download"

    var fromCache = false

    var gridMode = TimelineAdapter.MODE_PICTURE

    fun updateFavoriteIcon(){
        // The filled icon needs a present user whose isFavorite is not false; a null user or a
        // false flag shows ic_unfavorite.
        if(user.get() != null && user.get()?.isFavorite != false){
            menu?.findItem(R.id.item_fav)?.icon =  ContextCompat.getDrawable(context, R.drawable.ic_favorite)
        }else{
            menu?.findItem(R.id.item_fav)?.icon =  ContextCompat.getDrawable(context, R.drawable.ic_unfavorite)
        }
    }
    fun addHighlights(highlighter: TutorialHelper?, list: List<HighlightItem>) {
        appFeatureRepo.addHighlights(highlighter,list)
    }

    fun downloadPosts(selectedPostList: List<InstaPostEntity>) {
        downloadRepo.addDownloadList(selectedPostList)
    }

    fun addFavorite() {
        // Toggles through toggleFollow with the current entity, which may still be null, and then
        // logs the click.
        userRepo.toggleFollow(user.get())
        AnalyticsEvents.logClick("UserDetail","AddFavorite")
    }

    fun updateMenuVisibility() {
        // selectedMode starts as false, and the !! calls assume it is never set to null. In
        // selection mode only cancel and select-all are shown; outside it those two are hidden and
        // the other five items are shown.
        menu?.findItem(R.id.item_download_pp)?.isVisible = !selectedMode.get()!!
        menu?.findItem(R.id.item_cancel)?.isVisible = selectedMode.get()!!
        menu?.findItem(R.id.item_select_all)?.isVisible = selectedMode.get()!!
        menu?.findItem(R.id.item_fav)?.isVisible = !selectedMode.get()!!
        menu?.findItem(R.id.item_change_grid)?.isVisible = !selectedMode.get()!!
        menu?.findItem(R.id.item_share)?.isVisible = !selectedMode.get()!!
        menu?.findItem(R.id.item_show_on_instagram)?.isVisible = !selectedMode.get()!!
    }

    val currentUsername: String? get() {
        return appUserRepo.getCurrentSession()?.userName
    }

    val storedUser: LiveData<UserEntity> get() {
        // The id is resolved on each access, so a LiveData obtained before either source is set is
        // requested with an empty id.
        val uid = user.get()?.userId ?:userLiveData.value?.data?.pk?:""
        return userRepo.getUserById(uid)
    }

    fun loadFriendship() {
        val uid = user.get()?.userId ?: userLiveData.value?.data?.pk?:""
        userRepo.fetchFriendshipStatus(uid,  object : ResultCallback<FriendshipResponse> {
            override fun onSuccess(data: FriendshipResponse) {
                friendship.value = data
            }
            // Errors are ignored, so friendship keeps its previous value on failure.
            override fun onError(message: String, code: Int?) {
            }

        })
    }

    fun fetchHighlightPosts(callBack: (List<InstaPostEntity>) -> Unit) {
        val uid = user.get()?.userId ?: userLiveData.value?.data?.pk?:""
        // The lambda is wrapped so that only successful loads reach it.
        highlightRepo.loadUserHighlights(uid, ListCallbackAdapter(callBack))
    }

    fun loadHdProfilePics(){
        val uid = user.get()?.userId ?: userLiveData.value?.data?.pk?:""
        // Unlike loadProfilePicAndUser, this leaves user untouched and refreshes only the resource
        // and the preselected picture.
        appUserRepo.refreshUser(uid) {
            // The first HD version is flagged selected before it is published, so
            // ProfilePicSizeAdapter draws it with the selected background. It is null when there
            // are no versions.
            val item = it.data?.hdProfilePicVersions?.firstOrNull()
            item?.isSelected = true
            // The selection is set before userLiveData is posted, so observers of the resource
            // find it already in place.
            selectedProfilePic.set(item)
            userLiveData.value = it
        }
    }

    fun loadProfilePicAndUser() {
        // Replaces user with an entity built from the fetched user. It is set before the
        // user is posted, so later uid lookups use this entity.
        appUserRepo.fetchUser(username?:"") {
            val item = it.data?.hdProfilePicVersions?.firstOrNull()
            item?.isSelected = true
            selectedProfilePic.set(item)
            user.set(UserEntity(it.data))
            userLiveData.value = it
        }
    }

}
