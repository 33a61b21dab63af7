package com.renritor.storysaver.ui.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.renritor.storysaver.R
import com.renritor.storysaver.base.BaseListAdapter
import com.renritor.storysaver.databinding.SortItemBinding
import java.util.Locale

/**
 * The languages of the language sheet, each named in its own language; the one in use is checked.
 */
class LanguageAdapter(
    private val selectedLanguage: String,
    private val onLanguageClick: (Locale) -> Unit
) : BaseListAdapter<Locale>(DIFF_CALLBACK) {

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        val binding = DataBindingUtil.inflate<SortItemBinding>(
            LayoutInflater.from(parent.context), R.layout.item_lang, parent, false
        )
        binding.root.setOnClickListener { binding.locale?.let(onLanguageClick) }
        return binding
    }

    override fun bindItem(binding: ViewDataBinding, position: Int) {
        val locale = getItem(position)
        with(binding as SortItemBinding) {
            setLocale(locale)
            textLabel.text = locale.getDisplayLanguage(locale)
            imageIcon.visibility = if (locale.language == selectedLanguage) View.VISIBLE else View.GONE
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Locale>() {
            override fun areItemsTheSame(oldItem: Locale, newItem: Locale) = oldItem == newItem
            override fun areContentsTheSame(oldItem: Locale, newItem: Locale) = oldItem == newItem
        }
    }
}
