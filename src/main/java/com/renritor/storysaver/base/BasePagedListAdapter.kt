/*
 * Provides a paged RecyclerView adapter in which every row is a BindingViewHolder wrapping a data
 * binding. Subclasses supply createBinding to build a row and bindItem to fill it. The adapter
 * routes view holder creation through createBindingViewHolder and binding through bindItem.
 */
package com.renritor.storysaver.base

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.renritor.storysaver.R

abstract class BasePagedListAdapter<T : Any>(diffCallback: DiffUtil.ItemCallback<T>) :
    PagedListAdapter<T, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Yeni bir binding öğesi oluşturmak için alt sınıflarda uygulanmalıdır.
     */
    abstract fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding

    /**
     * Bindingi güncellemek için alt sınıflarda uygulanmalıdır
     */
    protected abstract fun bindItem(binding: ViewDataBinding, position: Int)

    /**
     * Open so subclasses can return a different holder type, while the default wraps
     * createBinding's result in a BindingViewHolder.
     */
    open fun createBindingViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return BindingViewHolder(createBinding(parent, viewType))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Casts the holder to BindingViewHolder, so a holder of any other type fails the cast
        // here.
        val bindingHolder = holder as BindingViewHolder<*>
        // Stores the bind position on the root view under the R.string.position key, so click
        // handlers can read it back from the view.
        bindingHolder.binding.root.setTag(R.string.position, position)
        // bindItem receives holder.adapterPosition rather than the position parameter used for the
        // tag.
        bindItem(bindingHolder.binding, holder.adapterPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createBindingViewHolder(parent, viewType)
    }

}
