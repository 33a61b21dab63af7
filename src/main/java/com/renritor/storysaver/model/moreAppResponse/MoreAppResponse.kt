/*
 * Top of the parsed JSON: a list of MoreAppsItem entries and an integer version; the list, its
 * elements and the version may be null.
 */
package com.renritor.storysaver.model.moreAppResponse

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MoreAppResponse(

	@field:SerializedName("app_list")
	val appList: List<MoreAppsItem?>? = null,

	@field:SerializedName("version")
	val version: Int? = null
) : Parcelable
