package com.renritor.storysaver.repository2

import com.renritor.storysaver.db.entity.InstaPostEntity

/**
 * Pages a user's posts; callBack gets Loading, then the whole list so far.
 */
interface PostPager {
    fun fetchPosts(refresh: Boolean, userId: String, callBack: (Resource<List<InstaPostEntity>>) -> Unit)
}
