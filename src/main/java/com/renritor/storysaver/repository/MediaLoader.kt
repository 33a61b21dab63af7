package com.renritor.storysaver.repository

import androidx.lifecycle.MutableLiveData
import com.renritor.storysaver.db.entity.InstaPostEntity
import com.renritor.storysaver.repository2.Resource

/**
 * Finds the media a shared link (or a media id / shortcode) names and posts it to mediaData.
 */
interface MediaLoader {
    fun loadMedia(link: String, mediaData: MutableLiveData<Resource<InstaPostEntity>>)
    fun loadMediaByShortcode(mediaId: String?, shortcode: String?, mediaData: MutableLiveData<Resource<InstaPostEntity>>)
}
