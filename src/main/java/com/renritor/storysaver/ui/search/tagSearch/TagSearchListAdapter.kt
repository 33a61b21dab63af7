/*
 * Binds TagEntity rows with item_tag_search and reports clicks through callBack with codes 1 and
 * 7. A row's favourite state comes from a set of names given by setFavoriteItems and is written
 * into each tag's isFavorite at bind time. Rows are matched by name and compared by equality.
 */
package com.renritor.storysaver.ui.search.tagSearch

import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.renritor.storysaver.R
import com.renritor.storysaver.base.BaseListAdapter
import com.renritor.storysaver.databinding.ItemTagSearchBinding
import com.renritor.storysaver.db.entity.TagEntity
import com.renritor.storysaver.utils.extensions.bindingInflate

/**
 * Rows of hashtags (item_tag_search). The callback gets 1 for a tap (with the tag icon as the
 * shared view) and 7 for the favourite toggle.
 */
class TagSearchListAdapter(private val callBack: (Int, TagEntity, View?) -> Unit) :
    BaseListAdapter<TagEntity>(DIFF_CALLBACK) {
    /**
     * Stays null until setFavoriteItems runs. While it is null, bindItem leaves each tag's
     * isFavorite as delivered.
     */
    private var favoriteNames: Set<String?>? = null

    /** Marks the rows whose tag is among these favourites. */
    fun setFavoriteItems(tags: List<TagEntity>?) {
        // A null list gives an empty set, so no row is marked. Matching is by name, so every tag
        // with a listed name is marked.
        favoriteNames = tags.orEmpty().map { it.name }.toSet()
        // Rebinds everything, because any row's flag may have changed.
        notifyDataSetChanged()
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding =
        parent.bindingInflate<ItemTagSearchBinding>(R.layout.item_tag_search).apply {
            // Listeners are set once per binding, and item is read at click time, so a recycled
            // row reports the tag it currently shows. A null item calls nothing.
            root.setOnClickListener { item?.let { callBack(1, it, ivTagIcon) } }
            ivDelete.setOnClickListener { item?.let { callBack(7, it, null) } }
        }

    override fun bindItem(binding: ViewDataBinding, position: Int) {
        val tag = getItem(position)
        // Writes into the list's own entity rather than a copy.
        favoriteNames?.let { tag.isFavorite = tag.name in it }
        (binding as ItemTagSearchBinding).apply {
            item = tag
            executePendingBindings()
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<TagEntity>() {
            override fun areItemsTheSame(oldItem: TagEntity, newItem: TagEntity) =
                oldItem.name == newItem.name

            override fun areContentsTheSame(oldItem: TagEntity, newItem: TagEntity) =
                oldItem == newItem
        }
    }
}
