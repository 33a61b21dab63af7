package com.renritor.storysaver.model.userFollowsResponse

import com.google.gson.annotations.SerializedName
import com.renritor.storysaver.model.storyUserListResponse.User

/**
 * nextMaxId is the cursor of the next page; absent on the last page.
 */
data class UserFollowsResponse(
    @SerializedName("users")
    val users: List<User?>? = null,

    @SerializedName("next_max_id")
    val nextMaxId: String? = null
)
