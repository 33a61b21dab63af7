/*
 * Holds one story media item as a row of the Room table InstaMediaEntity and as a Parcelable. The
 * row carries the media and cover URLs and paths, the size, the type and the attached metadata.
 * Room uses Converters for the list and object columns such as mentionedUsers and location. The
 * Parcel constructor reads fields by position, in the order writeToParcel writes them, so the two
 * must change together. uri and isDownload are neither stored nor parceled, so a copy read from a
 * parcel has uri null and isDownload false.
 */
package com.renritor.storysaver.db.entity

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

import com.renritor.storysaver.db.converter.Converters
import com.renritor.storysaver.model.storyUserListResponse.Location
import com.renritor.storysaver.model.storyUserListResponse.StoryAppAttribution
import com.renritor.storysaver.model.storyUserListResponse.StoryFeedItem
import com.renritor.storysaver.model.storyUserListResponse.StoryMusicItem
import com.renritor.storysaver.model.storyUserListResponse.User

@Entity(tableName = "InstaMediaEntity")
@TypeConverters(Converters::class)
data class InstaMediaEntity constructor(
    @PrimaryKey(autoGenerate = false) var id: String = "",
    var parentId: String? = null,
    var mediaUrl: String? = null,
    var mediaPath: String? = null,
    var coverImageUrl: String? = null,
    var coverImagePath: String? = null,
    var width: Int? = 0,
    var height: Int? = 0,
    var type: Int? = 1,
    var mentionedUsers: List<User>? = null,
    var location: Location? = null,
    var caption: String? = null,
    var storyAppAttribution: StoryAppAttribution? = null,
    var storyFeedItem: StoryFeedItem? = null,
    var storyMusicItem: StoryMusicItem? = null,
    @Ignore var uri: Uri? = null,
    @Ignore var isDownload: Boolean = false,
) : Parcelable {

    /**
     * Nullable ints are read with readValue, which can give null. A null type survives the round
     * trip, but a null width or height comes back as 0 because it is written with a 0 fallback.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()?:"",
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.createTypedArrayList(User.CREATOR),
        parcel.readParcelable(Location::class.java.classLoader),
        parcel.readString(),
        parcel.readParcelable(StoryAppAttribution::class.java.classLoader),
        parcel.readParcelable(StoryFeedItem::class.java.classLoader),
        parcel.readParcelable(StoryMusicItem::class.java.classLoader),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(parentId)
        parcel.writeString(mediaUrl)
        parcel.writeString(mediaPath)
        parcel.writeString(coverImageUrl)
        parcel.writeString(coverImagePath)
        parcel.writeValue(width?: 0)
        parcel.writeValue(height?:0)
        parcel.writeValue(type)
        // A null list is written as a marker that makes createTypedArrayList return null again.
        parcel.writeTypedList(mentionedUsers)
        // A null object is written as a null marker, so readParcelable gives null back for it.
        parcel.writeParcelable(location, flags)
        parcel.writeString(caption)
        parcel.writeParcelable(storyAppAttribution, flags)
        parcel.writeParcelable(storyFeedItem, flags)
        parcel.writeParcelable(storyMusicItem, flags)
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object CREATOR : Parcelable.Creator<InstaMediaEntity> {
        override fun createFromParcel(parcel: Parcel): InstaMediaEntity {
            return InstaMediaEntity(parcel)
        }

        override fun newArray(size: Int): Array<InstaMediaEntity?> {
            return arrayOfNulls(size)
        }
    }
}
