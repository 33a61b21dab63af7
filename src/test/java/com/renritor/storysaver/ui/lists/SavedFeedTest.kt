/*
 * Drives the saved-posts screen from the drawer. It checks paging through to the whole list,
 * switching between grid and list rows, and downloading in select mode. It also checks the empty
 * page shown for an account with no saved posts. downloadCompleted is called before the download
 * directory is checked.
 */
package com.renritor.storysaver.ui.lists

import android.Manifest
import androidx.recyclerview.widget.RecyclerView
import com.renritor.storysaver.R
import com.renritor.storysaver.ui.savedFeed.SavedFeedActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast
import java.io.File

class SavedFeedTest : ListsTestBase() {
    @Test
    fun savedPostsArePagedShownAsGridOrListAndDownloaded() {
        val saved = fromDrawer(R.id.layout_saved) as SavedFeedActivity
        val posts = saved.mBinding.rvPosts
        // The server's page holds five of the tester's seven saved posts; with the list's end in
        // sight the rest follows.
        await { posts.adapter?.itemCount?.takeIf { it == 7 } }

        // Each tap on this menu item flips the layout, and the first row's view type goes to 31,
        // then back to 1.
        shadowOf(saved).clickMenuItem(R.id.item_change_grid)
        assertEquals(31, posts.adapter!!.getItemViewType(0))
        shadowOf(saved).clickMenuItem(R.id.item_change_grid)
        assertEquals(1, posts.adapter!!.getItemViewType(0))

        // Select mode: nothing picked is refused, a picked post is downloaded.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ShadowStatFs.registerStats(File(app.pref.getDownloadDir()), 1000, 1000, 1000)
        // The first tap enters select mode instead of downloading. The second, with nothing
        // picked, gives the select_download_item toast.
        shadowOf(saved).clickMenuItem(R.id.item_download)
        assertTrue(saved.viewModel.selectedMode.get()!!)
        shadowOf(saved).clickMenuItem(R.id.item_download)
        assertEquals(saved.getString(R.string.select_download_item), ShadowToast.getTextOfLatestToast())
        // In select mode a tap picks the row.
        await { posts.findViewHolderForAdapterPosition(0) as RecyclerView.ViewHolder? }.itemView.performClick()
        shadowOf(saved).clickMenuItem(R.id.item_download)
        assertEquals(saved.getString(R.string.download_started), ShadowToast.getTextOfLatestToast())
        downloadCompleted()
        // A downloaded file's name starts with the owner's user name and an underscore.
        assertTrue(File(app.pref.getDownloadDir()).list()!!.any { it.startsWith("alice.lens_") })
    }

    @Test
    fun anAccountWithoutSavedPostsSeesTheEmptyPage() {
        // eve106session has no saved posts on the test server.
        val saved = fromDrawer(R.id.layout_saved, session = "eve106session") as SavedFeedActivity
        await { saved.mBinding.scrollView.takeIf { it.isShown } }
        assertTrue(!saved.mBinding.rvPosts.isShown)
    }
}
