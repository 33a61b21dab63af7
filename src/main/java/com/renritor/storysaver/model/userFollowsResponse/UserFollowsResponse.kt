package com.renritor.storysaver.model.userFollowsResponse

import com.google.gson.annotations.SerializedName
import com.renritor.storysaver.model.storyUserListResponse.User

/**
 * max_id is the cursor of the next page; absent on the last page.
 */
data class UserFollowsResponse(
    @SerializedName("users")
    val users: List<User?>? = null,

    @SerializedName("next_max_id")
    val max_id: String? = null
)
