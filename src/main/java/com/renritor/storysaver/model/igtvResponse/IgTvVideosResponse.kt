/*
 * Models one page of a user's video list. Items reuse the story ItemsItem, and moreAvailable and
 * maxId carry the paging state.
 */
package com.renritor.storysaver.model.igtvResponse

import com.google.gson.annotations.SerializedName
import com.renritor.storysaver.model.storyUserListResponse.ItemsItem

data class IgTvVideosResponse(
    @SerializedName("items")
    val items: List<ItemsItem?>? = null,

    @SerializedName("more_available")
    val moreAvailable: Boolean? = null,

    @SerializedName("max_id")
    val maxId: String? = null,

    @SerializedName("user_dict")
    val userDict: UserDict? = null
)
