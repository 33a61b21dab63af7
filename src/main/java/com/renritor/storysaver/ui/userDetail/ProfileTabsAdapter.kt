/*
 * Supplies a fixed pager of four PostsFragment tabs for one user, built once in the constructor.
 * Each tab gets the same username and pk and a different numeric type. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible tab reaches the resumed state.
 */
package com.renritor.storysaver.ui.userDetail

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.renritor.storysaver.ui.userDetail.postFragment.PostsFragment
import java.util.ArrayList

class ProfileTabsAdapter(manager: FragmentManager, userName: String?, pk: String?) : FragmentPagerAdapter(
    manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
) {
    private val fragments: MutableList<Fragment> = ArrayList()

    /**
     * List order is tab order, and getItem indexes it directly, so position 0 uses type 1 and
     * position 3 uses type 6.
     */
    init {
        fragments.addAll(
            arrayOf(
                PostsFragment.newInstance(userName, pk, 1),
                PostsFragment.newInstance(userName, pk, 2),
                PostsFragment.newInstance(userName, pk, 3),
                PostsFragment.newInstance(userName, pk, 6),
            )
        )
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }


}
