/*
 * Holds a JSON response that Gson parses to describe how the current account relates to another
 * one: following in each direction, pending requests, blocking, muting, restriction, privacy, the
 * bestie flag and a status string.
 */
package com.renritor.storysaver.model.friendshipResponse

import com.google.gson.annotations.SerializedName

/**
 * Each flag is a nullable Boolean that defaults to null, so a key missing from the JSON is left as
 * null, which differs from an explicit false.
 */
data class FriendshipResponse(

	@field:SerializedName("is_private")
	val isPrivate: Boolean? = null,

	@field:SerializedName("followed_by")
	val followedBy: Boolean? = null,

	@field:SerializedName("incoming_request")
	val incomingRequest: Boolean? = null,

	@field:SerializedName("is_muting_reel")
	val isMutingReel: Boolean? = null,

	@field:SerializedName("muting")
	val muting: Boolean? = null,

	@field:SerializedName("blocking")
	val blocking: Boolean? = null,

	@field:SerializedName("is_restricted")
	val isRestricted: Boolean? = null,

	@field:SerializedName("following")
	val following: Boolean? = null,

	@field:SerializedName("outgoing_request")
	val outgoingRequest: Boolean? = null,

	@field:SerializedName("is_blocking_reel")
	val isBlockingReel: Boolean? = null,

	@field:SerializedName("is_bestie")
	val isBestie: Boolean? = null,

	@field:SerializedName("status")
	val status: String? = null
)
