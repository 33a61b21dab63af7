/*
 * Stores one logged-in account as a row of the Room table AppUser and lets it be passed between
 * Android components as a Parcelable. The Parcel constructor reads fields by position, in the
 * order writeToParcel writes them. drawableId and type are left out of the table but still travel
 * through the parcel.
 */
package com.renritor.storysaver.db.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "AppUser")
data class AppUserEntity(
    @PrimaryKey var id: String = "",
    var userName: String? = null,
    var fullName: String? = null,
    var profilePic: String? = null,
    var sessionId: String? = null,
    var cookie: String? = null,
    var csrf: String? = null,
    var isSelectedUser: Boolean = false,
    var followingCount: Long? = null,
    var followerCount: Long? = null,
    var loginTime: Long? = null,
    @Ignore var drawableId: Int? = null,
    @Ignore var type: Int? = 1,
) : Parcelable {

    /**
     * Null counts, loginTime, drawableId and type come back as 0, not null, because they are
     * written with a 0 fallback and read back as plain values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()?:"",
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    /**
     * True only when fullName is neither null nor empty, so "" counts as having no name.
     */
    fun getHasFullName(): Boolean {
        return !fullName.isNullOrEmpty()
    }

    fun getMentionTag(): String {
        return "@$userName"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(userName)
        parcel.writeString(fullName)
        parcel.writeString(profilePic)
        parcel.writeString(sessionId)
        parcel.writeString(cookie)
        parcel.writeString(csrf)
        // The Boolean is written as one byte, 1 or 0, which the constructor turns back with a != 0
        // check.
        parcel.writeByte(if (isSelectedUser) 1 else 0)
        parcel.writeLong(followingCount ?: 0)
        parcel.writeLong(followerCount ?: 0)
        parcel.writeLong(loginTime ?: 0)
        parcel.writeInt(drawableId ?: 0)
        parcel.writeInt(type ?: 0)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppUserEntity> {
        override fun createFromParcel(parcel: Parcel): AppUserEntity {
            return AppUserEntity(parcel)
        }

        override fun newArray(size: Int): Array<AppUserEntity?> {
            return arrayOfNulls(size)
        }
    }

}
