/*
 * Tests the downloads screen with posts fetched and saved through the app's own graph. download
 * loads each post by its link with the media loader, hands the list to the download controller,
 * and waits until the repository marks every media as downloaded. rows waits until the adapter
 * holds the expected count with every media path set, so file checks run on real paths. The first
 * test covers the empty page, the permission prompt, opening a post, deleting several posts at
 * once and deleting one after a confirmation. The second calls the row menu's callback to check
 * the repost and share intents.
 */
package com.renritor.storysaver.ui.lists

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import com.renritor.storysaver.R
import com.renritor.storysaver.databinding.PostItemBaseBinding
import com.renritor.storysaver.db.entity.InstaPostEntity
import com.renritor.storysaver.model.InstaPostItem
import com.renritor.storysaver.repository2.Resource
import com.renritor.storysaver.ui.downloadedPost.DownloadedPostActivity
import com.renritor.storysaver.ui.downloadedPost.DownloadedPostAdapter
import com.renritor.storysaver.ui.mediaDetail.MediaDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import java.io.File

class DownloadsTest : ListsTestBase() {
    /** Posts downloaded from the server as the feed's download button does it. */
    private fun download(vararg shortcodes: String): List<InstaPostEntity> {
        // The download directory is registered with 1000 blocks, all free and available, so StatFs
        // reports room there.
        ShadowStatFs.registerStats(File(app.pref.getDownloadDir()), 1000, 1000, 1000)
        val posts = shortcodes.map { code ->
            val media = MutableLiveData<Resource<InstaPostEntity>>()
            graph.mediaLoader().loadMedia("https://www.instagram.com/p/$code/", media)
            // Each post has its own LiveData and is awaited in turn, so posts come back in
            // shortcode order.
            await { media.value?.data }
        }
        graph.downloadController().addDownloadList(posts)
        // Waits on each media id, not on each post, so a carousel counts only when every part is
        // stored.
        posts.flatMap { it.mediaList!! }.forEach { m -> await<Boolean> { graph.downloadedPostRepository().isDownloaded(m.id).takeIf { it } } }
        return posts
    }

    /** The rows on screen, once the list holds [count] posts with every media path saved. */
    private fun rows(downloads: DownloadedPostActivity, count: Int): List<PostItemBaseBinding> = await {
        // Both the list and its adapter are read fresh on every await turn, because the adapter's
        // list is replaced as downloads update.
        val list = downloads.mBinding.rvDownloadedPosts
        val posts = (list.adapter as DownloadedPostAdapter).currentList
        (0 until list.childCount).map { DataBindingUtil.getBinding<PostItemBaseBinding>(list.getChildAt(it))!! }
            .takeIf { posts?.size == count && posts.all { p -> p?.medias?.all { it.mediaPath != null } == true } && it.isNotEmpty() }
    }

    /**
     * The !! on each path holds because rows waits until every path is set.
     */
    private fun files(post: InstaPostItem) = post.medias!!.map { File(it.mediaPath!!) }

    @Test
    fun downloadsAreOpenedSelectedAndDeletedWithTheirFiles() {
        val downloads = fromDrawer(R.id.layout_downloads) as DownloadedPostActivity
        // The screen is opened before anything is downloaded, so the list has to follow the
        // database while it is open.
        await { downloads.mBinding.layoutEmptyDownload.takeIf { it.isShown } }
        download("ALICE01", "ALICE03", "ALICE02")
        // A var, because the rows are read again after the delete.
        var rows = rows(downloads, 3)
        assertFalse(downloads.mBinding.layoutEmptyDownload.isShown)

        // Opening needs the storage permission: without it the screen asks for it.
        rows[0].root.performClick()
        assertTrue(downloads.getString(R.string.permission_required_for_download_files) in texts(dialog().window!!.decorView))
        // With both permissions granted, the same tap now opens the post.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        rows[0].root.performClick()
        val opened = startedBy(downloads)
        assertEquals(MediaDetailActivity::class.java.name, opened.component?.className)
        // The post reaches the opened screen under the InstaPostEntity key and is matched by id.
        assertEquals(rows[0].postItem!!.instaPostEntity!!.id, opened.getParcelableExtra<InstaPostEntity>("InstaPostEntity")!!.id)

        // A long press starts selecting, and the menu offers to delete them; the selected posts go with their files.
        val menu = await { downloads.viewModel.menu }
        // A long press on the first row starts selection, so a plain tap on the second adds it
        // instead of opening it.
        rows[0].root.performLongClick()
        rows[1].root.performClick()
        assertTrue(downloads.viewModel.selectionMode.get()!!)
        assertTrue(menu.findItem(R.id.item_delete).isVisible)
        assertFalse(menu.findItem(R.id.item_start_delete).isVisible)
        // Kept before the delete, because their files are checked after the rows are gone.
        val selected = (downloads.mBinding.rvDownloadedPosts.adapter as DownloadedPostAdapter).selectedPosts!!
        assertEquals(2, selected.size)
        shadowOf(downloads).clickMenuItem(R.id.item_delete)
        rows = rows(downloads, 1)
        selected.flatMap(::files).forEach { assertFalse(it.exists()) }
        // item_start_delete shows again once selection has ended.
        assertTrue(menu.findItem(R.id.item_start_delete).isVisible)

        // The third stays, with its files; the row's own delete asks first.
        val last = rows[0].postItem!!
        assertFalse(last.instaPostEntity!!.id in selected.map { it.instaPostEntity!!.id })
        files(last).forEach { assertTrue(it.exists()) }
        rows[0].tvDelete.performClick()
        // press taps the dialog's positive button and idles the looper so its click runs.
        press()
        await { downloads.mBinding.layoutEmptyDownload.takeIf { it.isShown } }
        files(last).forEach { assertFalse(it.exists()) }
    }

    @Test
    fun aDownloadIsRepostedAndShared() {
        storeSession()
        // A video and an image.
        download("ALICE02", "ALICE01")
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val downloads = fromDrawer(R.id.layout_downloads) as DownloadedPostActivity
        val rows = rows(downloads, 2)
        // The row's menu (a popup) hands its choice to the screen's callback: 4 repost, 5 share.
        val callback = DownloadedPostAdapter::class.java.getDeclaredField("clickCallback").apply { isAccessible = true }
            .get(downloads.mBinding.rvDownloadedPosts.adapter) as (Int, InstaPostItem, View?) -> Unit
        // The started intent carries the real one under EXTRA_INTENT. For a repost it must aim at
        // the package named here.
        callback(4, rows[0].postItem!!, null)
        val repost = startedBy(downloads).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("com.instagram.android", repost.`package`)
        // Each file goes out as the app's content URI, with its type.
        val types = rows.map { row ->
            callback(5, row.postItem!!, null)
            val share = startedBy(downloads).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(Intent.ACTION_SEND, share.action)
            // The share names no package, which leaves the target app open.
            assertNull(share.`package`)
            assertEquals("com.renritor.storysaver.fileprovider", share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.authority)
            share.type
        }
        // Compared as a set, so row order doesn't matter. The two rows give one image type and one
        // video type.
        assertEquals(setOf("image/*", "video/*"), types.toSet())
    }
}
