/*
 * Provides a fixed two-page pager whose fragments are both built once in the constructor for the
 * same user, so getItem indexes the list directly by position and the count stays at two.
 */
package com.renritor.storysaver.ui.userFollows

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.renritor.storysaver.model.storyUserListResponse.User

class FollowsPagerAdapter(fragmentManager: FragmentManager, user: User?)
    : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    // Followers page first, following page second
    private val fragmentsList = arrayListOf<Fragment>().apply {
        // The fragment reads these numbers back as its follows type and passes them to the
        // repository on every load.
        addAll(arrayOf(UserFollowsFragment.newInstance(1, user),
                UserFollowsFragment.newInstance(2, user)))
    }

    override fun getItem(position: Int): Fragment {
        return fragmentsList[position]
    }

    override fun getCount() = fragmentsList.size
}
