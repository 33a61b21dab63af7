/*
 * Implements UserPostRepository by handing each fetch to the pager the caller passes in, with
 * getPager building pagers around the injected InstaService.
 */
package com.renritor.storysaver.repository

import com.renritor.storysaver.api.InstaService
import com.renritor.storysaver.db.entity.InstaPostEntity
import com.renritor.storysaver.repository2.UserPostPager
import com.renritor.storysaver.repository2.PostPager
import com.renritor.storysaver.repository2.Resource
import javax.inject.Inject

class UserPostRepositoryImpl @Inject constructor(private val instaService: InstaService) : UserPostRepository{
    override fun fetchPosts(
        pager: PostPager?,
        refresh: Boolean,
        userId: String,
        callBack: (Resource<List<InstaPostEntity>>) -> Unit
    ) {
        // With a null pager nothing is fetched and the callback never runs, so callers should pass
        // a pager from getPager.
        pager?.fetchPosts(refresh, userId, callBack)
    }

    override fun getPager(): PostPager {
        // Builds a new UserPostPager on every call, so callers never share a pager.
        return UserPostPager(instaService)
    }
}
