/*
 * Shows the story-tray accounts through data binding and marks favourites by matching each row's
 * userId against a set rebuilt from the followed-users list. Taps are forwarded through the
 * callback with the codes the fragment switches on.
 */
package com.renritor.storysaver.ui.main.latest

import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import com.renritor.storysaver.R
import com.renritor.storysaver.base.BaseListAdapter
import com.renritor.storysaver.databinding.ItemLatestStoryBinding
import com.renritor.storysaver.db.entity.UserEntity
import com.renritor.storysaver.ui.search.userSearch.UserListAdapter
import com.renritor.storysaver.utils.extensions.bindingInflate

/**
 * The story tray's rows (item_latest_story). The callback gets 1 for a tap (with the avatar as the
 * shared view) and 7 for the favourite toggle.
 */
class LatestStoryAdapter(private val callBack: (Int, UserEntity, ImageView?) -> Unit) :
    BaseListAdapter<UserEntity>(UserListAdapter.DIFF_CALLBACK) {
    private var favoriteIds: Set<String> = emptySet()

    fun setFavoriteUsers(users: List<UserEntity>?) {
        // A null list clears every mark.
        favoriteIds = users.orEmpty().map { it.userId }.toSet()
        // Every row is rebound, because any of them may have gained or lost its mark.
        notifyDataSetChanged()
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding =
        parent.bindingInflate<ItemLatestStoryBinding>(R.layout.item_latest_story).apply {
            // Both listeners read item at tap time, so a reused row reports the account bound to
            // it now, and a row without an item reports nothing.
            root.setOnClickListener { item?.let { callBack(1, it, ivAvatar) } }
            ivFav.setOnClickListener { item?.let { callBack(7, it, null) } }
        }

    override fun bindItem(binding: ViewDataBinding, position: Int) {
        val user = getItem(position)
        // Written onto the list's own entity before binding, so the flag matches favoriteIds every
        // time a row is bound; the fragment flips this value when toggling.
        user.isFavorite = user.userId in favoriteIds
        (binding as ItemLatestStoryBinding).apply {
            item = user
            executePendingBindings()
        }
    }
}
