/*
 * Lists MoreAppsItem entries, applies the localized app info for the given locale code and marks
 * whether each package is installed. bindItem changes the item's appInfo in place before binding
 * it, so the new name, description and icon stay on the item in the submitted list. createBinding
 * attaches one click listener per binding, and it forwards the item bound at the time of the tap.
 */
package com.renritor.storysaver.ui.moreApps

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.renritor.storysaver.R
import com.renritor.storysaver.base.BaseListAdapter
import com.renritor.storysaver.databinding.MoreAppItemBinding
import com.renritor.storysaver.model.moreAppResponse.MoreAppsItem
import com.renritor.storysaver.utils.extensions.inflate
import com.renritor.storysaver.utils.extensions.isPackageInstalled

class MoreAppsAdapter(private val localeCode:String?,private val onItemClick: (MoreAppsItem) -> Unit) : BaseListAdapter<MoreAppsItem>(DIFF_CALLBACK) {

    override fun bindItem(binding: ViewDataBinding, position: Int) {
        val item =  getItem(position)
        // Overwrite the app info with the localized values for the current locale, where present
        item.appInfoLocalization?.forEach {
            // A null localeCode matches only entries whose localeCode is also null. If several
            // entries match, later ones override earlier ones field by field. A matching entry
            // that has only a name replaces the name and leaves desc and icon as they were.
            if (localeCode == it?.localeCode){
                 it?.localeAppInfo?.name?.let { name -> item.appInfo?.name = name }
                 it?.localeAppInfo?.desc?.let { desc -> item.appInfo?.desc = desc }
                 it?.localeAppInfo?.icon?.let { icon -> item.appInfo?.icon = icon }
            }
        }
        (binding as MoreAppItemBinding).item = item
        // Installed apps get a check mark, the others an arrow
        if (isPackageInstalled(binding.root.context,item.packageName)){
            // Both branches set a drawable, so a reused row never keeps the other state's icon.
            // The install check runs again on every bind.
            binding.icon.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.ic_done))
        }else{
            binding.icon.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.ic_chevron_right))
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        val binding =  parent.inflate(R.layout.item_more_apps) as MoreAppItemBinding
        binding.root.setOnClickListener{
            binding.item?.let { it1 -> onItemClick(it1) }
        }
        return binding
    }

    companion object{
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<MoreAppsItem>(){
            // Items count as the same only when they are fully equal, so any change in content is
            // handled as a removal plus an insertion.
            override fun areItemsTheSame(oldItem: MoreAppsItem, newItem: MoreAppsItem): Boolean {
                return newItem == oldItem
            }

            override fun areContentsTheSame(oldItem: MoreAppsItem, newItem: MoreAppsItem): Boolean {
                return newItem == oldItem
            }
        }
    }
}
