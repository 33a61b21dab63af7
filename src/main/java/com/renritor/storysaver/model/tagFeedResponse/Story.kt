/*
 * Describes one reel in a tag feed: its owner as a TagInfo, several permission flags, and its
 * media as ItemsItem entries shared with the story user list model.
 */
package com.renritor.storysaver.model.tagFeedResponse

import com.renritor.storysaver.model.storyUserListResponse.ItemsItem

/**
 * Every property defaults to null, so any absent field simply stays null.
 */
data class Story(

	val owner: TagInfo? = null,

	val isSensitiveVerticalAd: Boolean? = null,

	val seen: Int? = null,

	val canGifQuickReply: Boolean? = null,

	val expiringAt: Int? = null,

	val canReply: Boolean? = null,

	val prefetchCount: Int? = null,

	val uniqueIntegerReelId: Long? = null,

	val id: String? = null,

	val latestReelMedia: Int? = null,

	val canReshare: Boolean? = null,

	val reelType: String? = null,

	val items: List<ItemsItem>? = null,

	val muted: Boolean? = null
)
