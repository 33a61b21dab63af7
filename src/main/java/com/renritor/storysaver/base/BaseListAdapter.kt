package com.renritor.storysaver.base

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

/**
 * List adapter whose rows are data bindings, as BasePagedListAdapter is for paged lists. Subclasses
 * create a row's binding (createBinding) and fill it (bindItem).
 */
abstract class BaseListAdapter<T : Any>(diffCallback: DiffUtil.ItemCallback<T>) :
    ListAdapter<T, BindingViewHolder<out ViewDataBinding>>(diffCallback) {

    abstract fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding

    abstract fun bindItem(binding: ViewDataBinding, position: Int)

    fun setItems(items: List<T>?) = submitList(items)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<out ViewDataBinding> =
        BindingViewHolder(createBinding(parent, viewType))

    override fun onBindViewHolder(holder: BindingViewHolder<out ViewDataBinding>, position: Int) =
        bindItem(holder.binding, position)

    companion object {
        /** Rows are the same item, with the same contents, when they are equal. */
        fun <T : Any> equalityDiff() = object : DiffUtil.ItemCallback<T>() {
            override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem == newItem
            override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
        }
    }
}
