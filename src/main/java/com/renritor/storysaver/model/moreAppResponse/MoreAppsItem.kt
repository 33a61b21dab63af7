/*
 * Describes one listed app by its package name, a default AppInfo and per-locale MoreAppLocalInfo
 * variants.
 */
package com.renritor.storysaver.model.moreAppResponse

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * isInstalled has no SerializedName, so Gson maps it by its field name; as a var it can be changed
 * after parsing, and Parcelize carries it too.
 */
@Parcelize
data class MoreAppsItem(

    @field:SerializedName("app_info")
    val appInfo: AppInfo? = null,

    @field:SerializedName("package")
    val packageName: String? = null,

    @field:SerializedName("app_info_localization")
    val appInfoLocalization: List<MoreAppLocalInfo?>? = null,

    var isInstalled : Boolean = false
) : Parcelable
