/*
 * Callers get a PostPager from getPager and pass it to fetchPosts, which delivers a user's posts
 * as a Resource through the callback.
 */
package com.renritor.storysaver.repository

import com.renritor.storysaver.db.entity.InstaPostEntity
import com.renritor.storysaver.repository2.PostPager
import com.renritor.storysaver.repository2.Resource

interface UserPostRepository {
    fun fetchPosts(
        pager: PostPager?,
        refresh: Boolean,
        userId: String,
        callBack: (Resource<List<InstaPostEntity>>) -> Unit
    )
    fun getPager():PostPager
}
