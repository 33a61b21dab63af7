package com.renritor.storysaver.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * A hashtag from tag search; favourites and recent searches are kept in the `Tag` table.
 */
@Entity(tableName = "Tag")
data class TagEntity(
    @PrimaryKey
    @ColumnInfo(name = "id")
    @SerializedName("id")
    var tagId: Long? = null,

    @SerializedName("media_count")
    var mediaCount: Int? = null,

    @SerializedName("search_result_subtitle")
    var searchResultSubtitle: String? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("formatted_media_count")
    var formattedMediaCount: String? = null,

    var isFavorite: Boolean = false,
    var isLatestSearch: Boolean = false,
    var lastClickTime: Long = 0,

    @Ignore
    @SerializedName("profile_pic_url")
    var profilePicUrl: String? = null
)
