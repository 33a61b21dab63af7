/*
 * Hosts the two follows pages for one user. onCreate binds the view model, reads the user and
 * starting type from the intent, sets up the toolbar and then builds the pager. The extras must be
 * read before setupViewPager, because the adapter, both tab labels and the starting page all read
 * selectedUser and initSelectedTab from the view model. Each tab title shows the user's formatted
 * count, rendered from an HTML string resource.
 */
package com.renritor.storysaver.ui.userFollows

import android.os.Bundle
import android.view.MenuItem
import com.renritor.storysaver.R
import com.renritor.storysaver.base.BaseActivity
import com.renritor.storysaver.databinding.ActivityUserFollowsBinding
import com.renritor.storysaver.utils.FormatUtils
import com.renritor.storysaver.utils.TextLinkifier
import com.renritor.storysaver.utils.ui.ScalePageTransformer

class UserFollowsActivity : BaseActivity<ActivityUserFollowsBinding, UserFollowsViewModel>() {

    override fun getViewModelClass(): Class<UserFollowsViewModel> = UserFollowsViewModel::class.java

    override fun getLayoutId(): Int = R.layout.activity_user_follows

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.viewModel = viewModel
        readIntentExtras()
        setupToolbar()
        setupViewPager()
    }

    /**
     * The up arrow becomes a back press, but the returned value is still whatever the superclass
     * reports, for this item as for any other.
     */
    override fun onOptionsItemSelected(item: MenuItem) = item.itemId.let {
        if (it == android.R.id.home) onBackPressed()
        super.onOptionsItemSelected(item)
    }

    private fun setupToolbar() {
        setSupportActionBar(mBinding.toolbar)
        supportActionBar?.title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
    }

    private fun readIntentExtras() {
        viewModel.selectedUser.set(intent.getParcelableExtra("User"))
        // Defaults to 1 when the extra is absent, which later selects the first tab.
        viewModel.initSelectedTab = intent.getIntExtra("FollowsType", 1)
    }

    private fun setupViewPager() {
        val pagerAdapter = FollowsPagerAdapter(supportFragmentManager, viewModel.selectedUser.get())
        mBinding.vpFollows.setPageTransformer(true, ScalePageTransformer())
        mBinding.vpFollows.adapter = pagerAdapter
        // With only two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
        // rebuild the other list.
        mBinding.vpFollows.offscreenPageLimit = 2
        mBinding.tabFollows.setupWithViewPager(mBinding.vpFollows)
        mBinding.tabFollows.getTabAt(0)?.text = TextLinkifier.fromHtml(getString(R.string.text_follower_count,
                FormatUtils.formatCount(viewModel.selectedUser.get()?.followerCount)))
        mBinding.tabFollows.getTabAt(1)?.text = TextLinkifier.fromHtml(getString(R.string.text_following_count,
                FormatUtils.formatCount(viewModel.selectedUser.get()?.followingCount)))

        // Type 1 opens the followers tab, anything else the following tab
        if (viewModel.initSelectedTab != 1) mBinding.vpFollows.currentItem = 1
        else mBinding.vpFollows.currentItem = 0
    }
}
