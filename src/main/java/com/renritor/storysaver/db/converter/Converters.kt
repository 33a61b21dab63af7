/*
 * Each to-string function has a matching from-string function for one type, and Room picks a pair
 * by the column's type. @JvmStatic makes them static methods on the object so Room's Java code can
 * call them directly.
 */
package com.renritor.storysaver.db.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.renritor.storysaver.model.storyUserListResponse.Location
import com.renritor.storysaver.model.storyUserListResponse.StoryAppAttribution
import com.renritor.storysaver.model.storyUserListResponse.StoryFeedItem
import com.renritor.storysaver.model.storyUserListResponse.StoryMusicItem
import com.renritor.storysaver.model.storyUserListResponse.User

/**
 * Stores the nested response objects of posts and media as JSON text; null stays null.
 */
object Converters {
    /**
     * Rows hold whatever Gson writes from these classes' fields, so changing those classes changes
     * what older rows read back as.
     */
    private val gson = Gson()

    @TypeConverter @JvmStatic
    fun userToString(user: User?): String? = user?.let { gson.toJson(it) }

    @TypeConverter @JvmStatic
    fun stringToUser(value: String?): User? = value?.let { gson.fromJson(it, User::class.java) }

    @TypeConverter @JvmStatic
    fun mentionedUsersToString(users: List<User>?): String? = users?.let { gson.toJson(it) }

    @TypeConverter @JvmStatic
    fun stringToMentionedUsers(value: String?): List<User>? =
        value?.let { gson.fromJson(it, object : TypeToken<List<User>>() {}.type) }

    @TypeConverter @JvmStatic
    fun locationToString(location: Location?): String? = location?.let { gson.toJson(it) }

    @TypeConverter @JvmStatic
    fun stringToLocation(value: String?): Location? = value?.let { gson.fromJson(it, Location::class.java) }

    @TypeConverter @JvmStatic
    fun storyAppAttributionToString(item: StoryAppAttribution?): String? = item?.let { gson.toJson(it) }

    @TypeConverter @JvmStatic
    fun stringToStoryAppAttribution(value: String?): StoryAppAttribution? =
        value?.let { gson.fromJson(it, StoryAppAttribution::class.java) }

    @TypeConverter @JvmStatic
    fun storyFeedItemToString(item: StoryFeedItem?): String? = item?.let { gson.toJson(it) }

    @TypeConverter @JvmStatic
    fun stringToStoryFeedItem(value: String?): StoryFeedItem? = value?.let { gson.fromJson(it, StoryFeedItem::class.java) }

    @TypeConverter @JvmStatic
    fun storyMusicItemToString(item: StoryMusicItem?): String? = item?.let { gson.toJson(it) }

    @TypeConverter @JvmStatic
    fun stringToStoryMusicItem(value: String?): StoryMusicItem? =
        value?.let { gson.fromJson(it, StoryMusicItem::class.java) }
}
