/*
 * Lists Locale rows and checks each one whose language code equals selectedLanguage; a click
 * reports the row's Locale. selectedLanguage is fixed at construction, so rebinding never moves
 * the check to another row.
 */
package com.renritor.storysaver.ui.settings

import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.renritor.storysaver.R
import com.renritor.storysaver.base.BaseListAdapter
import com.renritor.storysaver.databinding.ItemLangBinding
import com.renritor.storysaver.utils.extensions.inflate
import java.util.Locale

/**
 * The languages of the language sheet, each named in its own language; the one in use is checked.
 */
class LanguageAdapter(
    private val selectedLanguage: String,
    private val onLanguageClick: (Locale) -> Unit
) : BaseListAdapter<Locale>(equalityDiff()) {

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        val binding = parent.inflate<ItemLangBinding>(R.layout.item_lang)
        // binding.locale is read at click time, so a recycled row reports the locale it currently
        // shows. A null locale calls nothing.
        binding.root.setOnClickListener { binding.locale?.let(onLanguageClick) }
        return binding
    }

    override fun bindItem(binding: ViewDataBinding, position: Int) {
        val locale = getItem(position)
        with(binding as ItemLangBinding) {
            setLocale(locale)
            // Names the language in itself; for example, Locale("de") shows "Deutsch".
            textLabel.text = locale.getDisplayLanguage(locale)
            // Only the language code is compared, so "en" checks every English entry, such as both
            // en-US and en-GB.
            imageIcon.visibility = if (locale.language == selectedLanguage) View.VISIBLE else View.GONE
        }
    }
}
