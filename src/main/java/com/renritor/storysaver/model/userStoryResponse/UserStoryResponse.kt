/*
 * Gson target for a user's stories reply: the items array, whose entries may themselves be null.
 */
package com.renritor.storysaver.model.userStoryResponse

import com.google.gson.annotations.SerializedName
import com.renritor.storysaver.model.storyUserListResponse.ItemsItem

data class UserStoryResponse(
    @SerializedName("items")
    val items: List<ItemsItem?>? = null
)
