/*
 * Holds a JSON response that Gson parses to describe one piece of media: its author, provider,
 * title, type, thumbnail and size, an embeddable html string and a media_id string. Each property
 * is bound to its snake_case JSON key through SerializedName.
 */
package com.renritor.storysaver.model.findMediaIdResponse

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin also generates a no-argument constructor, and any
 * key missing from the JSON stays null. height is typed Any?, so Gson stores whatever JSON value
 * arrives, for example a Double for 480 or a String for "480".
 */
data class FindMediaIdResponse(
    @SerializedName("author_name") val authorName: String? = null,
    @SerializedName("provider_url") val providerUrl: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("thumbnail_url") val thumbnailUrl: String? = null,
    @SerializedName("version") val version: String? = null,
    @SerializedName("thumbnail_height") val thumbnailHeight: Int? = null,
    @SerializedName("author_url") val authorUrl: String? = null,
    @SerializedName("width") val width: Int? = null,
    @SerializedName("thumbnail_width") val thumbnailWidth: Int? = null,
    @SerializedName("media_id") val mediaId: String? = null,
    @SerializedName("html") val html: String? = null,
    @SerializedName("author_id") val authorId: Int? = null,
    @SerializedName("provider_name") val providerName: String? = null,
    @SerializedName("height") val height: Any? = null,
)
