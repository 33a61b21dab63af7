/*
 * Checks the paged loaders for profile posts and the timeline against the local media API, signed
 * in as tester before each test. load() waits for the first result that is not Loading, so each
 * fetchPosts call gives one result.
 */
package com.renritor.storysaver.repository

import com.renritor.storysaver.binding.DataState
import com.renritor.storysaver.db.entity.InstaPostEntity
import com.renritor.storysaver.repository2.Resource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

class FeedPagingTest : NetworkTestBase() {
    @Before
    fun signInTester() {
        signIn()
    }

    @Test
    fun profilePostsArePagedToTheEnd() {
        val posts = app.userPostRepository()
        val pager = posts.getPager()
        val sizes = listOf(true, false, false).map { refresh ->
            load<List<InstaPostEntity>> { posts.fetchPosts(pager, refresh, "102", it) }.data!!
        }.map { it.size }
        assertEquals(listOf(5, 10, 12), sizes)

        // After the last page nothing more is asked.
        var after: Resource<List<InstaPostEntity>>? = null
        // The pager keeps its end state, so this further call does not run the callback.
        posts.fetchPosts(pager, false, "102", { after = it })
        assertNull(after)

        // A refresh on the same pager starts again from the first page.
        val first = load<List<InstaPostEntity>> { posts.fetchPosts(pager, true, "102", it) }.data!!
        assertEquals(5, first.size)
        assertEquals("1032_102", first[0].id)
        // This repository types every loaded post as 1.
        assertTrue(first.all { it.userPostType == 1 })
    }

    @Test
    fun aProfileWithoutPostsIsEmpty() {
        val posts = app.userPostRepository()
        // Profile 105 has no posts; the loader reports this as Empty, not as a Success with an
        // empty list.
        assertEquals(DataState.Empty, load<List<InstaPostEntity>> { posts.fetchPosts(posts.getPager(), true, "105", it) }.state)
    }

    @Test
    fun timelineLeavesOutAdsAndSuggestions() {
        val timeline = load<List<InstaPostEntity>> { app.userTimelineSource().loadUserTimeline(false, true, it) }
        assertEquals(DataState.Success, timeline.state)
        assertEquals(5, timeline.data!!.size)
        // Ad and suggestion entries have an empty id or the id 9001_900, and none of them may
        // remain.
        assertTrue(timeline.data!!.none { it.id.isEmpty() || it.id == "9001_900" })
    }
}
