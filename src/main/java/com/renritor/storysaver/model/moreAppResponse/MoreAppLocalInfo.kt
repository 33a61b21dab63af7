/*
 * Pairs a locale code with that locale's AppInfo; either field stays null when its JSON key is
 * missing.
 */
package com.renritor.storysaver.model.moreAppResponse

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MoreAppLocalInfo(

	@field:SerializedName("locale_code")
	val localeCode: String? = null,

	@field:SerializedName("locale_app_info")
	val localeAppInfo: AppInfo? = null
) : Parcelable
