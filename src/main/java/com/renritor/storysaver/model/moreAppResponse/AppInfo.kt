/*
 * Holds an app's name, icon and description, filled by Gson from the matching JSON keys and
 * parcelable through Parcelize.
 */
package com.renritor.storysaver.model.moreAppResponse

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AppInfo(

    @field:SerializedName("name")
    var name: String? = null,

    @field:SerializedName("icon")
    var icon: String? = null,

    @field:SerializedName("desc")
    var desc: String? = null
) : Parcelable
