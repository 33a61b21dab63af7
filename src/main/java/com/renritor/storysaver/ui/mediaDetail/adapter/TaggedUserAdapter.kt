/*
 * Shows a list of User items and reports a tap to the caller with the tapped user and that row's
 * avatar view. createBinding attaches one click listener per binding, which reads whichever user
 * is bound when the tap happens. bindItem sets the user for each position, and DIFF_CALLBACK
 * compares users by plain equality.
 */
package com.renritor.storysaver.ui.mediaDetail.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.renritor.storysaver.R
import com.renritor.storysaver.base.BaseListAdapter
import com.renritor.storysaver.databinding.ItemTaggedUserBinding
import com.renritor.storysaver.model.storyUserListResponse.User
import com.renritor.storysaver.utils.extensions.inflate

class TaggedUserAdapter(private val onTaggedUserClick: (User,ImageView) -> Unit) : BaseListAdapter<User>(DIFF_CALLBACK) {

    override fun bindItem(binding: ViewDataBinding, position: Int) {
        (binding as ItemTaggedUserBinding).user = getItem(position)
        // Applies the new user right away rather than on the next frame, so a reused row does not
        // briefly show the previous user.
        binding.executePendingBindings()
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        val binding =  parent.inflate(R.layout.item_tagged_user) as ItemTaggedUserBinding
        binding.root.setOnClickListener{
            // A tap on a row with no user bound yet is ignored.
            binding.user?.let { it1 -> onTaggedUserClick(it1,binding.ivAvatar) }
        }
        return binding
    }

    companion object{
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<User>(){
            override fun areContentsTheSame(oldItem: User, newItem: User): Boolean {
                return newItem == oldItem
            }

            override fun areItemsTheSame(oldItem: User, newItem: User): Boolean {
                return newItem == oldItem
            }
        }
    }
}
