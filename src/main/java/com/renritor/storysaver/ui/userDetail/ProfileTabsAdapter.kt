package com.renritor.storysaver.ui.userDetail

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.renritor.storysaver.ui.userDetail.highlights.UserHighlightsFragment
import java.util.ArrayList

/**
 * The list order sets the tab order. The last argument to newInstance differs per tab.
 */
class ProfileTabsAdapter(manager: FragmentManager, userName: String?, pk: String?) : FragmentPagerAdapter(
    manager, 1
) {
    private val fragments: MutableList<Fragment> = ArrayList()

    /**
     * All four fragments are created up front and kept for the adapter's lifetime.
     */
    init {
        fragments.addAll(
            arrayOf(
                UserHighlightsFragment.newInstance(userName, pk, 1),
                UserHighlightsFragment.newInstance(userName, pk, 2),
                UserHighlightsFragment.newInstance(userName, pk, 3),
                UserHighlightsFragment.newInstance(userName, pk, 6),
            )
        )
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        // A position outside 0..3 throws IndexOutOfBoundsException.
        return fragments[position]
    }


}
