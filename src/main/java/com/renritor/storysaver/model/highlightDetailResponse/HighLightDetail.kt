package com.renritor.storysaver.model.highlightDetailResponse

import com.google.gson.annotations.SerializedName
import com.renritor.storysaver.model.storyUserListResponse.ItemsItem
import com.renritor.storysaver.model.storyUserListResponse.User

/**
 * One highlight reel of feed/reels_media.
 */
data class HighLightDetail(
    @SerializedName("items")
    val items: List<ItemsItem?>? = null,

    @SerializedName("user")
    val user: User? = null
)
