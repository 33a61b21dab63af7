/*
 * Lists the available HD profile picture versions as tiles labelled by height, draws the selected
 * version with its own background, and sends a tapped version to the callback.
 */
package com.renritor.storysaver.ui.userDetail

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.renritor.storysaver.R
import com.renritor.storysaver.base.BaseListAdapter
import com.renritor.storysaver.databinding.ProfilePicItemBaseBinding
import com.renritor.storysaver.model.userInfoResponse.HdProfilePicVersionsItem
import com.renritor.storysaver.utils.extensions.inflate

class ProfilePicSizeAdapter(
    private val callBack: (HdProfilePicVersionsItem) -> Unit
) : BaseListAdapter<HdProfilePicVersionsItem>(DIFF_CALLBACK) {
    companion object {
        /**
         * Both checks use equals, so an equal pair counts as the same, unchanged item, and any
         * difference makes DiffUtil treat it as a removal plus an insertion rather than a content
         * change.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<HdProfilePicVersionsItem>() {
            override fun areItemsTheSame(oldItem: HdProfilePicVersionsItem, newItem: HdProfilePicVersionsItem): Boolean {
                return newItem == oldItem
            }

            override fun areContentsTheSame(oldItem: HdProfilePicVersionsItem, newItem: HdProfilePicVersionsItem): Boolean {
                return newItem == oldItem
            }
        }
    }

    override fun bindItem(binding: ViewDataBinding, position: Int) {
        val itemBinding = binding as ProfilePicItemBaseBinding
        itemBinding.item = getItem(position)
        // The label is the height with a "p" suffix, so height 1080 gives "1080p". A null item
        // gives "nullp".
        itemBinding.textView.text = "${itemBinding.item?.height}p"
        // Both branches set the background on every bind, because a recycled view would otherwise
        // keep the previous item's background.
        if (itemBinding.item?.isSelected == true) {
            itemBinding.profileIv.background =  ContextCompat.getDrawable(
                itemBinding.profileIv.context,
                R.drawable.bg_selected_profile_pic_item
            )
        } else {
            itemBinding.profileIv.background =  ContextCompat.getDrawable(
                itemBinding.profileIv.context,
                R.drawable.bg_unselected_profile_pic_item
            )
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        val binding: ProfilePicItemBaseBinding = parent.inflate(R.layout.item_profile_pic_size)
        // The listener reads binding.item at click time instead of capturing a position, so it
        // follows whatever item the recycled view holds. Nothing is sent if no item is bound.
        binding.root.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                binding.item?.let { callBack(it) }
            }
        })
        return binding
    }
}
