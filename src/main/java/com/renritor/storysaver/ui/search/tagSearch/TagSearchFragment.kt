/*
 * Drives the tags tab. The shared query goes into SearchViewModel.searchTags, and two
 * TagSearchListAdapters show search results and recent tags. Both lists mark the same favourites,
 * and errors appear as toasts. The recent count passed to searchTags and showRecent decides
 * whether the recent list shows. A row tap records a recent search and opens the hashtag through
 * ExternalNavigator, and the favourite button toggles a copy of the tag.
 */
package com.renritor.storysaver.ui.search.tagSearch

import androidx.lifecycle.ViewModelProvider
import com.renritor.storysaver.R
import com.renritor.storysaver.base.BaseBindingFragment
import com.renritor.storysaver.databinding.FragmentTagSearchBinding
import com.renritor.storysaver.db.entity.TagEntity
import com.renritor.storysaver.utils.ExternalNavigator
import com.renritor.storysaver.utils.ScreenHelper
import com.renritor.storysaver.utils.helper.ToastHelper
import com.renritor.storysaver.ui.search.SearchQueryViewModel
import com.renritor.storysaver.ui.search.viewmodel.SearchViewModel

/**
 * The tags tab: results for the search screen's query (rvSearchResults), else the recent searches
 * (rvRecentSearches) with their clear button (tvDeleteLatestSearch).
 */
class TagSearchFragment : BaseBindingFragment<FragmentTagSearchBinding, SearchViewModel>() {

    companion object {
        @JvmStatic
        fun newInstance() = TagSearchFragment()
    }

    override fun getViewModelClass(): Class<SearchViewModel> = SearchViewModel::class.java

    override fun getLayoutId(): Int = R.layout.fragment_tag_search

    override fun onViewReady() {
        super.onViewReady()
        binding?.setViewModel(viewModel)
        // Both adapters share one handler; the shared-view argument is ignored.
        val results = TagSearchListAdapter { type, tag, _ -> onTagAction(type, tag) }
        val recent = TagSearchListAdapter { type, tag, _ -> onTagAction(type, tag) }
        binding?.rvSearchResults?.adapter = results
        binding?.rvRecentSearches?.adapter = recent
        binding?.tvDeleteLatestSearch?.setOnClickListener { viewModel.clearRecentTags() }
        ScreenHelper.observe(this, viewModel.tags) { results.setItems(it) }
        // Each change to the stored recent tags recomputes resultsVisible with the new count.
        ScreenHelper.observe(this, viewModel.recentTags) {
            recent.setItems(it)
            viewModel.showRecent(it.size)
        }
        // Favourites go to both lists, so a tag shows as favourite in either one.
        ScreenHelper.observe(this, viewModel.favoriteTags) {
            results.setFavoriteItems(it)
            recent.setFavoriteItems(it)
        }
        ScreenHelper.observe(this, viewModel.error) { ToastHelper.showToast(this, it) }
        // The query comes from the activity's provider; this fragment's own SearchViewModel comes
        // from getViewModelClass.
        val query = ViewModelProvider(requireActivity(), viewModelFactory)[SearchQueryViewModel::class.java].query
        ScreenHelper.observe(this, query) {
            // Before the repository's LiveData delivers, recentTags.value is null and counts as 0,
            // which hides the recent list until the recentTags observer calls showRecent again.
            viewModel.searchTags(it, viewModel.recentTags.value?.size ?: 0)
        }
    }

    /**
     * Codes 1 and 7 match TagSearchListAdapter's callback. Any other code does nothing.
     */
    private fun onTagAction(type: Int, tag: TagEntity) {
        when (type) {
            1 -> {
                viewModel.openTag(tag)
                ExternalNavigator.openHashtag(requireContext(), tag.name)
            }
            // A copy with the flag flipped goes to the repository; the row's own entity is left
            // unchanged.
            7 -> viewModel.toggleFavorite(tag.copy(isFavorite = !tag.isFavorite))
        }
    }
}
