/*
 * Holds sprite and thumbnail sizing data that Gson fills from JSON, each property bound to its
 * snake_case key by @SerializedName.
 */
package com.renritor.storysaver.model.userHighlightResponse

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so an absent key leaves it null; spriteUrls may
 * also contain null entries.
 */
data class Thumbnails(

    @SerializedName("thumbnails_per_row")
    val thumbnailsPerRow: Int? = null,

    @SerializedName("sprite_width")
    val spriteWidth: Int? = null,

    @SerializedName("thumbnail_width")
    val thumbnailWidth: Int? = null,

    @SerializedName("video_length")
    val videoLength: Double? = null,

    @SerializedName("max_thumbnails_per_sprite")
    val maxThumbnailsPerSprite: Int? = null,

    @SerializedName("sprite_height")
    val spriteHeight: Int? = null,

    @SerializedName("thumbnail_duration")
    val thumbnailDuration: Double? = null,

    @SerializedName("sprite_urls")
    val spriteUrls: List<String?>? = null,

    @SerializedName("thumbnail_height")
    val thumbnailHeight: Int? = null,

    @SerializedName("rendered_width")
    val renderedWidth: Int? = null
)
