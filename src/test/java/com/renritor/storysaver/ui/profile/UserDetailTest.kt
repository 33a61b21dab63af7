/*
 * Robolectric tests of the profile screen and the followers list it opens, signed in with storage
 * granted by `ScreenTestBase`. A profile is opened either from a `UserEntity` extra or from a
 * `UserName` extra, and `GetUserType` and `UserPostType` on the intent pick how it loads and which
 * tab starts selected. `tabs` sorts the post fragments by their `UserPostType` argument so the
 * tests can index them in a fixed order. One test builds `UserDetailViewModel` by hand with a
 * delegating `SessionStore`, whose user answers are given at once, to check how it handles a user
 * with no HD pictures.
 */
package com.renritor.storysaver.ui.profile

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.Button
import androidx.core.widget.NestedScrollView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renritor.storysaver.R
import com.renritor.storysaver.binding.DataState
import com.renritor.storysaver.databinding.ItemUserSearchBinding
import com.renritor.storysaver.db.entity.UserEntity
import com.renritor.storysaver.model.storyUserListResponse.User
import com.renritor.storysaver.repository.SessionStore
import com.renritor.storysaver.repository2.Resource
import com.renritor.storysaver.ui.downloadedPost.DownloadedPostActivity
import com.renritor.storysaver.ui.userDetail.UserDetailActivity
import com.renritor.storysaver.ui.userDetail.UserDetailViewModel
import com.renritor.storysaver.ui.userDetail.postFragment.PostsFragment
import com.renritor.storysaver.ui.userFollows.UserFollowsActivity
import com.renritor.storysaver.ui.userFollows.UserFollowsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class UserDetailTest : ScreenTestBase() {
    /**
     * The caller's extras run after `User` is put, so they can add or override any extra.
     */
    private fun open(user: UserEntity, extras: Intent.() -> Unit = {}) =
        launch(UserDetailActivity::class.java) { putExtra("User", user); extras() }

    // As favourites and a post's owner row open it.
    private fun alice() = open(UserEntity(userId = "102", userName = "alice.lens")) { putExtra("GetUserType", 2) }

    /**
     * Sorting by `UserPostType` gives a fixed tab order, whatever order the fragment manager holds
     * them in.
     */
    private fun tabs(screen: UserDetailActivity) = screen.supportFragmentManager.fragments
        .filterIsInstance<PostsFragment>().sortedBy { it.requireArguments().getInt("UserPostType") }

    @Test
    fun storyTrayOpensTheProfileWithItsTabsLoadedByTheUsersId() {
        val screen = open(UserEntity(userId = "102", userName = "alice.lens", isPrivate = false)) {
            putExtra("GetUserType", 3)
            putExtra("UserPostType", 2)
        }
        // The lambda yields null until the post count text contains "12".
        await { screen.mBinding.postCountText.text.toString().takeIf { "12" in it } }
        // `UserPostType` 2 opens on the second page, index 1.
        assertEquals(1, screen.mBinding.vpUserContent.currentItem)
        val lists = tabs(screen).map { posts(listIn(it.view)) }
        // The first post of each tab, in sorted order, has type 1, 2, 3 and 6.
        assertEquals(listOf(1, 2, 3, 6), lists.map { it.first().userPostType })
        // Only the first three tabs are checked to hold user "102"'s posts; the fourth is not.
        assertTrue(lists.take(3).all { list -> list.all { it.user?.pk == "102" } })
        assertEquals(3, lists[1].size)
        assertEquals(2, await { screen.mBinding.rvHighlight.adapter?.itemCount?.takeIf { it > 0 } })
        // The tour's first steps are stored as shown, and shown.
        stored { it.appDao().getFeature(3)?.takeIf { step -> step.isShow } }
        await { shadowOf(app).latestPopupWindow }
    }

    @Test
    fun aMentionOpensTheProfileByItsName() {
        val screen = launch(UserDetailActivity::class.java) { putExtra("UserName", "bob_travels"); putExtra("GetUserType", 1) }
        await { screen.mBinding.postCountText.text.toString().takeIf { "6" in it } }
        // The profile found by name loads user "103"'s posts into its first tab.
        assertEquals("103", posts(listIn(await { tabs(screen).firstOrNull()?.view })).first().user?.pk)
    }

    @Test
    fun privateAndMissingProfilesShowOnlyTheInstagramPanel() {
        val carol = open(UserEntity(userId = "104", userName = "carol.private", isPrivate = true, isFollowing = false))
        // For a private profile that is not followed, the panel is shown at once, with no wait for
        // loading.
        assertEquals(View.VISIBLE, carol.mBinding.layoutMoveInstagram.visibility)
        assertEquals(View.GONE, carol.mBinding.vpUserContent.visibility)
        val missing = launch(UserDetailActivity::class.java) { putExtra("UserName", "nobody.here"); putExtra("GetUserType", 1) }
        // For a name with no profile, the panel only appears once loading ends, and the tab strip
        // is hidden.
        await { missing.mBinding.layoutMoveInstagram.takeIf { it.visibility == View.VISIBLE } }
        assertEquals(View.GONE, missing.mBinding.tlUserContent.visibility)
    }

    @Test
    fun anEmptyTabShowsItsEmptyState() {
        val screen = open(UserEntity(userId = "105", userName = "dan_empty", isPrivate = false))
        val tab = tabs(screen)[0].view as android.view.ViewGroup
        // The tab's first child is a `NestedScrollView` holding the empty state, shown while the
        // list itself is hidden.
        await { tab.getChildAt(0).takeIf { it is NestedScrollView && it.visibility == View.VISIBLE } }
        assertEquals(View.GONE, listIn(tab).visibility)
    }

    @Test
    fun theHdProfilePictureIsDownloadedFromItsSheet() {
        val screen = alice()
        // The picture is tapped only once the HD versions have loaded, so the sheet offers a
        // download.
        await { screen.viewModel.userLiveData.value?.data?.hdProfilePicVersions }
        screen.mBinding.profileIv.performClick()
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        sheet.findViewById<View>(R.id.tv_download_pp)!!.performClick()
        downloadCompleted()
        downloaded("alice.lens_", 1)
        // The snackbar's action button is found through Material's own id and opens the downloaded
        // posts screen.
        val view = await { screen.window.decorView.findViewById<Button>(com.google.android.material.R.id.snackbar_action) }
        view.performClick()
        assertEquals(DownloadedPostActivity::class.java.name, startedBy(screen).component!!.className)
    }

    @Test
    fun aSelectionDownloadWaitingForStorageRunsOnceItIsGranted() {
        // Only read access is denied; write access stays granted from `ScreenTestBase`.
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val screen = alice()
        await { screen.viewModel.userLiveData.value?.data?.hdProfilePicVersions }
        // The picture's save asks for storage first, and is let go.
        screen.mBinding.profileIv.performClick()
        (ShadowDialog.getLatestDialog() as BottomSheetDialog).run { findViewById<View>(R.id.tv_download_pp)!!.performClick(); dismiss() }
        val posts = posts(listIn(tabs(screen)[0].view))
        shadowOf(screen).clickMenuItem(R.id.item_download)
        shadowOf(screen).clickMenuItem(R.id.item_select_all)
        shadowOf(screen).clickMenuItem(R.id.item_download)
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        // The permission answer is delivered by hand, with the request code the screen is expected
        // to use.
        screen.onRequestPermissionsResult(1905, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), intArrayOf(PackageManager.PERMISSION_GRANTED))
        downloadCompleted()
        // The exact count is the media of the first tab's posts alone, so the abandoned picture
        // save does not also run on grant.
        downloaded("alice.lens_", posts.sumOf { it.mediaList!!.size })
    }

    @Test
    fun aUserWithoutHdPicturesIsStillPosted() {
        val user = Resource(DataState.Success, User(pk = "102", username = "alice.lens", hdProfilePicVersions = emptyList()), null)
        // Delegates every call to the app's session store except `fetchUser` and `refreshUser`,
        // which answer at once with the same `Resource`.
        val sessions = object : SessionStore by graph.sessionStore() {
            override fun fetchUser(userName: String, callBack: (Resource<User>) -> Unit) = callBack(user)
            override fun refreshUser(userId: String, callBack: (Resource<User>) -> Unit) = callBack(user)
        }
        // Built by hand with the delegating store, so it is not tied to any screen.
        val model = UserDetailViewModel(graph.appFeatureRepository(), sessions, graph.userRepository(), graph.highlightRepository(), graph.downloadController(), app)
        // With an empty `hdProfilePicVersions` list, the user still reaches `userLiveData` as the
        // very same object.
        model.loadHdProfilePics()
        assertSame(user, model.userLiveData.value)
        // Cleared, so the next assertion shows that `loadProfilePicAndUser` posts the user again.
        model.userLiveData.value = null
        model.loadProfilePicAndUser()
        assertSame(user, model.userLiveData.value)
        // The posted user's `pk` also becomes `userId` of the model's `user` field.
        assertEquals("102", model.user.get()?.userId)
    }

    @Test
    fun favouriteIsStoredAndClearedAndShareSendsTheProfileLink() {
        val screen = alice()
        shadowOf(screen).clickMenuItem(R.id.item_fav)
        // The first tap stores the user as a favourite, and the lambda yields null until the row
        // shows it.
        stored { it.userEntityDao().loadUserById("102")?.takeIf { user -> user.isFavorite } }
        // A favourite that is no recent search is cleared again by the star.
        shadowOf(screen).clickMenuItem(R.id.item_fav)
        stored { it.userEntityDao().loadUserById("102")?.takeIf { user -> !user.isFavorite } }
        shadowOf(screen).clickMenuItem(R.id.item_share)
        val shared = startedBy(screen).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared text ends with the profile's web address built from the username.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("https://instagram.com/alice.lens"))
    }

    @Test
    fun followersListPagesAndSearches() {
        val screen = alice()
        await { screen.viewModel.userLiveData.value?.data }
        screen.mBinding.followersTv.performClick()
        val follows = start(startedBy(screen)) as UserFollowsActivity
        // The followers count opens the follows screen on its first page.
        assertEquals(0, follows.mBinding.vpFollows.currentItem)
        val page = follows.supportFragmentManager.fragments.filterIsInstance<UserFollowsFragment>()[0].requireView()
        val list = page.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_follows)
        // Pages of 5, the next one at the end of the list: all 28 followers.
        await { list.scrollBy(0, 10000); list.adapter!!.itemCount.takeIf { it == 28 } }
        page.findViewById<android.widget.EditText>(R.id.et_download_search).setText("fan_an")
        // The search filters the list down to the one follower whose entry matches "fan_an".
        await { list.adapter!!.itemCount.takeIf { it == 1 } }
        // The star of a follower who is no recent search shows the stored favourite, tap by tap.
        val star = { row<ItemUserSearchBinding>(page, R.id.rv_follows).ivFavorite }
        for (icon in listOf(R.drawable.ic_favorite, R.drawable.ic_unfavorite)) {
            star().performClick()
            // Each tap must show its icon in turn, favourite first, then not favourite.
            await { star().takeIf { shadowOf(it.drawable).createdFromResId == icon } }
        }
    }
}
