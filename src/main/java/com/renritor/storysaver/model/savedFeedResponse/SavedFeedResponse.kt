/*
 * Models one page of saved posts, where each SavedItem wraps its post in media. moreAvailable and
 * nextMaxId carry the paging state.
 */
package com.renritor.storysaver.model.savedFeedResponse

import com.google.gson.annotations.SerializedName
import com.renritor.storysaver.model.storyUserListResponse.ItemsItem

data class SavedFeedResponse(
    @SerializedName("items")
    val items: List<SavedItem?>? = null,

    @SerializedName("more_available")
    val moreAvailable: Boolean? = null,

    @SerializedName("next_max_id")
    val nextMaxId: String? = null
)

data class SavedItem(
    @SerializedName("media")
    val media: ItemsItem? = null
)
