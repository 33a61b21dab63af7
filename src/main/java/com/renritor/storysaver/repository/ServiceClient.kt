package com.renritor.storysaver.repository

import com.renritor.storysaver.api.InstaService
import com.renritor.storysaver.db.entity.InstaPostEntity
import com.renritor.storysaver.repository2.Resource
import com.renritor.storysaver.repository2.UserStoriesRepository
import com.renritor.storysaver.repository2.UserStoriesSource

/**
 * The profile's IGTV tab.
 */
class ServiceClient(private val instaService: InstaService) : StoryLoader {
    override fun getSource(): UserStoriesSource = UserStoriesRepository(instaService)

    override fun loadStories(
        source: UserStoriesSource?,
        refresh: Boolean,
        userId: String,
        callback: (Resource<List<InstaPostEntity>>) -> Unit
    ) {
        source?.loadStories(refresh, userId, callback)
    }
}
