package com.renritor.storysaver.ui

import android.content.Intent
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
    /**
     * [query] typed in the [tab]'s search, its first result ([found]) opened and checked by [opened],
     * then the query emptied; gives the tab's recent searches and results.
     */
    private fun searchOpenAndClear(tab: Class<*>, query: String, found: String, opened: (Intent) -> Unit): Pair<RecyclerView, RecyclerView> {
        storeSession()
        val search = launch(SearchActivity::class.java)
        val page = await {
            search.supportFragmentManager.fragments.firstOrNull { tab.isInstance(it) }?.view
        }
        val (recent, results) = views(page).filterIsInstance<RecyclerView>().toList()
        search.findViewById<EditText>(R.id.et_user_search).setText(query)
        await { texts(results).takeIf { found in it } }
        await { results.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        opened(startedBy(search))

        // An empty query asks nothing and shows the recent searches instead of results.
        search.findViewById<EditText>(R.id.et_user_search).setText("")
        await { texts(recent).takeIf { found in it } }
        assertFalse(results.isShown)
        return recent to results
    }

    @Test
    fun userSearchAndAnEmptyQueryShowingRecentSearches() {
        val (_, results) = searchOpenAndClear(UserSearchFragment::class.java, "alice", "alice.lens") {
            assertEquals(UserDetailActivity::class.java.name, it.component?.className)
        }
        assertEquals(0, results.adapter!!.itemCount)
    }

    @Test
    fun tagSearchAndAnEmptyQueryShowingRecentSearches() {
        val (recent, _) = searchOpenAndClear(TagSearchFragment::class.java, "dai", "daily") { opened ->
            assertEquals(TagDetailActivity::class.java.name, opened.component?.className)
            assertEquals("daily", opened.getStringExtra("Tag"))
        }
        assertTrue(recent.isShown)
    }
}
