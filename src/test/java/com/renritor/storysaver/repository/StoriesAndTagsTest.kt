/*
 * Loads a user's stories, highlights, IGTV videos and tagged posts, plus a tag feed and tag
 * search, from the local media API with tester signed in before each test. Loaders that take
 * callbacks are awaited with result(), paged ones with load(). Each check pins the ids and the
 * userPostType that each loader sets: 2 for stories, 4 for highlight items, 3 for IGTV and 6 for
 * tagged posts.
 */
package com.renritor.storysaver.repository

import com.renritor.storysaver.db.entity.InstaPostEntity
import com.renritor.storysaver.model.tagFeedResponse.TagInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

class StoriesAndTagsTest : NetworkTestBase() {
    @Before
    fun signInTester() {
        signIn()
    }

    @Test
    fun storiesAndHighlightsOfAUser() {
        val stories = result<List<InstaPostEntity>> { app.storyRepository().loadUserStories("102", it) }.data!!
        // The expected order is 5003, 5002, 5001, the reverse of the id order.
        assertEquals(listOf("5003_102", "5002_102", "5001_102"), stories.map { it.id })
        assertTrue(stories.all { it.userPostType == 2 })

        val highlights = result<List<InstaPostEntity>> { app.highlightRepository().loadUserHighlights("102", it) }.data!!
        // Highlight ids carry the highlight: prefix; their order is not checked, so the ids are
        // compared as a set.
        assertEquals(setOf("highlight:17900001", "highlight:17900002"), highlights.map { it.id }.toSet())
        assertEquals("Lisbon", highlights.first { it.id == "highlight:17900001" }.title)

        // The details call takes the prefixed id and returns the items with their owner filled in.
        val items = result<List<InstaPostEntity>> { app.highlightRepository().loadHighlightDetails("highlight:17900001", it) }.data!!
        assertEquals(listOf("5005_102", "5004_102"), items.map { it.id })
        assertTrue(items.all { it.userPostType == 4 && it.user?.username == "alice.lens" })
    }

    @Test
    fun igtvAndTaggedTabsOfAProfile() {
        val igtv = app.igTvRepository()
        val videos = load<List<InstaPostEntity>> { igtv.loadIgTv(igtv.getSource(), true, "102", it) }.data!!
        assertEquals(3, videos.size)
        // Every IGTV item is expected with igMediaType 2.
        assertTrue(videos.all { it.userPostType == 3 && it.igMediaType == 2 })

        val tagged = app.taggedFeedRepository()
        val posts = load<List<InstaPostEntity>> { tagged.fetchPosts(tagged.getPager(), true, "103", it) }.data!!
        assertTrue(posts.isNotEmpty())
        assertTrue(posts.all { it.userPostType == 6 })
        // Profile 103's tagged tab includes post 1021_102, which belongs to user 102.
        assertTrue("1021_102" in posts.map { it.id })
    }

    @Test
    fun tagFeedWithItsHeaderAndTagSearch() {
        val tags = app.tagRepository()
        var info: TagInfo? = null
        // loadTags also reports the tag's header through the trailing lambda, which stores it in
        // info.
        val feed = load<List<InstaPostEntity>> { tags.loadTags(tags.getTagFetcher(), true, "travel", it) { tag -> info = tag } }.data!!
        assertEquals("travel", info?.name)
        // The tag's stories come first, then its posts.
        assertEquals(listOf("5001_102", "5011_103"), feed.take(2).map { it.id })
        assertTrue(feed.drop(2).all { it.caption!!.contains("#travel") })

        val found = result { app.mediaQueryService().searchTags("foo", it) }.data!!
        assertEquals(listOf("food", "foodie"), found.map { it.name })
        assertEquals(17841004L, found[0].tagId)

        // A searched tag that is no favourite leaves the recent searches when removed from them.
        val recent = tags.getAllTags().also { it.observeForever {} }
        tags.addRecentSearch(found[0])
        // Waits until the added tag appears before removing it; the list must then become empty.
        tags.removeRecentSearch(await { recent.value?.firstOrNull() })
        await { recent.value?.takeIf { it.isEmpty() } }
    }
}
