package com.renritor.storysaver.repository

import com.renritor.storysaver.repository2.Resource
import com.renritor.storysaver.repository2.UserStoriesSource
import com.renritor.storysaver.db.entity.InstaPostEntity

interface StoryLoader {
    /**
     * The source may be null. Results arrive through the callback wrapped in a Resource instead of
     * being returned.
     */
    fun loadStories(
        source: UserStoriesSource?,
        refresh: Boolean,
        userId: String,
        callback: (Resource<List<InstaPostEntity>>) -> Unit
    )

    fun getSource(): UserStoriesSource
}
