package com.renritor.storysaver.ui.userDetail

import android.content.Context
import android.view.Menu
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renritor.storysaver.R
import com.renritor.storysaver.base.Callback2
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

    var menu: Menu?=null
    val favoriteState = ObservableField<UserEntity?>()

    var username :String?=null
    var gridColumns = 3
    val friendshipLiveData = MutableLiveData<FriendshipResponse>()

    val userLiveData = MutableLiveData<Resource<User>>()
    val loadingState = ObservableField<Boolean>(false)
    val selectedPosts: MutableList<InstaPostEntity> = ArrayList()
    val selectedProfilePic = ObservableField<HdProfilePicVersionsItem?>()
    var isSelectionMode: Boolean = false
    var position: Int = 0
    var downloadLabel:String = "Download"

    var fromCache = false

    // The names the profile screen reads these under.
    val user get() = favoriteState
    val selectedMode get() = loadingState
    val friendship get() = friendshipLiveData
    val isFromCache get() = fromCache

    var highlightLimit =11

    /**
     * Shows the filled icon when an entity exists and isFavorite is true or null. Does nothing
     * while menu is null.
     */
    fun updateFavoriteIcon(){
        if(favoriteState.get() != null && favoriteState.get()?.isFavorite != false){
            menu?.findItem(R.id.item_fav)?.icon =  ContextCompat.getDrawable(context, R.drawable.ic_favorite)
        }else{
            menu?.findItem(R.id.item_fav)?.icon =  ContextCompat.getDrawable(context, R.drawable.ic_unfavorite)
        }
    }
    fun addHighlights(highlighter: TutorialHelper?, list: List<HighlightItem>) {
        appFeatureRepo.addHighlights(highlighter,list)
    }

    fun downloadPosts(selectePostList: List<InstaPostEntity>) {
        downloadRepo.addDownloadList(selectePostList)
    }

    fun addFavorite() {
        userRepo.toggleFollow(favoriteState.get())
        AnalyticsEvents.logClick("UserDetail","AddFavorite")
    }

    /**
     * Cancel and select-all are shown exactly when the other items are hidden, and the other way
     * round.
     */
    fun updateMenuVisibility() {
        menu?.findItem(R.id.item_download_pp)?.isVisible = !loadingState.get()!!
        menu?.findItem(R.id.item_cancel)?.isVisible = loadingState.get()!!
        menu?.findItem(R.id.item_select_all)?.isVisible = loadingState.get()!!
        menu?.findItem(R.id.item_fav)?.isVisible = !loadingState.get()!!
        menu?.findItem(R.id.item_change_grid)?.isVisible = !loadingState.get()!!
        menu?.findItem(R.id.item_share)?.isVisible = !loadingState.get()!!
        menu?.findItem(R.id.item_show_on_instagram)?.isVisible = !loadingState.get()!!
    }

    val currentUsername: String? get() {
        return appUserRepo.getCurrentSession()?.userName
    }

    val userHighlights: LiveData<UserEntity> get() {
        // The stored entity's userId takes priority over the loaded user's pk.
        val uid = favoriteState.get()?.userId ?:userLiveData.value?.data?.pk?:""
        return userRepo.getUserById(uid)
    }

    fun loadFriendship() {
        val uid = favoriteState.get()?.userId ?: userLiveData.value?.data?.pk?:""
        userRepo.fetchFriendshipStatus(uid,  object : Callback2<FriendshipResponse> {
            override fun onSuccess(data: FriendshipResponse) {
                friendshipLiveData.value = data
            }
            override fun onError(message: String, code: Int?) {
            }

        })
    }

    fun fetchHighlightPosts(callBack: (List<InstaPostEntity>) -> Unit) {
        val uid = favoriteState.get()?.userId ?: userLiveData.value?.data?.pk?:""
        highlightRepo.loadUserHighlights(uid, ListCallbackAdapter(callBack))
    }

    fun loadHdProfilePics(){
        val uid = favoriteState.get()?.userId ?: userLiveData.value?.data?.pk?:""
        // Marks the first picture version as selected and publishes it before posting the user, so
        // userLiveData observers see the selection already set.
        appUserRepo.refreshUser(uid) {
            val item = it.data?.hdProfilePicVersions?.firstOrNull()
            item?.isSelected = true
            selectedProfilePic.set(item)
            userLiveData.value = it
        }
    }

    fun loadProfilePicAndUser() {
        // Replaces favoriteState with an entity built from the fetched user. It is set before the
        // user is posted, so later uid lookups use this entity.
        appUserRepo.fetchUser(username?:"") {
            val item = it.data?.hdProfilePicVersions?.firstOrNull()
            item?.isSelected = true
            selectedProfilePic.set(item)
            favoriteState.set(UserEntity(it.data))
            userLiveData.value = it
        }
    }

}
