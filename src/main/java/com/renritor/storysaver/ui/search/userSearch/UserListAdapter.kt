package com.renritor.storysaver.ui.search.userSearch

import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.renritor.storysaver.R
import com.renritor.storysaver.base.BaseListAdapter
import com.renritor.storysaver.databinding.ItemUserSearchBinding
import com.renritor.storysaver.databinding.ItemLoadingBinding
import com.renritor.storysaver.db.entity.UserEntity
import com.renritor.storysaver.utils.extensions.bindingInflate

/**
 * Rows of users (item_user_search); view type 5 is a paged list's loading row. The callback gets
 * 1 for a tap (with the avatar as the shared view), 2 for removing a recent search and 7 for the
 * favourite toggle.
 */
class UserListAdapter(private val callBack: (Int, UserEntity, ImageView?) -> Unit) :
    BaseListAdapter<UserEntity>(DIFF_CALLBACK) {
    private var favoriteIds: Set<String>? = null

    fun submitUsers(users: List<UserEntity>?) = setItems(users)

    /** Marks the rows whose user is among these favourites. */
    fun setFavoriteUsers(users: List<UserEntity>?) {
        favoriteIds = users.orEmpty().map { it.userId }.toSet()
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int = getItem(position).viewType

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        if (viewType == 5) return parent.bindingInflate<ItemLoadingBinding>(R.layout.item_loading)
        return parent.bindingInflate<ItemUserSearchBinding>(R.layout.item_user_search).apply {
            root.setOnClickListener { user?.let { callBack(1, it, ivAvatar) } }
            iconDelete.setOnClickListener { user?.let { callBack(2, it, null) } }
            ivFavorite.setOnClickListener { user?.let { callBack(7, it, null) } }
        }
    }

    override fun bindItem(binding: ViewDataBinding, position: Int) {
        val item = getItem(position)
        favoriteIds?.let { item.isFavorite = item.userId in it }
        (binding as? ItemUserSearchBinding)?.apply {
            user = item
            executePendingBindings()
        }
    }

    companion object {
        /** Rows are the same user by id; also the story tray's. */
        internal val DIFF_CALLBACK = object : DiffUtil.ItemCallback<UserEntity>() {
            override fun areItemsTheSame(oldItem: UserEntity, newItem: UserEntity) =
                oldItem.userId == newItem.userId

            override fun areContentsTheSame(oldItem: UserEntity, newItem: UserEntity) =
                oldItem == newItem
        }
    }
}
