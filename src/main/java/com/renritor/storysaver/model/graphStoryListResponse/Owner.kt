/*
 * Holds Parcelable Gson models for parts of a story item: the owner, sized display and video
 * sources, tappable object entries and the app attribution. Each field is nullable with a null
 * default, so a key missing from the JSON leaves null instead of failing. @Parcelize generates the
 * parcel code, so a field added here is parcelled with no further work.
 */
package com.renritor.storysaver.model.graphStoryListResponse

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Owner(
	@SerializedName("id") val id: String? = null,
	@SerializedName("username") val username: String? = null,
	@SerializedName("profile_pic_url") val profilePicUrl: String? = null
) : Parcelable

@Parcelize
data class DisplayResourcesItem(
	@SerializedName("src") val src: String? = null,
	@SerializedName("config_width") val configWidth: Int? = null,
	@SerializedName("config_height") val configHeight: Int? = null
) : Parcelable

@Parcelize
data class VideoResourcesItem(
	@SerializedName("src") val src: String? = null,
	@SerializedName("config_width") val configWidth: Int? = null,
	@SerializedName("config_height") val configHeight: Int? = null
) : Parcelable

@Parcelize
data class TappableObjectsItem(
	@SerializedName("__typename") val typename: String? = null,
	@SerializedName("id") val id: String? = null
) : Parcelable

/**
 * This class has the same name as storyUserListResponse.StoryAppAttribution, which has more
 * fields. The import decides which one Gson fills.
 */
@Parcelize
data class StoryAppAttribution(
	@SerializedName("name") val name: String? = null,
	@SerializedName("content_url") val contentUrl: String? = null
) : Parcelable
