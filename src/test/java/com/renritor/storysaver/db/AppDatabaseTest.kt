/*
 * Exercises the Room DAOs against the named database file, built fresh before each test and closed
 * after it. Every DAO call goes through io(), which returns through Future.get, so each test reads
 * as straight-line code. Paged posts are read by casting the factory's data source to
 * LimitOffsetDataSource and loading a fixed range, so no PagedList or its executors are needed.
 */
package com.renritor.storysaver.db

import androidx.room.Room
import androidx.room.paging.LimitOffsetDataSource
import org.robolectric.RuntimeEnvironment
import com.renritor.storysaver.db.entity.AppUserEntity
import com.renritor.storysaver.db.entity.InstaMediaEntity
import com.renritor.storysaver.db.entity.InstaPostEntity
import com.renritor.storysaver.db.entity.SessionEntity
import com.renritor.storysaver.db.entity.TagEntity
import com.renritor.storysaver.db.entity.UserEntity
import com.renritor.storysaver.model.InstaPostItem
import com.renritor.storysaver.model.storyUserListResponse.User
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    private lateinit var db: AppDatabase
    /**
     * A single thread, so DAO calls run in the order they are submitted; it is shut down in
     * close().
     */
    private val io = Executors.newSingleThreadExecutor()

    /** Room refuses queries on the main thread, as in the app: run them on a worker. */
    private fun <T> io(block: () -> T): T = io.submit(block).get()

    @Before
    fun open() {
        // Opens the app's named file and not an in-memory database; MediaLinkAndDownloadTest opens
        // the same name to read back the rows the app wrote.
        db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, AppDatabase.NAME).build()
    }

    @After
    fun close() {
        db.close()
        io.shutdown()
    }

    /**
     * Every post here belongs to the same user (pk 7, anna); downloaded becomes downloadedDate,
     * which orders the paged list.
     */
    private fun post(id: String, downloaded: Long) = InstaPostEntity(id = id, downloadedDate = downloaded, user = User(pk = "7", username = "anna"))

    @Suppress("UNCHECKED_CAST")
    private fun page(): List<InstaPostItem> = io {
        (db.instaDao().getAllPosts().create() as LimitOffsetDataSource<InstaPostItem>).loadRange(0, 10)
    }

    @Test
    fun downloadedPostsArePagedNewestFirstWithTheirMediaAndCanBeDeleted() {
        val dao = db.instaDao()
        io {
            // p2 gets the later date (200 against 100), so it is expected first in the page.
            dao.insertPost(post("p1", 100))
            dao.insertPost(post("p2", 200))
            dao.insertMedia(InstaMediaEntity(id = "m1", parentId = "p1", mediaUrl = "http://x/m1.jpg"))
            dao.insertMedia(InstaMediaEntity(id = "m2", parentId = "p1", mediaUrl = "http://x/m2.mp4", type = 2))
            // Sets m1's device path after its row exists.
            dao.updateMediaPath("m1", "/sdcard/m1.jpg")
            dao.insertMedia(InstaMediaEntity(id = "m3", parentId = "p2", coverImageUrl = "http://x/c3.jpg", coverImagePath = "/sdcard/c3.jpg"))
        }
        val items = page()
        assertEquals(listOf("p2", "p1"), items.map { it.instaPostEntity?.id })
        assertEquals("anna", items[1].instaPostEntity?.user?.username)
        // The media are compared as a set because their order within a post is not checked.
        assertEquals(setOf("m1", "m2"), items[1].medias?.map { it.id }?.toSet())
        assertEquals("/sdcard/m1.jpg", io { dao.getMediaById("m1") }?.mediaPath)
        // A cover saved on the device is shown from its file.
        assertEquals("/sdcard/c3.jpg", items[0].getFirstMediaPath())

        io {
            // The media rows are deleted before their post; afterwards m1 can no longer be found
            // by id.
            dao.deleteMedia(items[1].medias!!)
            dao.deletePosts(listOf(items[1].instaPostEntity!!))
        }
        assertEquals(listOf("p2"), page().map { it.instaPostEntity?.id })
        assertNull(io { dao.getMediaById("m1") })
    }

    @Test
    fun favouriteAndRecentTagsAreKeptApart() {
        val dao = db.tagDao()
        io {
            dao.insert(TagEntity(tagId = 1, name = "sea", isFavorite = true))
            dao.insertAll(listOf(
                TagEntity(tagId = 2, name = "old", isLatestSearch = true, lastClickTime = 10),
                TagEntity(tagId = 3, name = "new", isLatestSearch = true, lastClickTime = 20)))
            // An insert with a known id replaces the row: the favourite becomes a recent search.
            dao.insert(TagEntity(tagId = 1, name = "sea", isLatestSearch = true, lastClickTime = 5))
        }
        // Recent searches come by descending lastClickTime: new 20, old 10, sea 5, so the replaced
        // favourite now counts as a recent search.
        assertEquals(listOf("new", "old", "sea"), io { dao.getLatestSearches() }.map { it.name })
        // The replacing row did not set isFavorite, and the stored flag reads false.
        assertEquals(false, io { dao.getTagById(1) }?.isFavorite)
        // These entities carry only tagId, the key that deletion matches on.
        io { dao.deleteAll(listOf(TagEntity(tagId = 2), TagEntity(tagId = 3))) }
        assertEquals(listOf("sea"), io { dao.getLatestSearches() }.map { it.name })
    }

    @Test
    fun accountsHaveOneSelectedSessionAndSearchedUsersKeepFavourites() {
        val accounts = db.userDao()
        io {
            // User 1 starts selected; after setSelectedUser("2"), currentUser() is expected to
            // return user 2.
            accounts.insertUser(AppUserEntity(id = "1", userName = "a", isSelectedUser = true))
            accounts.insertUser(AppUserEntity(id = "2", userName = "b", sessionId = "s2", followerCount = 3))
            accounts.setSelectedUser("2")
        }
        val current = io { accounts.currentUser() }
        assertEquals("s2", current?.sessionId)
        assertEquals(3L, current?.followerCount)
        // Deleting the selected account leaves no current user, because user 1 is not reselected.
        io { accounts.deleteUser(current!!) }
        assertEquals(listOf("1"), io { accounts.allUsers() }.map { it.id })
        assertNull(io { accounts.currentUser() })

        val users = db.userEntityDao()
        io {
            users.insertUser(UserEntity(userId = "7", userName = "anna", isLatestSearch = true))
            // Updates the row found by userId 7; the check below then sees isFavorite true.
            users.updateUser(UserEntity(userId = "7", userName = "anna", isFavorite = true))
            // An update of a user that has no row writes nothing.
            users.updateUser(UserEntity(userId = "8", isFavorite = true))
        }
        // Only user 7 is stored, because the update for 8 found no row.
        val stored = io { users.loadAllUsers() }
        assertEquals(listOf("7"), stored.map { it.userId })
        assertTrue(stored[0].isFavorite)
    }

    @Test
    fun sessionCountersCountFromTheStoredRow() {
        val dao = db.sessionDao()
        io {
            // The counters count on from the values in the stored row, one for each increment
            // call.
            dao.insertSession(SessionEntity(refreshCount = 0, retryTime = 1, syncTime = 1))
            dao.incrementRefreshCount()
            dao.incrementRefreshCount()
            dao.updateRetryTime(50)
            dao.incrementRetryCount()
            dao.incrementSyncCount()
        }
        val session = io { dao.getSession() }!!
        // refreshCount goes 0 + 2 = 2; the retry and sync counts were incremented once each and
        // are expected at 1.
        assertEquals(listOf(2, 1, 1), listOf(session.refreshCount, session.retryCount, session.syncCount))
        assertEquals(50L, session.retryTime)
        // deleteAll empties the table, so getSession returns null.
        io { dao.deleteAll() }
        assertNull(io { dao.getSession() })
    }
}
