/*
 * Turns Instagram-style API response items into a Room row that can also be passed in a Parcel and
 * carries observable UI state. The ItemsItem constructor takes the cover image from the first
 * image candidate, or from the first carousel child when mediaType is 8. It builds the caption and
 * the child InstaMediaEntity list through the companion helpers. Those helpers treat postType 2 or
 * 4 as a story, using story hashtags, story locations and story mentions; any other postType uses
 * the caption, location and user tags. writeToParcel and the Parcel constructor must handle the
 * same fields in the same order.
 */
package com.renritor.storysaver.db.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.ObservableField
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.renritor.storysaver.R
import com.renritor.storysaver.db.converter.Converters
import com.renritor.storysaver.model.storyUserListResponse.ItemsItem
import com.renritor.storysaver.model.storyUserListResponse.Location
import com.renritor.storysaver.model.storyUserListResponse.StoryFeedItem
import com.renritor.storysaver.model.storyUserListResponse.StoryMusicItem
import com.renritor.storysaver.model.storyUserListResponse.TrayItem
import com.renritor.storysaver.model.storyUserListResponse.User
import com.renritor.storysaver.model.userPost.UserTags
import com.renritor.storysaver.utils.DateFormatter

@Entity(tableName = "InstaPostEntity")
@TypeConverters(Converters::class)
data class InstaPostEntity(
    @PrimaryKey(autoGenerate = false)
    var id: String = "",
    var date: Long? = null,
    var downloadedDate: Long? = 0,
    var igMediaType: Int? = null,

    var coverImage: String? = null,

    var title: String? = null,
    var userPostType: Int? = 1,
    var user: User? = null,
    @Ignore var mediaList: MutableList<InstaMediaEntity>? = null,
    var caption: String? = null,
    @Ignore var pos: Int = 0,
    @Ignore var likeCount: Long? = null,
    @Ignore var hasLiked: Boolean? = null,
    @Ignore var igtvDuration: String? = null
) : Parcelable {

    /*UI*/
    @Ignore val downloading: ObservableField<Boolean> = ObservableField(false)
    // -1: download not started
    @Ignore val downloadProgress: ObservableField<Int> = ObservableField(-1)
    /**
     * These three ObservableFields are declared in the class body, so they are left out of equals,
     * hashCode and copy. Every instance starts with its own fresh values, including one rebuilt
     * from a Parcel.
     */
    @Ignore val checked: ObservableField<Boolean> = ObservableField(false)

    /**
     * Reads thirteen values in the exact order writeToParcel writes them; shifting either side
     * breaks every later field. Nullable numbers and booleans go through readValue so a written
     * null comes back as null. igtvDuration is not read and keeps its default.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readParcelable(User::class.java.classLoader),
        parcel.createTypedArrayList(InstaMediaEntity),
        parcel.readString(),
        parcel.readInt(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    )

    //ItemsItem + flag so show from which type of model
    constructor(item: ItemsItem, postType: Int?) : this(
        id = item.id ?: "",
        date = item.takenAt,
        igMediaType = item.mediaType,
        coverImage =
            if (item.mediaType == null || item.mediaType != 8)//carousel
                item.imageVersions2?.candidates?.firstOrNull()?.url
            else item.carouselMedia?.firstOrNull()?.imageVersions2?.candidates?.firstOrNull()?.url,
        title = item.title,
        userPostType = postType,
        user = item.user,
        mediaList = buildMediaItems(item, postType),
        caption = buildDescription(item, postType),
        likeCount = item.likeCount,
        hasLiked = item.hasLiked,
        igtvDuration = DateFormatter.formatElapsedTime(item.videoDuration?.toLong())
    )

    //TrayItem: userStoryList (active story list)
    constructor(item: TrayItem) : this(
        id = item.id ?: "",
        date = item.latestReelMedia,
        igMediaType = null,//we have cover media no need
        coverImage = item.coverMedia?.croppedImageVersion?.url,
        title = item.title
    )

    /**
     * Nullable boxed fields use writeValue so that null survives the round trip. pos is never
     * null, so it uses the plainer writeInt, and the Parcel constructor reads it with readInt.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(id)
            writeValue(date)
            writeValue(downloadedDate)
            writeValue(igMediaType)
            writeString(coverImage)
            writeString(title)
            writeValue(userPostType)
            writeParcelable(user, flags)
            // For a null list, writeTypedList writes a marker that makes createTypedArrayList
            // return null, so a null mediaList stays null after unparceling.
            writeTypedList(mediaList)
            writeString(caption)
            writeInt(pos)
            writeValue(likeCount)
            writeValue(hasLiked)
        }
    }

    /**
     * Returns 0 because none of the written fields holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    //creator object
    companion object CREATOR : Parcelable.Creator<InstaPostEntity> {
        /**
         * Delegates to the Parcel constructor, which expects the layout produced by writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): InstaPostEntity {
            return InstaPostEntity(parcel)
        }

        /**
         * Returns an array of nulls, as the Parcelable.Creator contract asks for.
         */
        override fun newArray(size: Int): Array<InstaPostEntity?> {
            return arrayOfNulls(size)
        }

        /**
         * Returns null when the tags are null or empty; the == true check covers the null case.
         * Entries without a user are skipped, so tags whose entries all lack users give an empty
         * list rather than null.
         */
        private fun buildUserTags(
            userTags: UserTags?
        ): MutableList<User>? {
            return if (userTags?.inItem?.isNotEmpty() == true) {
                val list = mutableListOf<User>()
                userTags.inItem?.forEach {
                    it?.user?.let {
                        list.add(it)
                    }
                }
                list
            } else null
        }

        /**
         * Only the first story feed entry is kept; the rest are dropped.
         */
        private fun buildStoryFeedItem(item: ItemsItem): StoryFeedItem? {
            return item.storyFeeds?.firstOrNull()
        }

        /**
         * Takes the music item of the first music sticker only.
         */
        private fun buildStoryMusic(item: ItemsItem): StoryMusicItem? {
            return item.storyMusicStickers?.firstOrNull()?.storyMusicItem
        }

        /**
         * Story types 2 and 4 take the first story location; every other type uses the post's own
         * location.
         */
        private fun buildLocation(item: ItemsItem, postType: Int?): Location? {
            return if (postType == 2 || postType == 4)
                item.storyLocations?.firstOrNull()?.location

            else
                item.location
        }

        /**
         * For stories, the return null inside let exits the whole function when the mentions are
         * empty. A null mentions list also gives null. A mention without a user becomes a blank
         * User(), so three mentions always yield three entries. Other post types use the user
         * tags.
         */
        private fun buildMentionedUsers(item: ItemsItem, postType: Int?): MutableList<User>? {
            return when {
                postType == 2 || postType == 4 -> {
                    item.storyMentions?.let {
                        if (it.isEmpty()) return null

                        val list = mutableListOf<User>()
                        it.forEach {
                            list.add(it.user ?: User())
                        }
                        list
                    }
                }
                else ->
                    buildUserTags(item.userTags)
            }
        }

        /**
         * For stories, each hashtag is appended with a leading space, so hashtags a and b give "
         * #a #b", and no hashtags give an empty string. Other types use the caption text, or an
         * empty string.
         */
        private fun buildDescription(item: ItemsItem, postType: Int?): String {
            return if (postType == 2 || postType == 4) {
                StringBuilder().apply {
                    item.storyHashtags?.forEach {
                        append(" #${it.hashtag?.name}")
                    }
                }.toString()

            } else item.caption?.text ?: ""
        }

        /**
         * Always returns a non-null list. A video (2) gives one entry of type 2, sized from the
         * first video version. A carousel (8) gives one entry per child, or an empty list if there
         * are no children. Anything else gives one image entry of type 1.
         */
        private fun buildMediaItems(item: ItemsItem, postType: Int?): MutableList<InstaMediaEntity> {
            val list = mutableListOf<InstaMediaEntity>()
            when (item.mediaType) {
                2 -> {//video
                    list.add(
                        InstaMediaEntity(
                            id = item.id ?: "",
                            parentId = item.id ?: "",
                            mediaUrl = item.videoVersions?.firstOrNull()?.url,
                            location = buildLocation(item, postType),

                            caption = buildDescription(item, postType),

                            coverImageUrl = item.imageVersions2?.candidates?.firstOrNull()?.url,

                            height = item.videoVersions?.firstOrNull()?.height,
                            width = item.videoVersions?.firstOrNull()?.width,
                            type = 2,
                            mentionedUsers = buildMentionedUsers(item, postType),

                            storyAppAttribution = item.storyAppAttribution,
                            storyFeedItem = buildStoryFeedItem(item),
                            storyMusicItem = buildStoryMusic(item)
                        )
                    )
                }

                8 -> {//carousel
                    // Every child gets the parent's mentions, location, caption and story details;
                    // only the id, type, URLs and size come from the child itself.
                    item.carouselMedia?.forEach { carouse ->
                        list.add(
                            InstaMediaEntity(
                                id = carouse?.id ?: "",
                                type = carouse?.mediaType,
                                mentionedUsers = buildMentionedUsers(item, postType),
                                location = buildLocation(item, postType),

                                storyMusicItem = buildStoryMusic(item),

                                caption = buildDescription(item, postType),

                                /*story additional info*/
                                storyAppAttribution = item.storyAppAttribution,
                                storyFeedItem = buildStoryFeedItem(item),

                                parentId = item.id
                            ).apply {
                                //for carousel both image & video existence
                                if (carouse?.mediaType == 1) {
                                    // For an image child, the same first candidate supplies both
                                    // mediaUrl and coverImageUrl.
                                    mediaUrl = carouse.imageVersions2?.candidates?.firstOrNull()?.url
                                    coverImageUrl = carouse.imageVersions2?.candidates?.firstOrNull()?.url
                                    height = carouse.imageVersions2?.candidates?.firstOrNull()?.height
                                    width = carouse.imageVersions2?.candidates?.firstOrNull()?.width
                                } else {
                                    // Any child type other than 1, including a missing type, is
                                    // handled as a video: the URL and size come from the first
                                    // video version and the cover from the first image candidate.
                                    mediaUrl = carouse?.videoVersions?.firstOrNull()?.url
                                    coverImageUrl = carouse?.imageVersions2?.candidates?.firstOrNull()?.url
                                    height = carouse?.videoVersions?.firstOrNull()?.height
                                    width = carouse?.videoVersions?.firstOrNull()?.width
                                }
                            }
                        )
                    }
                }

                else -> {//image, also for any other or missing media type
                    // Also reached when mediaType is null, so a post with no media type still
                    // yields one entry of type 1.
                    list.add(
                        InstaMediaEntity(
                            id = item.id ?: "",
                            parentId = item.id ?: "",
                            mediaUrl = item.imageVersions2?.candidates?.firstOrNull()?.url,
                            width = item.imageVersions2?.candidates?.firstOrNull()?.width,
                            height = item.imageVersions2?.candidates?.firstOrNull()?.height,
                            type = 1,
                            mentionedUsers = buildMentionedUsers(item, postType),
                            location = buildLocation(item, postType),
                            caption = buildDescription(item, postType),
                            storyAppAttribution = item.storyAppAttribution,
                            storyFeedItem = buildStoryFeedItem(item),
                            storyMusicItem = buildStoryMusic(item)
                        )
                    )
                }
            }

            return list
        }
    }

    // 2: video, 8: carousel
    fun isVideoOrCarousel() : Boolean = igMediaType == 2 || igMediaType == 8

    /**
     * Only a carousel (8) gets the carousel icon. Every other value, including null and image
     * types, returns the video icon.
     */
    fun getMediaIconRes(): Int {
        return if (igMediaType == 8) R.drawable.ic_carousel_white
        else R.drawable.ic_video_white
    }
}
