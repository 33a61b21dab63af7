package com.renritor.storysaver.ui.search.tagSearch

import androidx.lifecycle.ViewModelProvider
import com.renritor.storysaver.R
import com.renritor.storysaver.base.BaseBindingFragment
import com.renritor.storysaver.databinding.SearchBinding2
import com.renritor.storysaver.db.entity.TagEntity
import com.renritor.storysaver.utils.ExternalNavigator
import com.renritor.storysaver.utils.helper.DialogNavigator
import com.renritor.storysaver.utils.helper.ToastHelper
import com.renritor.storysaver.ui.search.SearchQueryViewModel
import com.renritor.storysaver.ui.search.viewmodel.SearchViewModel

/**
 * The tags tab: results for the search screen's query (rvSuggestions), else the recent searches
 * (rvResults) with their clear button (tvEmpty).
 */
class TagSearchFragment : BaseBindingFragment<SearchBinding2, SearchViewModel>() {

    companion object {
        @JvmStatic
        fun newInstance() = TagSearchFragment()
    }

    override fun getViewModelClass(): Class<SearchViewModel> = SearchViewModel::class.java

    override fun getLayoutId(): Int = R.layout.fragment_tag_search

    override fun onViewReady() {
        super.onViewReady()
        binding?.setViewModel(viewModel)
        val results = TagSearchListAdapter { type, tag, _ -> onTagAction(type, tag) }
        val recent = TagSearchListAdapter { type, tag, _ -> onTagAction(type, tag) }
        binding?.rvSuggestions?.adapter = results
        binding?.rvResults?.adapter = recent
        binding?.tvEmpty?.setOnClickListener { viewModel.clearRecentTags() }
        DialogNavigator.observeResource(this, viewModel.tags) { results.setItems(it) }
        DialogNavigator.observeResource(this, viewModel.recentTags) {
            recent.setItems(it)
            viewModel.showRecent(it.size)
        }
        DialogNavigator.observeResource(this, viewModel.favoriteTags) {
            results.setFavoriteItems(it)
            recent.setFavoriteItems(it)
        }
        DialogNavigator.observeResource(this, viewModel.error) { ToastHelper.showToast(this, it) }
        val query = ViewModelProvider(requireActivity(), viewModelFactory)[SearchQueryViewModel::class.java].query
        DialogNavigator.observeResource(this, query) {
            viewModel.searchTags(it, viewModel.recentTags.value?.size ?: 0)
        }
    }

    private fun onTagAction(type: Int, tag: TagEntity) {
        when (type) {
            1 -> {
                viewModel.openTag(tag)
                ExternalNavigator.openHashtag(requireContext(), tag.name)
            }
            7 -> viewModel.toggleFavorite(tag.copy(isFavorite = !tag.isFavorite))
        }
    }
}
