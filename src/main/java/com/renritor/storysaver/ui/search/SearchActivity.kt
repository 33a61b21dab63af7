/*
 * Runs the search screen: a ViewPager holds a users tab and a tags tab, and the toolbar's edit
 * field writes every text change into SearchQueryViewModel.query. Each tab looks up
 * SearchQueryViewModel through the activity's ViewModelProvider, observes that query and runs its
 * own search.
 */
package com.renritor.storysaver.ui.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.renritor.storysaver.R
import com.renritor.storysaver.base.BaseActivity
import com.renritor.storysaver.databinding.ActivitySearchBinding
import com.renritor.storysaver.ui.search.tagSearch.TagSearchFragment
import com.renritor.storysaver.ui.search.userSearch.UserSearchFragment

/** User and tag search: the toolbar's text is the query of both tabs. */
class SearchActivity : BaseActivity<ActivitySearchBinding, SearchQueryViewModel>() {

    override fun getLayoutId(): Int = R.layout.activity_search

    override fun getViewModelClass(): Class<SearchQueryViewModel> = SearchQueryViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hands the view model to the binding so the layout's expressions can read it.
        mBinding.setViewModel(viewModel)
        setSupportActionBar(mBinding.toolbar)
        // The title is blanked, and the up arrow is routed to onSupportNavigateUp.
        supportActionBar?.title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        mBinding.viewPager.adapter = SearchPagerAdapter()
        // Tab labels come from SearchPagerAdapter.getPageTitle, so tabs and pages stay in the same
        // order.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager)
        mBinding.searchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // A null Editable becomes "". Each keystroke pushes a new value, so each observing
                // tab searches once per change.
                viewModel.query.value = s?.toString().orEmpty()
            }
        })
    }

    /**
     * Up finishes this activity and returns to whatever screen started it, not to a declared
     * parent.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible tab is resumed; the other stays
     * at most started.
     */
    private inner class SearchPagerAdapter :
        FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * The list's size sets the page count, and its order must match getItem: index 0 is users,
         * and any other index is tags.
         */
        private val titles = listOf(R.string.users, R.string.tags)

        /**
         * FragmentPagerAdapter calls this only when the fragment manager holds no fragment for
         * that position yet.
         */
        override fun getItem(position: Int): Fragment =
            if (position == 0) UserSearchFragment.newInstance() else TagSearchFragment.newInstance()

        override fun getCount() = titles.size

        override fun getPageTitle(position: Int): CharSequence = getString(titles[position])
    }
}
