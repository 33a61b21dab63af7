/*
 * Holds the Gson models for the story tray and for the media, images and stickers its items carry.
 * StoryUserListResponse holds the tray, each TrayItem points at a User and a cover image, and the
 * sticker classes wrap a hashtag, mention, location or music asset. Only the @Parcelize classes
 * can go into a Bundle or Intent. Every field is nullable, so callers must null-check each level
 * of the nesting.
 */
package com.renritor.storysaver.model.storyUserListResponse

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * tray is null when the key is absent and may also contain null entries, so both levels need
 * checks.
 */
data class StoryUserListResponse(
    @SerializedName("tray")
    val tray: List<TrayItem?>? = null
)

/**
 * A user with active stories (id is the user's pk) or a highlight (id "highlight:<n>").
 */
data class TrayItem(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("latest_reel_media")
    val latestReelMedia: Long? = null,

    @SerializedName("cover_media")
    val coverMedia: CoverMedia? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("user")
    val user: User? = null
)

/**
 * Only the cropped image URL is read; Gson skips any other keys under cover_media.
 */
data class CoverMedia(
    @SerializedName("cropped_image_version")
    val croppedImageVersion: CroppedImageVersion? = null
)

data class CroppedImageVersion(
    @SerializedName("url")
    val url: String? = null
)

/**
 * An absent flag reads as null, which is neither true nor false, so callers must decide what null
 * means.
 */
@Parcelize
data class FriendshipStatus(
    @SerializedName("following")
    val following: Boolean? = null,

    @SerializedName("followed_by")
    val followedBy: Boolean? = null,

    @SerializedName("is_private")
    val isPrivate: Boolean? = null,

    @SerializedName("blocking")
    val blocking: Boolean? = null,

    @SerializedName("incoming_request")
    val incomingRequest: Boolean? = null,

    @SerializedName("outgoing_request")
    val outgoingRequest: Boolean? = null
) : Parcelable

/**
 * pk is a Long here while User.pk is a String, so the two ids cannot be compared without a
 * conversion.
 */
@Parcelize
data class Location(
    @SerializedName("name")
    val name: String? = null,

    @SerializedName("pk")
    val pk: Long? = null
) : Parcelable

/**
 * graphStoryListResponse has a class with the same name that holds only name and contentUrl. The
 * import decides which one Gson fills.
 */
@Parcelize
data class StoryAppAttribution(
    @SerializedName("name")
    val name: String? = null,

    @SerializedName("app_action_text")
    val appActionText: String? = null,

    @SerializedName("app_icon_url")
    val appIconUrl: String? = null,

    @SerializedName("content_url")
    val contentUrl: String? = null
) : Parcelable

@Parcelize
data class StoryFeedItem(
    @SerializedName("media_id")
    val mediaId: String? = null
) : Parcelable

@Parcelize
data class StoryMusicItem(
    @SerializedName("title")
    val title: String? = null,

    @SerializedName("display_artist")
    val displayArtist: String? = null,

    @SerializedName("progressive_download_url")
    val progressiveDownloadUrl: String? = null,

    @SerializedName("ig_artist")
    val igArtist: User? = null
) : Parcelable

/**
 * The element type is non-null, but Gson does not check Kotlin nullability. A null inside the JSON
 * array still lands in the list as null.
 */
data class ImageVersions2(
    @SerializedName("candidates")
    val candidates: List<CandidatesItem>? = null
)

data class CandidatesItem(
    @SerializedName("url")
    val url: String? = null,

    @SerializedName("width")
    val width: Int? = null,

    @SerializedName("height")
    val height: Int? = null
)

data class VideoVersionsItem(
    @SerializedName("url")
    val url: String? = null,

    @SerializedName("width")
    val width: Int? = null,

    @SerializedName("height")
    val height: Int? = null
)

/**
 * Present only on sponsored timeline items; its content is not read.
 */
data class Injected(
    @SerializedName("label")
    val label: String? = null
)

/**
 * Hashtag is Parcelable because EntitiesItem, parcelled inside a User's bio, holds one.
 */
@Parcelize
data class Hashtag(
    @SerializedName("name")
    val name: String? = null
) : Parcelable

data class StoryHashtagItem(
    @SerializedName("hashtag")
    val hashtag: Hashtag? = null
)

data class StoryMentionItem(
    @SerializedName("user")
    val user: User? = null
)

data class StoryLocationsItem(
    @SerializedName("location")
    val location: Location? = null
)

data class StoryMusicStickers(
    @SerializedName("music_asset_info")
    val storyMusicItem: StoryMusicItem? = null
)
