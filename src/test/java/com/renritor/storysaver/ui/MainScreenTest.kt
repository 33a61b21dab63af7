/*
 * Runs the main screen against the test server with a stored session. main stores the session and
 * launches MainActivity, and each test then drives one part of the screen: the story tray, the
 * paged home feed, a feed video, the dialogs for a refused session, or a copied link. Loading
 * happens off the main thread and only shows once the looper idles, so results are waited for with
 * await rather than read once. startedBy only reads the next intent the activity asked for. When
 * the test needs that screen, it starts the intent itself with start.
 */
package com.renritor.storysaver.ui

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.exoplayer2.SimpleExoPlayer
import com.renritor.storysaver.R
import com.renritor.storysaver.db.entity.UserEntity
import com.renritor.storysaver.ui.main.MainActivity
import com.renritor.storysaver.ui.main.timeline.TimelineAdapter
import com.renritor.storysaver.ui.userDetail.UserDetailActivity
import com.renritor.storysaver.utils.ui.CustomPlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

class MainScreenTest : AppTestBase() {
    /**
     * The session is stored before the launch because MainActivity reads the selected account as
     * it is created. The refused-session test relies on this order to pass in "expired".
     */
    private fun main(session: String = "tester101session"): MainActivity {
        storeSession(session = session)
        return launch(MainActivity::class.java)
    }

    @Test
    fun storyTrayListsTheAccountsWithStoriesAndOpensOne() {
        val main = main()
        val tray = main.findViewById<RecyclerView>(R.id.rv_latest_story)
        // The server's tray for tester: own and followed accounts with current stories.
        await { tray.adapter?.itemCount?.takeIf { it == 4 } }
        // Waits until all four names are bound. The list is kept so the opened user's name can be
        // checked against it, whichever account row 0 holds.
        val names = await { texts(tray).takeIf { it.containsAll(listOf("alice.lens", "bob_travels", "carol.private", "tester")) } }
        // The holder at position 0 stays null until the tray lays its rows out, so it is awaited.
        val row = await { tray.findViewHolderForAdapterPosition(0) }
        row.itemView.performClick()
        val opened = startedBy(main)
        assertEquals(UserDetailActivity::class.java.name, opened.component?.className)
        // getIntExtra's default of 0 makes a missing extra fail this check instead of passing
        // silently.
        assertEquals(2, opened.getIntExtra("UserPostType", 0))
        assertTrue(opened.getParcelableExtra<UserEntity>("User")!!.userName in names)
    }

    @Test
    fun homeFeedLoadsTheNextPageAtItsEnd() {
        val main = main()
        // The feed list only exists once this tab is opened, so the next lookup waits for the
        // view.
        main.findViewById<View>(R.id.layout_feed).performClick()
        val feed = await { main.findViewById<RecyclerView>(R.id.rv_timelime) }
        // A page holds five posts; the timeline's ads and injected entries are left out.
        await { feed.adapter?.itemCount?.takeIf { it == 5 } }
        // To the last of the feed's 23 posts; then scrolling to the end loads nothing, and a pull to refresh starts over.
        for (count in listOf(10, 15, 20, 23)) {
            // Scrolling to the last item is what asks for the next page. Each await checks that
            // one more page arrived: 5 becomes 10, 15 and 20, then 23 when the last page holds
            // three.
            feed.scrollToPosition(feed.adapter!!.itemCount - 1)
            await { feed.adapter?.itemCount?.takeIf { it == count } }
        }
        // Position 22 is the last of the 23 posts. The twenty turns of idling and sleeping give
        // any late load time to land before the count is checked again.
        feed.scrollToPosition(22)
        repeat(20) { idle(); Thread.sleep(20) }
        assertEquals(23, feed.adapter?.itemCount)
        // The listener is taken from SwipeRefreshLayout's field and called directly, which is the
        // call a pull makes. The count dropping back to 5 shows the list was replaced by the first
        // page.
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(main.findViewById<View>(R.id.srl_timeline), "mListener").onRefresh()
        await { feed.adapter?.itemCount?.takeIf { it == 5 } }
    }

