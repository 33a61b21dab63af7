/*
 * Room fills this with a post row plus every media row whose parentId equals the post's id. It
 * travels between Android components as a Parcelable. Its helpers choose an image to show for the
 * post from that data.
 */
package com.renritor.storysaver.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Relation
import com.renritor.storysaver.db.entity.InstaMediaEntity
import com.renritor.storysaver.db.entity.InstaPostEntity

data class InstaPostItem(
    @Embedded
    var instaPostEntity: InstaPostEntity? = null,

    @Relation(parentColumn = "id", entityColumn = "parentId")
    var medias: List<InstaMediaEntity>? = emptyList()
) : Parcelable {

    /**
     * Reads the fields in the same order writeToParcel writes them, post first and then the media
     * list, so the two must change together.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(InstaPostEntity::class.java.classLoader),
        parcel.createTypedArrayList(InstaMediaEntity.CREATOR)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(instaPostEntity, flags)
        parcel.writeTypedList(medias)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Tries the post's own cover first, then the first media's cover url, then its media url. A
     * video with no covers yields null rather than the video url.
     */
    fun getCoverImageUrl(): String? {
        var path: String? = null

        // type 2 marks a video, whose media url is not an image
        if (!instaPostEntity?.coverImage.isNullOrEmpty()) {
            path = instaPostEntity?.coverImage
        } else if (!medias.isNullOrEmpty() && !medias!![0].coverImageUrl.isNullOrEmpty()) {
            path = medias!![0].coverImageUrl
        } else if (!medias.isNullOrEmpty() && medias!![0].type != 2 && !medias!![0].mediaUrl.isNullOrEmpty()) {
            path = medias!![0].mediaUrl
        }

        return path
    }

    /**
     * Returns the first media's coverImagePath. Failing that, it returns mediaPath when the first
     * media is not type 2 and has a non-empty mediaUrl.
     */
    fun getFirstMediaPath(): String? {
        var path: String? = null

        if (!medias.isNullOrEmpty() && !medias!![0].coverImagePath.isNullOrEmpty()) {
            path = medias!![0].coverImagePath
        } else if (!medias.isNullOrEmpty() && medias!![0].type != 2 && !medias!![0].mediaUrl.isNullOrEmpty()) {
            path = medias!![0].mediaPath
        }
        return path
    }

    companion object CREATOR : Parcelable.Creator<InstaPostItem> {
        override fun createFromParcel(parcel: Parcel): InstaPostItem {
            return InstaPostItem(parcel)
        }

        override fun newArray(size: Int): Array<InstaPostItem?> {
            return arrayOfNulls(size)
        }
    }
}
