/*
 * Holds one user's profile as Gson parses it from a JSON object in the IGTV response. It covers
 * counts, profile picture, biography, links, privacy and verification flags, and a nested
 * friendship status, with each property filled from the JSON key named in its annotation.
 */
package com.renritor.storysaver.model.igtvResponse

import com.google.gson.annotations.SerializedName
import com.renritor.storysaver.model.storyUserListResponse.FriendshipStatus

data class UserDict(

	@field:SerializedName("is_private")
	val isPrivate: Boolean? = null,

	@field:SerializedName("media_count")
	val mediaCount: Int? = null,

	@field:SerializedName("profile_pic_id")
	val profilePicId: String? = null,

	@field:SerializedName("has_biography_translation")
	val hasBiographyTranslation: Boolean? = null,

	@field:SerializedName("biography")
	val biography: String? = null,

	@field:SerializedName("has_anonymous_profile_picture")
	val hasAnonymousProfilePicture: Boolean? = null,

	@field:SerializedName("is_verified")
	val isVerified: Boolean? = null,

	@field:SerializedName("follower_count")
	val followerCount: Int? = null,

	@field:SerializedName("external_lynx_url")
	val externalLynxUrl: String? = null,

	@field:SerializedName("friendship_status")
	val friendshipStatus: FriendshipStatus? = null,

	@field:SerializedName("external_url")
	val externalUrl: String? = null,

	@field:SerializedName("full_name")
	val fullName: String? = null,

	@field:SerializedName("geo_media_count")
	val geoMediaCount: Int? = null,

	@field:SerializedName("following_count")
	val followingCount: Int? = null,

	@field:SerializedName("total_igtv_videos")
	val totalIgtvVideos: Int? = null,

	@field:SerializedName("following_tag_count")
	val followingTagCount: Int? = null,

	@field:SerializedName("pk")
	val pk: Double? = null,

	@field:SerializedName("has_igtv_series")
	val hasIgtvSeries: Boolean? = null,

	@field:SerializedName("profile_pic_url")
	val profilePicUrl: String? = null,

	@field:SerializedName("username")
	val username: String? = null
)
