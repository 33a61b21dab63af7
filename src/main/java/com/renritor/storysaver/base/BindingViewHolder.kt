/*
 * Wraps a data binding and gives its root view to RecyclerView as the row view.
 */
package com.renritor.storysaver.base

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

open class BindingViewHolder<T : ViewDataBinding>(val binding: T) :
    RecyclerView.ViewHolder(binding.root) {
}
