/*
 * Shows a list of InstaPostEntity items, one item_highlight row each, and reports row taps to the
 * given callback. Rows are inflated once in createBinding, where the click listener is wired, and
 * bindItem then swaps in the post for each position.
 */
package com.renritor.storysaver.ui.userDetail.highlights

import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.renritor.storysaver.R
import com.renritor.storysaver.base.BaseListAdapter
import com.renritor.storysaver.databinding.ItemHighlightBinding
import com.renritor.storysaver.db.entity.InstaPostEntity
import com.renritor.storysaver.utils.extensions.inflate

class HighlightAdapter(private val callBack: (InstaPostEntity?, ImageView) -> Unit) :
    BaseListAdapter<InstaPostEntity>(diffCallback) {

    override fun bindItem(binding: ViewDataBinding, position: Int) {
        (binding as ItemHighlightBinding).post = getItem(position)
        // Applies the new post to the row's views right away, so a reused row does not keep
        // showing its previous post until the next frame.
        binding.executePendingBindings()
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        return (parent.inflate(R.layout.item_highlight) as ItemHighlightBinding).apply {
            root.setOnClickListener {
                // Reads the row's post when the tap happens, not when the listener was made, so a
                // reused row reports the post bound to it last.
                callBack.invoke(post, ivAvatar)
            }
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<InstaPostEntity>() {
            override fun areItemsTheSame(
                oldItem: InstaPostEntity,
                newItem: InstaPostEntity
            ): Boolean = newItem == oldItem

            override fun areContentsTheSame(
                oldItem: InstaPostEntity,
                newItem: InstaPostEntity
            ): Boolean = newItem == oldItem
        }
    }
}
