/*
 * Resolves shared links through the media loader and downloads a resolved post end to end, against
 * the local media API with tester signed in. resolve() hands the loader a LiveData and waits on
 * the main looper until it holds a value. The download test waits for the completion broadcast,
 * then checks each media file in the download folder. Last, it reads the rows back by opening the
 * app's database file itself.
 */
package com.renritor.storysaver.repository

import androidx.lifecycle.MutableLiveData
import androidx.room.Room
import androidx.room.paging.LimitOffsetDataSource
import com.renritor.storysaver.binding.DataState
import com.renritor.storysaver.db.AppDatabase
import com.renritor.storysaver.db.entity.InstaPostEntity
import com.renritor.storysaver.model.InstaPostItem
import com.renritor.storysaver.repository2.Resource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowStatFs
import java.io.File
import java.util.concurrent.Executors

class MediaLinkAndDownloadTest : NetworkTestBase() {
    @Before
    fun signInTester() {
        signIn()
    }

    private fun resolve(link: String): Resource<InstaPostEntity> {
        val media = MutableLiveData<Resource<InstaPostEntity>>()
        app.mediaLoader().loadMedia(link, media)
        return await { media.value }
    }

    @Test
    fun sharedLinksResolveToTheirMedia() {
        // Tracking parameters after the shortcode do not change which post is found.
        val post = resolve("https://www.instagram.com/p/ALICE03/?utm_source=ig_web_copy_link").data!!
        assertEquals("1023_102", post.id)
        assertEquals(3, post.mediaList!!.size)
        // A story link resolves by its numeric media id, a highlight share link by its
        // story_media_id parameter.
        assertEquals("5001_102", resolve("https://instagram.com/stories/alice.lens/5001/").data!!.id)
        assertEquals("5005_102", resolve("https://instagram.com/s/hl-lisbon?story_media_id=5005_102").data!!.id)
        // An unknown shortcode gives the API's 404 as the error state.
        assertEquals(DataState.Error(404), resolve("https://www.instagram.com/p/NOSUCH/").state)
        // A private account's post, which the signed-in session follows: the lookup goes with its cookie.
        assertEquals("1061_104", resolve("https://www.instagram.com/p/CAROL01/").data!!.id)
    }

    @Test
    fun aPostIsDownloadedWithItsRowsAndMediaPaths() {
        val post = resolve("https://www.instagram.com/p/ALICE03/").data!!
        val dir = File(app.prefRepository().getDownloadDir())
        // A device with room on its storage.
        ShadowStatFs.registerStats(dir, 1000, 1000, 1000)
        app.downloadController().addDownloadList(listOf(post))
        // Waits for the DownloadCompleted broadcast; each media row is then awaited on its own
        // below.
        downloadCompleted()

        val saved = app.downloadedPostRepository()
        post.mediaList!!.forEach { media ->
            await { saved.isDownloaded(media.id).takeIf { it } }
            // File names are username_mediaId, with mp4 for type 2 and jpg for any other type,
            // e.g. alice.lens_<id>.jpg.
            val file = File(dir, "alice.lens_${media.id}." + if (media.type == 2) "mp4" else "jpg")
            assertTrue(file.length() > 0)
        }

        // A second Room instance on the same file reads what the download wrote; the query runs on
        // a worker, as in AppDatabaseTest.
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, AppDatabase.NAME).build()
        val io = Executors.newSingleThreadExecutor()
        @Suppress("UNCHECKED_CAST")
        val rows = io.submit<List<InstaPostItem>> {
            (db.instaDao().getAllPosts().create() as LimitOffsetDataSource<InstaPostItem>).loadRange(0, 10)
        }.get()
        io.shutdown()
        db.close()
        assertEquals(listOf("1023_102"), rows.map { it.instaPostEntity?.id })
        // All three media rows point into the download folder.
        assertEquals(3, rows[0].medias!!.count { it.mediaPath?.startsWith(dir.path) == true })
    }
}
