/*
 * Holds one media item from a parsed story-list JSON response, with each snake_case key mapped to
 * a property by Gson's @SerializedName. Every property is nullable and defaults to null, so an
 * absent key leaves null instead of failing the parse. @Parcelize generates the Parcelable code.
 */
package com.renritor.storysaver.model.graphStoryListResponse

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The resource lists are typed List<X?>?, so both the list and each element may be null.
 * Timestamps are Int, so Gson rejects a JSON number outside Int range.
 */
@Parcelize
data class ItemsItem(
	@SerializedName("owner") val owner: Owner? = null,
	@SerializedName("display_url") val displayUrl: String? = null,
	@SerializedName("expiring_at_timestamp") val expiringAtTimestamp: Int? = null,
	@SerializedName("audience") val audience: String? = null,
	@SerializedName("tracking_token") val trackingToken: String? = null,
	@SerializedName("taken_at_timestamp") val takenAtTimestamp: Int? = null,
	@SerializedName("__typename") val typename: String? = null,
	@SerializedName("display_resources") val displayResources: List<DisplayResourcesItem?>? = null,
	@SerializedName("tappable_objects") val tappableObjects: List<TappableObjectsItem?>? = null,
	@SerializedName("is_video") val isVideo: Boolean? = null,
	@SerializedName("media_preview") val mediaPreview: String? = null,
	@SerializedName("story_app_attribution") val storyAppAttribution: StoryAppAttribution? = null,
	@SerializedName("id") val id: String? = null,
	@SerializedName("video_duration") val videoDuration: Double? = null,
	@SerializedName("has_audio") val hasAudio: Boolean? = null,
	@SerializedName("video_resources") val videoResources: List<VideoResourcesItem?>? = null
) : Parcelable
