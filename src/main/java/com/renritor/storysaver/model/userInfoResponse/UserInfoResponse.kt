package com.renritor.storysaver.model.userInfoResponse

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.renritor.storysaver.model.storyUserListResponse.Hashtag
import com.renritor.storysaver.model.storyUserListResponse.User
import kotlinx.android.parcel.Parcelize

data class UserInfoResponse(
    @SerializedName("user")
    val user: User? = null
)

@Parcelize
data class BioWithEntities(
    @SerializedName("raw_text")
    val rawText: String? = null,

    @SerializedName("entities")
    val entities: List<EntitiesItem?>? = null
) : Parcelable

/**
 * One mention or hashtag of a bio; the one that is absent stays an empty object.
 */
@Parcelize
data class EntitiesItem(
    @SerializedName("user")
    val user: User = User(),

    @SerializedName("hashtag")
    val hashtag: Hashtag = Hashtag()
) : Parcelable

/**
 * isSelected is local state of the size picker, not part of the response.
 */
@Parcelize
data class HdProfilePicVersionsItem(
    @SerializedName("url")
    val url: String? = null,

    @SerializedName("width")
    val width: Int? = null,

    @SerializedName("height")
    val height: Int? = null,

    var isSelected: Boolean = false
) : Parcelable
