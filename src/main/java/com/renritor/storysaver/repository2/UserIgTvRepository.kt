/*
 * Pages a user's IGTV videos through UserMediaPager, tagging each post with type 3 and serving
 * them through UserIgTvSource.
 */
package com.renritor.storysaver.repository2

import com.renritor.storysaver.api.InstaService
import com.renritor.storysaver.db.entity.InstaPostEntity
import com.renritor.storysaver.model.igtvResponse.IgTvVideosResponse
import com.renritor.storysaver.model.userPost.UserPostResponse

/**
 * The user's IGTV videos (igtv/channel), post type 3.
 */
class UserIgTvRepository(private val api: InstaService) : UserMediaPager<IgTvVideosResponse>(3), UserIgTvSource {
    /**
     * maxId is "" on the first page or after a refresh.
     */
    override fun request(userId: String, maxId: String?) = api.getIgTvVideos(userId, maxId)

    /**
     * Repacks the IGTV reply into the common page shape. Its maxId becomes the next max id that
     * load stores for the following request.
     */
    override fun page(data: IgTvVideosResponse) = UserPostResponse(data.items, data.moreAvailable, data.maxId)

    /**
     * Delegates to the protected load, so paging state is shared with every other call on this
     * instance.
     */
    override fun loadIgTv(refresh: Boolean, userId: String, callBack: (Resource<List<InstaPostEntity>>) -> Unit) =
        load(refresh, userId, callBack)
}
