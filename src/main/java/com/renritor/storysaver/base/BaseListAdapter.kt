package com.renritor.storysaver.base

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

/**
 * List adapter whose rows are data bindings, as BaseListAdapter2 is for paged lists. Subclasses
 * create a row's binding (createBinding or onCreateBinding) and fill it (bindItem or onBindItem).
 */
abstract class BaseListAdapter<T : Any>(diffCallback: DiffUtil.ItemCallback<T>) :
    ListAdapter<T, BindingViewHolder<out ViewDataBinding>>(diffCallback) {

    open fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding = onCreateBinding(parent, viewType)

    open fun onCreateBinding(parent: ViewGroup, viewType: Int): ViewDataBinding =
        throw IllegalStateException("${javaClass.name} creates no binding")

    open fun bindItem(binding: ViewDataBinding, position: Int) = onBindItem(binding, position)

    open fun onBindItem(binding: ViewDataBinding, position: Int) {
    }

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
