/*
 * Room stores the first nine properties as columns. viewType, isPrivate and isFollowing are
 * @Ignore and live only in memory or in a parcel. The secondary constructors build entities from
 * API models, and getId and getProfilePicUrl return userId and profilePic under other names.
 */
package com.renritor.storysaver.db.entity

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.renritor.storysaver.model.storyUserListResponse.TrayItem
import com.renritor.storysaver.model.storyUserListResponse.User
import kotlinx.android.parcel.Parcelize

/**
 * A user met in search, stories or follows lists; favourites and recent searches are kept in the
 * `User` table. viewType 5 marks the loading row of a paged list.
 */
@Parcelize
@Entity(tableName = "User")
data class UserEntity(
    @PrimaryKey var userId: String = "",
    var userName: String? = null,
    var fullName: String? = null,
    var profilePic: String? = null,
    var latestStoryTime: Long? = null,
    var isFavorite: Boolean = false,
    var isLatestSearch: Boolean = false,
    var lastClickTime: Long = 0,
    var isVerified: Boolean = false,
    @Ignore var viewType: Int = 1,
    @Ignore var isPrivate: Boolean? = null,
    @Ignore var isFollowing: Boolean? = null
) : Parcelable {

    /**
     * A null user gives an empty userId and null fields; isVerified is true only when the API flag
     * is true, so a null flag counts as false.
     */
    constructor(user: User?) : this(
        userId = user?.pk ?: "",
        userName = user?.username,
        fullName = user?.fullName,
        profilePic = user?.profilePicUrl,
        latestStoryTime = user?.latestReelMedia,
        isVerified = user?.isVerified == true,
        isPrivate = user?.isPrivate,
        isFollowing = user?.friendshipStatus?.following
    )

    /**
     * The tray item's latestReelMedia replaces the value copied from its user.
     */
    constructor(item: TrayItem) : this(item.user) {
        latestStoryTime = item.latestReelMedia
    }

    constructor(id: String, viewType: Int) : this(userId = id, viewType = viewType)

    fun getId(): String = userId

    fun getProfilePicUrl(): String? = profilePic
}
