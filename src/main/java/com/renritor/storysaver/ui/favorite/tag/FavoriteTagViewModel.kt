package com.renritor.storysaver.ui.favorite.tag

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.renritor.storysaver.db.entity.TagEntity
import com.renritor.storysaver.repository.TagRepository
import javax.inject.Inject

class FavoriteTagViewModel @Inject constructor(private val tagRepository: TagRepository) :
    ViewModel() {
    /**
     * The LiveData's value may be null.
     */
    fun getTagList(): LiveData<List<TagEntity>> {
        return tagRepository.getFollowedTags()
    }
    /**
     * The stored isFavorite decides the action: a non-favorite is added, and a favorite is
     * removed.
     */
    fun toggleFavorite(item: TagEntity) {
        tagRepository.toggleTag(item)
    }
}
