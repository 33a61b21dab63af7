/*
 * Robolectric tests of the media detail screen, opened from a deep link, a post passed in its
 * intent, or a tap on a profile's stories tab. `page` reaches a pager page through the
 * `RecyclerView` that `ViewPager2` keeps as its first child, and waits until the view holder for
 * the wanted position is bound. Other tests check the info sheet and the owner link, a recreated
 * screen next to the old one, and a whole-post download. They also cover video playback and
 * sharing, release of the player on destroy, and the reports for a missing post and a failed
 * download.
 */
package com.renritor.storysaver.ui.profile

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.chrisbanes.photoview.PhotoView
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.SimpleExoPlayer
import com.renritor.storysaver.R
import com.renritor.storysaver.db.entity.InstaMediaEntity
import com.renritor.storysaver.db.entity.UserEntity
import com.renritor.storysaver.db.entity.InstaPostEntity
import com.renritor.storysaver.model.storyUserListResponse.User
import com.renritor.storysaver.ui.mediaDetail.MediaDetailActivity
import com.renritor.storysaver.ui.userDetail.UserDetailActivity
import com.renritor.storysaver.utils.ui.CustomPlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class MediaDetailTest : ScreenTestBase() {
    /**
     * Every screen is launched with only the extras the caller puts on its intent.
     */
    private fun open(extras: Intent.() -> Unit) = launch(MediaDetailActivity::class.java, extras)

    private fun page(screen: MediaDetailActivity, position: Int): View {
        // The cast relies on `ViewPager2` keeping its pages in a `RecyclerView` as its first
        // child.
        val pages = screen.mBinding.vpMediaItems.getChildAt(0) as RecyclerView
        // The lambda yields null until the page at `position` is bound.
        return await { pages.findViewHolderForAdapterPosition(position)?.itemView }
    }

    @Test
    fun aCarouselLinkShowsItsPagesInfoSheetAndOwner() {
        val screen = open { putExtra("IntentKey", "OpenDeeplink"); putExtra("MediaPath", "ALICE03") }
        // The link opens a post of three pages, and the lambda yields null until the adapter holds
        // any.
        assertEquals(3, await { screen.mBinding.vpMediaItems.adapter?.itemCount?.takeIf { it > 0 } })
        page(screen, 0).findViewById<View>(R.id.iv_info).performClick()
        val caption = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_caption)
        // Only the start of the caption is checked, so any further text after it does not matter.
        assertTrue(caption.text.startsWith("Three views of one bay"))
        page(screen, 0).findViewById<View>(R.id.layout_user_info).performClick()
        val owner = startedBy(screen)
        assertEquals(UserDetailActivity::class.java.name, owner.component!!.className)
        // The owner row opens the profile with `GetUserType` 2.
        assertEquals(2, owner.getIntExtra("GetUserType", 0))
    }

    @Test
    fun aScreenMadeAgainLeavesTheOldScreensButtonsAlone() {
        // Built directly rather than through `launch`, so the controller is at hand for
        // `recreate`.
        val opened = Robolectric.buildActivity(MediaDetailActivity::class.java, Intent(app, MediaDetailActivity::class.java)
            .putExtra("IntentKey", "OpenDeeplink").putExtra("MediaPath", "ALICE03")).setup()
        val old = opened.get()
        // As on rotation: the view model is kept for the screen made again.
        val screen = opened.recreate().get()
        page(screen, 0).descendant<PhotoView>()!!.performClick()
        // Tapping the photo toggles the back button only on the recreated screen; the old instance
        // keeps its button visible.
        assertEquals(View.GONE, screen.mBinding.ivBack.visibility)
        assertEquals(View.VISIBLE, old.mBinding.ivBack.visibility)
    }

    @Test
    fun aWholePostIsDownloaded() {
        val screen = open { putExtra("IntentKey", "OpenDeeplink"); putExtra("MediaPath", "ALICE03") }
        await { screen.mBinding.vpMediaItems.adapter?.itemCount?.takeIf { it > 0 } }
        screen.mBinding.ivDownload.performClick()
        downloadCompleted()
        // One file for each of the post's three pages.
        downloaded("alice.lens_", 3)
    }

    @Test
    fun aStoryVideoFromTheProfilePlaysAndIsSharedOnceDownloaded() {
        val profile = launch(UserDetailActivity::class.java) {
            putExtra("User", UserEntity(userId = "102", userName = "alice.lens", isPrivate = false))
            putExtra("UserPostType", 2)
        }
        // The stories tab is the fragment whose `UserPostType` argument is 2, and the lambda
        // yields null until it has a view.
        val stories = listIn(await { profile.supportFragmentManager.fragments.firstOrNull { it.arguments?.getInt("UserPostType") == 2 }?.view })
        // The first post whose first media item has type 2; if none has it, the index is -1 and
        // the view-holder lookup never succeeds.
        val video = posts(stories).indexOfFirst { it.mediaList!![0].type == 2 }
        await { stories.findViewHolderForAdapterPosition(video) }.itemView.performClick()
        val opened = Robolectric.buildActivity(MediaDetailActivity::class.java, startedBy(profile)).setup()
        val screen = opened.get()
        page(screen, 0).findViewById<View>(R.id.iv_play).performClick()
        val view = page(screen, 0).descendant<CustomPlayerView>()!!
        assertEquals(View.VISIBLE, view.visibility)
        val player = view.player as SimpleExoPlayer
        // The player is handed that post's own media URL.
        assertEquals(posts(stories)[video].mediaList!![0].mediaUrl, player.currentMediaItem!!.playbackProperties!!.uri.toString())
        // The stand-in served the file: its bytes reached the player's parser, which finds no video in them.
        assertTrue(await { player.playerError }.cause is ParserException)
        screen.mBinding.ivShare.performClick()
        val share = startedBy(screen)
        // Sharing starts a chooser that wraps an `ACTION_SEND` intent.
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertEquals(Intent.ACTION_SEND, share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
        // Leaving the screen releases the player: its playback thread ends.
        opened.pause().stop().destroy()
        await { (!player.playbackLooper.thread.isAlive).takeIf { it } }
    }

    @Test
    fun missingMediaAndFailedDownloadsAreReported() {
        open { putExtra("IntentKey", "OpenDeeplink"); putExtra("MediaPath", "NOSUCH") }
        // A path with no matching post ends in the "media is private" toast.
        assertEquals(app.getString(R.string.text_media_private), await { ShadowToast.getTextOfLatestToast() })
        val gone = InstaPostEntity(id = "777", user = User(pk = "102", username = "alice.lens"), mediaList = mutableListOf(
            InstaMediaEntity(id = "777", parentId = "777", mediaUrl = server.baseUrl() + "media/none.gif", type = 1)))
        val screen = open { putExtra("InstaPostEntity", gone) }
        screen.mBinding.ivDownload.performClick()
        downloadCompleted()
        // No non-empty file with the post's prefix may exist, so a failed download leaves nothing
        // behind.
        assertTrue(downloads.listFiles().orEmpty().none { it.name.startsWith("alice.lens_777") && it.length() > 0 })
    }
}
