/*
 * Gson target for a user search reply: the users array, null when the reply has no such key.
 */
package com.renritor.storysaver.model.userSearchResponse

import com.google.gson.annotations.SerializedName
import com.renritor.storysaver.model.storyUserListResponse.User

data class UserSearchResponse(
    @SerializedName("users")
    val users: List<User>? = null
)
