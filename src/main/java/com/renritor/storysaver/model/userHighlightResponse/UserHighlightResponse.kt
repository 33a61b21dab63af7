/*
 * Gson model of a highlight response: a tray of nullable TrayItem entries, an empty-state flag and
 * a status string, all defaulting to null.
 */
package com.renritor.storysaver.model.userHighlightResponse

import com.google.gson.annotations.SerializedName
import com.renritor.storysaver.model.storyUserListResponse.TrayItem

data class UserHighlightResponse(

    @SerializedName("tray")
    val tray: List<TrayItem?>? = null,

    @SerializedName("show_empty_state")
    val showEmptyState: Boolean? = null,

    @SerializedName("status")
    val status: String? = null
)
