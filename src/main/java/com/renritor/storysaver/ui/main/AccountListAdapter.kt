/*
 * Lists the signed-in accounts through data binding and reports a tapped row's account to the
 * callback. DiffUtil matches rows by id and redraws a row when its entity is no longer equal.
 */
package com.renritor.storysaver.ui.main

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.renritor.storysaver.R
import com.renritor.storysaver.base.BaseListAdapter
import com.renritor.storysaver.databinding.ItemNavUserListBinding
import com.renritor.storysaver.db.entity.AppUserEntity
import com.renritor.storysaver.utils.extensions.bindingInflate

/** The drawer's signed-in accounts (item_nav_user_list); a tap selects one. */
class AccountListAdapter(private val callBack: (AppUserEntity) -> Unit) :
    BaseListAdapter<AppUserEntity>(DIFF_CALLBACK) {

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding =
        parent.bindingInflate<ItemNavUserListBinding>(R.layout.item_nav_user_list).apply {
            // Set once per binding: item is read at tap time, so a reused row reports the account
            // bound to it now, and a row with no item yet reports nothing.
            root.setOnClickListener { item?.let(callBack) }
        }

    override fun bindItem(binding: ViewDataBinding, position: Int) {
        (binding as ItemNavUserListBinding).apply {
            item = getItem(position)
            // Applies the new item at once instead of on the next frame, so a recycled row does
            // not briefly show the previous account.
            executePendingBindings()
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<AppUserEntity>() {
            override fun areItemsTheSame(oldItem: AppUserEntity, newItem: AppUserEntity) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: AppUserEntity, newItem: AppUserEntity) =
                oldItem == newItem
        }
    }
}