    @Test
    fun aFeedVideoPlaysInExoPlayerUntilTheFeedScrolls() {
        val main = main()
        main.findViewById<View>(R.id.layout_feed).performClick()
        val feed = await { main.findViewById<RecyclerView>(R.id.rv_timelime) }
        // currentList is the adapter's submitted list, so its indices match the adapter positions
        // used below.
        val posts = await { (feed.adapter as TimelineAdapter).currentList.takeIf { it.size == 5 } }
        // Picks the first post whose first media has type 2. If none has it, indexOfFirst gives -1
        // and no row is found for it.
        val video = posts.indexOfFirst { it.mediaList!![0].type == 2 }
        val row = await { feed.findViewHolderForAdapterPosition(video) }.itemView.findViewById<ViewPager2>(R.id.vp_media_items)
        // The pager's first child is its internal RecyclerView. Position 0 there is the post's
        // first media.
        val page = await { (row.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0) }.itemView
        page.findViewById<View>(R.id.ib_play).performClick()
        // The player view is looked up by type after the play tap, inside the page.
        val view = page.descendant<CustomPlayerView>()!!
        val player = view.player as SimpleExoPlayer
        // The player's current item carries the post's first media URL, which shows it was handed
        // this post's video.
        assertEquals(posts[video].mediaList!![0].mediaUrl, player.currentMediaItem!!.playbackProperties!!.uri.toString())
        feed.scrollBy(0, 10)
        // Released: gone from its view, its playback thread ended.
        await { (view.player == null && !player.playbackLooper.thread.isAlive).takeIf { it } }
        // Played again, then scrolled far away: its row is bound to a later post, and the player goes.
        page.findViewById<View>(R.id.ib_play).performClick()
        // Each await turn scrolls another 3000 pixels, so the feed keeps moving until the new
        // player's thread has ended.
        val again = view.player as SimpleExoPlayer
        await { feed.scrollBy(0, 3000); (!again.playbackLooper.thread.isAlive).takeIf { it } }
    }

    @Test
    fun aDestroyedMainScreenIsNotBoundAgain() {
        storeSession()
        // Built through Robolectric rather than launch so the test keeps the controller and can
        // destroy the activity itself.
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val user = screen.get().viewModel.user
        // Posted rebind; the screen is gone before it runs, and Glide refuses a destroyed activity.
        user.set(user.get()!!.copy(userName = "tester2"))
        // Destroying the activity and then idling once lets the posted rebind come due. A binding
        // that still reports pending work shows the rebind never ran on the destroyed screen.
        screen.destroy()
        idle()
        assertTrue(screen.get().mBinding.hasPendingBindings())
    }

    @Test
    fun aRefusedSessionAsksToSignInAgain() {
        // The server refuses "expired", so the tray's load fails and shows the login_required
        // dialog.
        val main = main(session = "expired")
        val trayDialog = dialog()
        assertTrue(main.getString(R.string.login_required) in texts(trayDialog.window!!.decorView))
        trayDialog.dismiss()
        main.findViewById<View>(R.id.layout_feed).performClick()
        // Waits for a showing dialog other than the dismissed tray one, so it is the feed's own
        // refusal that gets checked.
        val feedDialog: Dialog = await { ShadowDialog.getLatestDialog()?.takeIf { it !== trayDialog && it.isShowing } }
        assertTrue(main.getString(R.string.login_required) in texts(feedDialog.window!!.decorView))
    }

    @Test
    fun aCopiedLinkOpensItsMedia() {
        val main = main()
        // Link detection is switched on after the launch but before the tap, and the clipboard
        // holds a post link.
        app.pref.isDetectLinkEnabled = true
        (main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .setPrimaryClip(ClipData.newPlainText("link", "https://www.instagram.com/p/ALICE03/"))
        main.findViewById<View>(R.id.fab_add_link).performClick()
        // startedBy only records the intent, so it is started here by hand.
        val media = start(startedBy(main))
        // The carousel's three parts, looked up through the link's shortcode.
        val pager = media.findViewById<ViewPager2>(R.id.vp_media_items)
        await { pager.adapter?.itemCount?.takeIf { it == 3 } }
    }
}
