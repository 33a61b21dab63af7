/*
 * Top-level tag feed payload whose items and rankedItems both use ItemsItem, with an optional
 * nested Story and nullable nextMaxId and moreAvailable fields.
 */
package com.renritor.storysaver.model.tagFeedResponse

import com.renritor.storysaver.model.storyUserListResponse.ItemsItem

data class TagFeedResponse(

    val rankedItems: List<ItemsItem>? = null,

    val moreAvailable: Boolean? = null,

    val autoLoadMoreEnabled: Boolean? = null,

    val nextMaxId: String? = null,

    val items: List<ItemsItem>? = null,

    val numResults: Int? = null,

    val story: Story? = null,

    val status: String? = null
)
