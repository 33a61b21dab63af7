/*
 * Carries audio-muting flags from the same response; both default to null, so missing keys parse
 * as null, and @Parcelize makes it Parcelable.
 */
package com.renritor.storysaver.model.graphStoryListResponse

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MutingInfo(
	@SerializedName("should_mute_audio") val shouldMuteAudio: Boolean? = null,
	@SerializedName("should_mute_audio_reason") val shouldMuteAudioReason: String? = null
) : Parcelable
