/*
 * Models a tag search reply whose results are read straight into the TagEntity database type.
 */
package com.renritor.storysaver.model.tagSearchResponse

import com.google.gson.annotations.SerializedName
import com.renritor.storysaver.db.entity.TagEntity

data class TagSearchResponse(
    @SerializedName("results")
    val results: List<TagEntity>? = null
)
