/*
 * Supplies the favorites pager with two fixed pages, the user list at position 0 and the tag list
 * at position 1.
 */
package com.renritor.storysaver.ui.favorite

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.renritor.storysaver.ui.favorite.tag.FavoriteTagFragment
import com.renritor.storysaver.ui.favorite.user.FavoriteUserFragment

class FavoritePagerAdapter internal constructor(manager: FragmentManager) :
    FragmentPagerAdapter(manager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * Both fragments are built once here, so getItem hands back the same instance every time, and
     * any position other than 0 or 1 throws.
     */
    private val fragments: MutableList<Fragment> = ArrayList()
    init {
        this.fragments.addAll(arrayOf(FavoriteUserFragment.newInstance(),FavoriteTagFragment.newInstance()))
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }
}
