/*
 * Models a user that Gson fills and that is parcelled by hand. The secondary constructor must read
 * the fourteen fields in exactly the order writeToParcel writes them, with matching calls, and
 * CREATOR hands unparceling to that constructor.
 */
package com.renritor.storysaver.model.storyUserListResponse

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.renritor.storysaver.model.userInfoResponse.BioWithEntities
import com.renritor.storysaver.model.userInfoResponse.HdProfilePicVersionsItem

/**
 * Written by hand rather than with @Parcelize so that Kotlin callers can reach User.CREATOR.
 */
data class User(
    @SerializedName("pk")
    val pk: String? = null,

    @SerializedName("username")
    val username: String? = null,

    @SerializedName("full_name")
    val fullName: String? = null,

    @SerializedName("profile_pic_url")
    val profilePicUrl: String? = null,

    @SerializedName("is_verified")
    val isVerified: Boolean? = null,

    @SerializedName("is_private")
    val isPrivate: Boolean? = null,

    @SerializedName("follower_count")
    val followerCount: Long? = null,

    @SerializedName("following_count")
    val followingCount: Long? = null,

    @SerializedName("media_count")
    val mediaCount: Int? = null,

    @SerializedName("biography_with_entities")
    val bio: BioWithEntities? = null,

    @SerializedName("external_url")
    val url: String? = null,

    @SerializedName("hd_profile_pic_versions")
    val hdProfilePicVersions: List<HdProfilePicVersionsItem?>? = null,

    @SerializedName("latest_reel_media")
    val latestReelMedia: Long? = null,

    @SerializedName("friendship_status")
    val friendshipStatus: FriendshipStatus? = null
) : Parcelable {

    /**
     * readValue and writeValue carry Boolean?, Long? and Int? because they record null, which the
     * primitive readers cannot. The as? casts give null instead of throwing. Reading in a
     * different order from writeToParcel shifts every later field.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readParcelable(BioWithEntities::class.java.classLoader),
        parcel.readString(),
        parcel.readArrayList(HdProfilePicVersionsItem::class.java.classLoader) as? List<HdProfilePicVersionsItem?>,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readParcelable(FriendshipStatus::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pk)
        parcel.writeString(username)
        parcel.writeString(fullName)
        parcel.writeString(profilePicUrl)
        // A null isVerified is written as a null marker and reads back as null, not false.
        parcel.writeValue(isVerified)
        parcel.writeValue(isPrivate)
        // Longs go through writeValue too, so 0L and null stay distinct after the round trip.
        parcel.writeValue(followerCount)
        parcel.writeValue(followingCount)
        parcel.writeValue(mediaCount)
        // writeParcelable writes a null marker for a null bio, and readParcelable then returns
        // null.
        parcel.writeParcelable(bio, flags)
        parcel.writeString(url)
        // writeList writes each entry with writeValue, so the HdProfilePicVersionsItem entries use
        // their own Parcelable code. A null list writes -1, and readArrayList returns null for it.
        parcel.writeList(hdProfilePicVersions)
        parcel.writeValue(latestReelMedia)
        parcel.writeParcelable(friendshipStatus, flags)
    }

    /**
     * No file descriptors are written, so this returns 0.
     */
    override fun describeContents(): Int = 0

    /**
     * The companion is named CREATOR, so Android finds it as the static field it looks up when
     * unparceling.
     */
    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User = User(parcel)

        /**
         * Parcel uses this when reading User arrays; every slot starts as null.
         */
        override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
    }
}
