/*
 * Holds the Gson models for a page of a user's posts and for the parts of a post: caption,
 * carousel entries with their image and video versions, and tagged users. None of them is
 * Parcelable, and every field may be null.
 */
package com.renritor.storysaver.model.userPost

import com.google.gson.annotations.SerializedName
import com.renritor.storysaver.model.storyUserListResponse.ImageVersions2
import com.renritor.storysaver.model.storyUserListResponse.ItemsItem
import com.renritor.storysaver.model.storyUserListResponse.User
import com.renritor.storysaver.model.storyUserListResponse.VideoVersionsItem

/**
 * One page of posts; nextMaxId asks for the page after it.
 */
data class UserPostResponse(
    @SerializedName("items")
    val items: List<ItemsItem?>? = null,

    @SerializedName("more_available")
    val moreAvailable: Boolean? = null,

    @SerializedName("next_max_id")
    val nextMaxId: String? = null
)

data class Caption(
    @SerializedName("text")
    val text: String? = null
)

/**
 * videoVersions has a non-null element type, but null JSON entries still get through because Gson
 * ignores Kotlin nullability.
 */
data class CarouselMediaItem(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("media_type")
    val mediaType: Int? = null,

    @SerializedName("image_versions2")
    val imageVersions2: ImageVersions2? = null,

    @SerializedName("video_versions")
    val videoVersions: List<VideoVersionsItem>? = null
)

/**
 * The JSON key is "in", a Kotlin keyword, so the field is named inItem instead.
 */
data class UserTags(
    @SerializedName("in")
    val inItem: List<UserTagItem?>? = null
)

data class UserTagItem(
    @SerializedName("user")
    val user: User? = null
)
