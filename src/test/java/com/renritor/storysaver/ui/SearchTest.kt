package com.renritor.storysaver.ui

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.renritor.storysaver.R
import com.renritor.storysaver.ui.search.SearchActivity
import com.renritor.storysaver.ui.search.tagSearch.TagSearchFragment
import com.renritor.storysaver.ui.search.userSearch.UserSearchFragment
import com.renritor.storysaver.ui.tagDetail.TagDetailActivity
import com.renritor.storysaver.ui.userDetail.UserDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** A search tab's two lists, in layout order: the recent searches, then the results. */
class SearchTest : AppTestBase() {
    private fun lists(view: View): List<RecyclerView> = when (view) {
        is RecyclerView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun search(tab: Class<*>): Pair<SearchActivity, List<RecyclerView>> {
        storeSession()
        val search = start(Intent(app, SearchActivity::class.java)) as SearchActivity
        val page = await {
            search.supportFragmentManager.fragments.firstOrNull { tab.isInstance(it) }?.view
        }
        return search to lists(page)
    }

    @Test
    fun userSearchAndAnEmptyQueryShowingRecentSearches() {
        val (search, lists) = search(UserSearchFragment::class.java)
        val (recent, results) = lists
        search.findViewById<EditText>(R.id.et_user_search).setText("alice")
        await { texts(results).takeIf { "alice.lens" in it } }
        await { results.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        assertEquals(UserDetailActivity::class.java.name, startedBy(search).component?.className)

        // An empty query asks nothing and shows the recent searches instead of results.
        search.findViewById<EditText>(R.id.et_user_search).setText("")
        await { texts(recent).takeIf { "alice.lens" in it } }
        assertFalse(results.isShown)
        assertEquals(0, results.adapter!!.itemCount)
    }

    @Test
    fun tagSearchAndAnEmptyQueryShowingRecentSearches() {
        val (search, lists) = search(TagSearchFragment::class.java)
        val (recent, results) = lists
        search.findViewById<EditText>(R.id.et_user_search).setText("dai")
        await { texts(results).takeIf { "daily" in it } }
        await { results.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        val opened = startedBy(search)
        assertEquals(TagDetailActivity::class.java.name, opened.component?.className)
        assertEquals("daily", opened.getStringExtra("Tag"))

        search.findViewById<EditText>(R.id.et_user_search).setText("")
        await { texts(recent).takeIf { "daily" in it } }
        assertFalse(results.isShown)
        assertTrue(recent.isShown)
    }
}
