/*
 * Holds one media item parsed by Gson from a JSON response, covering the item's size, timestamps,
 * image and video versions, carousel children, caption, likes, location, tags and story stickers.
 * It reuses the Caption, CarouselMediaItem and UserTags types from the userPost package, so the
 * same shapes are shared with post parsing.
 */
package com.renritor.storysaver.model.storyUserListResponse

import com.google.gson.annotations.SerializedName
import com.renritor.storysaver.model.userPost.Caption
import com.renritor.storysaver.model.userPost.CarouselMediaItem
import com.renritor.storysaver.model.userPost.UserTags

/**
 * Every property has a default, so Kotlin generates a no-argument constructor that Gson can use,
 * and keys missing from the JSON keep their defaults: null for most fields, false for hasLiked.
 * The user property is a var, so it can be replaced after parsing. The "reel_mentions" key maps to
 * storyMentions.
 */
data class ItemsItem(
    @SerializedName("type")
    val type: Int? = null,

    @SerializedName("media_type")
    val mediaType: Int? = null,

    @SerializedName("original_height")
    val originalHeight: Int? = null,

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("original_width")
    val originalWidth: Int? = null,

    @SerializedName("taken_at")
    val takenAt: Long? = null,

    @SerializedName("image_versions2")
    val imageVersions2: ImageVersions2? = null,

    @SerializedName("pk")
    val pk: String? = null,

    @SerializedName("user")
    var user: User? = null,

    @SerializedName("video_duration")
    val videoDuration: Double? = null,

    @SerializedName("video_versions")
    val videoVersions: List<VideoVersionsItem>? = null,

    @SerializedName("carousel_media")
    val carouselMedia: List<CarouselMediaItem>? = null,

    @SerializedName("caption")
    val caption: Caption? = null,

    @SerializedName("ad_action")
    val adAction: String? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("injected")
    val injected: Injected? = null,

    @SerializedName("like_count")
    val likeCount: Long? = null,

    @SerializedName("has_liked")
    val hasLiked: Boolean? = false,

    @SerializedName("location")
    val location: Location? = null,

    @SerializedName("usertags")
    val userTags: UserTags? = null,

    @SerializedName("story_hashtags")
    val storyHashtags: List<StoryHashtagItem>? = null,

    @SerializedName("reel_mentions")
    val storyMentions: List<StoryMentionItem>? = null,

    @SerializedName("story_locations")
    val storyLocations: List<StoryLocationsItem>? = null,

    @SerializedName("story_app_attribution")
    val storyAppAttribution: StoryAppAttribution? = null,

    @SerializedName("story_feed_media")
    val storyFeeds: List<StoryFeedItem>? = null,

    @SerializedName("story_music_stickers")
    val storyMusicStickers: List<StoryMusicStickers>? = null
)
