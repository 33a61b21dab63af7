/*
 * Robolectric tests of a profile's highlight screen and a tag's feed screen, both downloading into
 * the folder that `ScreenTestBase` sets up. The highlight test steps through the options menu: the
 * first download tap enters selection, "select all" marks every story, a second download tap saves
 * them. It then rebuilds the activity with the same controller and checks that cancelling on the
 * new screen leaves the old list's selection alone. The tag test downloads a post from the feed
 * layout and counts the saved files against the post's media list.
 */
package com.renritor.storysaver.ui.profile

import com.renritor.storysaver.R
import com.renritor.storysaver.base.BindingViewHolder
import com.renritor.storysaver.databinding.FeedPostBinding
import com.renritor.storysaver.db.entity.UserEntity
import com.renritor.storysaver.ui.highLightDetail.HighLightDetailActivity
import com.renritor.storysaver.ui.tagDetail.TagDetailActivity
import com.renritor.storysaver.ui.userDetail.UserDetailActivity
import com.renritor.storysaver.ui.userDetail.highlights.TimelineAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

class HighlightAndTagTest : ScreenTestBase() {
    @Test
    fun aHighlightsStoriesAreAllSelectedAndDownloaded() {
        // A public user is given so that the profile loads its highlight tray.
        val profile = launch(UserDetailActivity::class.java) { putExtra("User", UserEntity(userId = "102", userName = "alice.lens", isPrivate = false)) }
        await { profile.mBinding.rvHighlight.getChildAt(0) }.performClick()
        // The highlight screen is built from the intent the profile started and kept as a
        // controller, so it can be recreated later.
        val opened = Robolectric.buildActivity(HighLightDetailActivity::class.java, startedBy(profile)).setup()
        val screen = opened.get()
        assertEquals(2, posts(screen.mBinding.storiesList).size)
        val menu = await { screen.viewModel.menu }
        // The first download tap only enters selection: "select all" appears and the grid switch
        // is hidden.
        shadowOf(screen).clickMenuItem(R.id.item_download)
        assertTrue(menu.findItem(R.id.item_select_all).isVisible)
        assertFalse(menu.findItem(R.id.item_change_grid).isVisible)
        shadowOf(screen).clickMenuItem(R.id.item_select_all)
        // With "create folder" on in the settings, into the user's own folder.
        app.pref.isCreateFolderEnabled = true
        shadowOf(screen).clickMenuItem(R.id.item_download)
        downloadCompleted()
        // Two files with the user's name prefix land in a subfolder named after that user.
        downloaded("alice.lens_", 2, File(downloads, "alice.lens"))
        // "Select all" is hidden again, so a finished download leaves selection mode.
        assertFalse(menu.findItem(R.id.item_select_all).isVisible)
        // Made again in selection, as on rotation, with the view model kept: leaving it no longer reaches the old list.
        shadowOf(screen).clickMenuItem(R.id.item_download)
        shadowOf(screen).clickMenuItem(R.id.item_select_all)
        shadowOf(opened.recreate().get()).clickMenuItem(R.id.item_cancel)
        // The old screen's adapter still holds both selected stories after "cancel" on the
        // recreated screen.
        assertEquals(2, (screen.mBinding.storiesList.adapter as TimelineAdapter).getSelectedItems().size)
    }

    @Test
    fun aTagsFeedShowsItsHeaderAndAPostIsDownloadedFromTheTimeline() {
        val screen = launch(TagDetailActivity::class.java) { putExtra("Tag", "food") }
        val list = screen.mBinding.rvPosts
        val posts = posts(list)
        assertEquals("food", screen.mBinding.tvSubtitle.text.toString())
        // Switching the grid gives rows bound as `FeedPostBinding`, which the cast below relies
        // on.
        shadowOf(screen).clickMenuItem(R.id.item_change_grid)
        val row = await { list.findViewHolderForAdapterPosition(0) as? BindingViewHolder<*> }
        (row.binding as FeedPostBinding).ivPicture.performClick()
        downloadCompleted()
        val owner = posts[0].user!!.username!!
        // The number of files expected is the size of the first post's media list, each prefixed
        // with its owner's username.
        downloaded(owner + "_", posts[0].mediaList!!.size)
    }
}
