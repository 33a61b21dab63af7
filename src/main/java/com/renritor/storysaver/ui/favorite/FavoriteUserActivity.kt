/*
 * Hosts the favorites screen, with a toolbar that has an up button and a tab strip bound to a
 * two-page pager of favorite users and tags. onCreate sets up the toolbar before the tabs. The
 * tabs take their count and order from FavoritePagerAdapter. Each tab icon is tinted with the
 * theme's primary text color while selected and the secondary text color otherwise, and a
 * selection listener keeps the tints in step as the user switches pages.
 */
package com.renritor.storysaver.ui.favorite

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.google.android.material.tabs.TabLayout
import com.renritor.storysaver.R
import com.renritor.storysaver.base.BaseActivity
import com.renritor.storysaver.databinding.FavoriteBinding
import com.renritor.storysaver.utils.ThemeResolver
import com.renritor.storysaver.utils.ui.ViewPagerTransformer

class FavoriteUserActivity :
    BaseActivity<FavoriteBinding, FavoritesViewModel>() {

    override fun getViewModelClass(): Class<FavoritesViewModel>? {
        return FavoritesViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_favorite_user
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        setupTabs()
    }

    private fun setupToolbar() {
        setSupportActionBar(mBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
    }

    private fun setupTabs() {
        val adapter = FavoritePagerAdapter(supportFragmentManager)
        // The first argument draws the pages in reverse order, so the transformer controls how
        // overlapping pages stack.
        mBinding.vpFavorite.setPageTransformer(true, ViewPagerTransformer())
        mBinding.vpFavorite.adapter = adapter
        // With only two pages, a limit of 2 keeps both fragments attached, so switching tabs never
        // rebuilds either page.
        mBinding.vpFavorite.offscreenPageLimit = 2
        // This creates one tab per adapter page, so getTabAt below finds tabs 0 and 1 only because
        // this call comes first.
        mBinding.tlFavorite.setupWithViewPager(mBinding.vpFavorite)
        // The icon order must match the adapter's page order: the account icon goes with the users
        // page and the hashtag icon with the tags page.
        for ((i, res) in listOf(
            R.drawable.ic_account_without_border,
            R.drawable.ic_hashtag
        ).withIndex()) {
            val drawable = AppCompatResources.getDrawable(this, res)!!
            val tab = mBinding.tlFavorite.getTabAt(i)!!
            tab.icon = drawable
            // Tab 0 starts out selected, so it gets the primary tint. Every other tab gets the
            // secondary tint until the listener recolors it.
            if (i == 0) {
                tab.icon!!.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    ThemeResolver.resolveThemeColor(
                        applicationContext,
                        R.attr.textPrimaryColor
                    ),
                    BlendModeCompat.SRC_IN
                )
            } else {
                tab.icon!!.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    ThemeResolver.resolveThemeColor(
                        applicationContext,
                        R.attr.textSecondaryColor
                    ),
                    BlendModeCompat.SRC_IN
                )
            }
        }
        // Swiping the pager or tapping a tab both end up here, because setupWithViewPager links
        // the two, so the tints follow either kind of navigation.
        mBinding.tlFavorite.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.icon != null) {
                    tab.icon!!.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        ThemeResolver.resolveThemeColor(
                            applicationContext,
                            R.attr.textPrimaryColor
                        ),
                        BlendModeCompat.SRC_IN
                    )
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.icon!!.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    ThemeResolver.resolveThemeColor(
                        applicationContext,
                        R.attr.textSecondaryColor
                    ),
                    BlendModeCompat.SRC_IN
                )
            }

            // Reselecting reapplies the primary tint, which is the same color the tab already has
            // while selected.
            override fun onTabReselected(tab: TabLayout.Tab) {
                if (tab.icon != null) {
                    tab.icon!!.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        ThemeResolver.resolveThemeColor(
                            applicationContext,
                            R.attr.textPrimaryColor
                        ),
                        BlendModeCompat.SRC_IN
                    )
                }
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // Only the up button triggers any action, but true is returned for every item, so no
        // selection is passed on to other handlers.
        if (item?.itemId == android.R.id.home) {
            onBackPressed()
        }
        return true
    }
}
