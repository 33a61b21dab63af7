/*
 * Owner record of a tag feed Story; all five fields are nullable with null defaults.
 */
package com.renritor.storysaver.model.tagFeedResponse

data class TagInfo(

	val name: String? = null,

	val pk: String? = null,

	val type: String? = null,

	val profilePicUrl: String? = null,

	val profilePicUsername: String? = null
)
