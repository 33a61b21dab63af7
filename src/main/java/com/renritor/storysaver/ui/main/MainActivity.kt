/*
 * Hosts the story tray or the home feed in frameLayout and wires the drawer, toolbar search, link
 * button and exit dialog to MainViewModel. onCreate puts the stored session into viewModel.user
 * before observeSessions starts. The observer then compares each account list with that shown user
 * to decide whether to do nothing, fill the user in, recreate the screen or go to sign-in. Drawer
 * entries close the drawer before acting. Both a language broadcast and an account switch rebuild
 * the activity through recreate, which runs onCreate again.
 */
package com.renritor.storysaver.ui.main

import android.content.BroadcastReceiver
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.renritor.storysaver.R
import com.renritor.storysaver.base.BaseActivity
import com.renritor.storysaver.databinding.DialogExitBinding
import com.renritor.storysaver.databinding.MainActivityBinding
import com.renritor.storysaver.model.storyUserListResponse.User
import com.renritor.storysaver.ui.downloadedPost.DownloadedPostActivity
import com.renritor.storysaver.ui.favorite.FavoriteUserActivity
import com.renritor.storysaver.ui.login.LoginActivity
import com.renritor.storysaver.ui.main.latest.LatestStoryFragment
import com.renritor.storysaver.ui.main.timeline.TimelineFragment
import com.renritor.storysaver.ui.mediaDetail.MediaDetailActivity
import com.renritor.storysaver.ui.moreApps.MoreAppsActivity
import com.renritor.storysaver.ui.savedFeed.SavedFeedActivity
import com.renritor.storysaver.ui.search.SearchActivity
import com.renritor.storysaver.ui.settings.SettingsActivity
import com.renritor.storysaver.ui.upgrade.PromptDialogs
import com.renritor.storysaver.ui.upgrade.UpgradeActivity
import com.renritor.storysaver.ui.userFollows.UserFollowsActivity
import com.renritor.storysaver.utils.ExternalNavigator
import com.renritor.storysaver.utils.InstagramLinkParser

/**
 * The main screen: the story tray or the home feed in frameLayout, the drawer (layout_nav) with
 * the signed-in accounts and every other screen, the link button, and the exit dialog.
 */
class MainActivity : BaseActivity<MainActivityBinding, MainViewModel>() {

    /** Settings sends "ChangeLang" after a new language is chosen. */
    private val languageReceiver = object : BroadcastReceiver() {
        // recreate destroys and rebuilds the activity, so every view is inflated again and
        // onCreate runs anew.
        override fun onReceive(context: Context, intent: Intent) = recreate()
    }

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun getViewModelClass(): Class<MainViewModel> = MainViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered first: a session change seen below may already recreate the screen.
        ContextCompat.registerReceiver(
            this, languageReceiver, IntentFilter("ChangeLang"), ContextCompat.RECEIVER_NOT_EXPORTED
        )
        mBinding.setViewModel(viewModel)
        setSupportActionBar(mBinding.toolBar)
        supportActionBar?.title = ""
        // The toggle puts the drawer button on the toolbar; syncState makes its icon match whether
        // the drawer is open or closed.
        ActionBarDrawerToggle(this, mBinding.drawerLayout, mBinding.toolBar, R.string.more, R.string.back).apply {
            mBinding.drawerLayout.addDrawerListener(this)
            syncState()
        }
        // Must come before observeSessions: the observer treats an account with the shown id as
        // already on screen, so the first list for the stored session changes nothing instead of
        // recreating.
        viewModel.user.set(viewModel.currentSession())
        setupNavigation()
        observeSessions()
        mBinding.fabAddLink.setOnClickListener { openLink() }
        // After a recreate, the fragment manager restores the fragment already in frameLayout, so
        // a new story tray is added only on first creation.
        if (savedInstanceState == null) showFragment(LatestStoryFragment.newInstance())
        // Any other value shows no prompt.
        when (viewModel.promptType()) {
            1 -> PromptDialogs.showRatingDialog(this, viewModel.user.get(), onNever = viewModel::neverAskRating)
            2 -> PromptDialogs.showTrialDialog(this)
        }
    }

    override fun onDestroy() {
        // Pairs with the registration in onCreate, so each recreate leaves exactly one receiver
        // registered.
        unregisterReceiver(languageReceiver)
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the search item is handled here; every other item goes to the default handling.
        if (item.itemId != R.id.item_search) return super.onOptionsItemSelected(item)
        startActivity(Intent(this, SearchActivity::class.java))
        return true
    }

    /** The feed reports its scrolling: the link button hides while the list moves down. */
    fun onContentScrolled(dy: Int) {
        // A dy of zero leaves the button as it is.
        if (dy > 0) mBinding.fabAddLink.hide() else if (dy < 0) mBinding.fabAddLink.show()
    }

    override fun updateProLayout(isUserHasProVersion: Boolean) {
        super.updateProLayout(isUserHasProVersion)
        // The premium entry in the drawer is hidden for pro users and shown otherwise.
        mBinding.layoutNav.root.findViewById<View>(R.id.layout_premium).visibility =
            if (isUserHasProVersion) View.GONE else View.VISIBLE
    }

    private fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.frameLayout, fragment).commit()
    }

    private fun setupNavigation() {
        val nav = mBinding.layoutNav.root
        // Maps each drawer entry's view id to its action; the 1 and 2 given to openFollows are
        // passed on as the FollowsType extra.
        val entries = mapOf<Int, () -> Unit>(
            R.id.layout_story to { showFragment(LatestStoryFragment.newInstance()) },
            R.id.layout_feed to { showFragment(TimelineFragment.newInstance()) },
            R.id.layout_follower to { openFollows(1) },
            R.id.layout_following to { openFollows(2) },
            R.id.layout_saved to { open(SavedFeedActivity::class.java) },
            R.id.layout_downloads to { open(DownloadedPostActivity::class.java) },
            R.id.layout_favorite to { open(FavoriteUserActivity::class.java) },
            R.id.layout_settings to { open(SettingsActivity::class.java) },
            R.id.layout_more_apps to { open(MoreAppsActivity::class.java) },
            R.id.layout_be_a_pro to { open(UpgradeActivity::class.java) },
            R.id.layout_earn_ad_free_time to { viewModel.showAd() },
            R.id.layout_follow_storysaver to { ExternalNavigator.openInstagramProfile(this, "storysaver") },
            R.id.layout_add_user to {
                startActivity(Intent(this, LoginActivity::class.java).putExtra("AddNewUser", true))
            },
            R.id.layout_logout to { viewModel.logout() }
        )
        entries.forEach { (id, open) ->
            nav.findViewById<View>(id).setOnClickListener {
                // The drawer closes before every action, including the ones that open another
                // screen.
                mBinding.drawerLayout.closeDrawer(GravityCompat.START)
                open()
            }
        }
        // Switches the drawer between its menu and the account list.
        nav.findViewById<View>(R.id.iv_change_nav_menu).setOnClickListener {
            // A null value counts as not true, so a tap from null sets true.
            viewModel.loading.set(viewModel.loading.get() != true)
        }
        nav.findViewById<CheckBox>(R.id.cb_theme_switcher).apply {
            // The stored theme alone sets the box: a restored state would reach the listener.
            isSaveEnabled = false
            // Only the exact string "Dark Theme" checks the box; null or any other stored value
            // leaves it unchecked.
            isChecked = viewModel.theme == "Dark Theme"
            setOnCheckedChangeListener { _, isChecked ->
                viewModel.theme = if (isChecked) "Dark Theme" else "Light Theme"
                applyTheme()
            }
        }
        nav.findViewById<RecyclerView>(R.id.rv_user_list).adapter = AccountListAdapter {
            mBinding.drawerLayout.closeDrawer(GravityCompat.START)
            // Tapping the account that is already selected only closes the drawer; any other
            // account changes the stored selection, which comes back through sessions to
            // observeSessions.
            if (!it.isSelectedUser) viewModel.selectSession(it)
        }
    }

    /**
     * Signing out of the last account opens the sign-in page; selecting another account (or
     * signing out of one of several) shows the screens again for the new selection.
     */
    private fun observeSessions() {
        viewModel.sessions.observe(this) { sessions ->
            val nav = mBinding.layoutNav.root
            (nav.findViewById<RecyclerView>(R.id.rv_user_list).adapter as AccountListAdapter).setItems(sessions)
            nav.findViewById<View>(R.id.layout_no_item).visibility =
                if (sessions.isEmpty()) View.VISIBLE else View.GONE
            val selected = sessions.firstOrNull { it.isSelectedUser }
            val shown = viewModel.user.get()
            // Example: with account 1 shown, a list selecting account 2 reaches the last case and
            // recreates; a list still selecting 1 matches the second case and changes nothing; an
            // empty list with nobody shown also ends there, because selected is null.
            when {
                // Requires someone to have been shown, so an empty list while nothing is shown
                // does not open sign-in from here.
                sessions.isEmpty() && shown != null -> {
                    startActivity(Intent(this, LoginActivity::class.java))
                    finish()
                }
                selected == null || selected.id == shown?.id -> Unit
                // Nothing was shown yet, so the selection is filled in without rebuilding the
                // screen.
                shown == null -> viewModel.user.set(selected)
                else -> recreate()
            }
        }
    }

    private fun open(screen: Class<*>) = startActivity(Intent(this, screen))

    private fun openFollows(followsType: Int) {
        // Does nothing while no account is shown.
        val session = viewModel.user.get() ?: return
        // The follows screen takes a User, so the shown session's fields are copied into one.
        val user = User(
            pk = session.id, username = session.userName, fullName = session.fullName,
            profilePicUrl = session.profilePic, followerCount = session.followerCount,
            followingCount = session.followingCount
        )
        startActivity(
            Intent(this, UserFollowsActivity::class.java)
                .putExtra("User", user)
                .putExtra("FollowsType", followsType)
        )
    }

    /** A copied link is opened at once when link detection is on; else one is asked for. */
    private fun openLink() {
        // Reads the text of the first clip item; an empty or missing clip gives null.
        val copied = (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.text?.toString()
        if (viewModel.isDetectLinkEnabled && InstagramLinkParser.isInstagramUrl(copied)) {
            return openMedia(copied!!)
        }
        val input = EditText(this).apply {
            setHint(R.string.add_link)
            // The field is prefilled only when the copied text is an Instagram link; otherwise
            // nothing is put in.
            setText(copied?.takeIf { InstagramLinkParser.isInstagramUrl(it) })
        }
        AlertDialog.Builder(this)
            .setTitle(R.string.add_link)
            .setView(input)
            .setPositiveButton(R.string.view) { _, _ -> openMedia(input.text.toString().trim()) }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    private fun openMedia(link: String) {
        // Typed links reach here unchecked, so an invalid one only shows a toast and opens
        // nothing.
        if (!InstagramLinkParser.isInstagramUrl(link)) {
            Toast.makeText(this, R.string.invalid_link, Toast.LENGTH_SHORT).show()
            return
        }
        startActivity(
            Intent(this, MediaDetailActivity::class.java)
                .putExtra("IntentKey", "OpenDeeplink")
                .putExtra("MediaPath", link)
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // An open drawer takes the back press first.
        if (mBinding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            mBinding.drawerLayout.closeDrawer(GravityCompat.START)
            return
        }
        val exitBinding = DataBindingUtil.inflate<DialogExitBinding>(
            layoutInflater, R.layout.dialog_exit, null, false
        )
        exitBinding.setViewModel(viewModel)
        // No native ad is loaded for the exit dialog, so its ad view stays hidden.
        exitBinding.adView.visibility = View.GONE
        // super is never called, so back alone does not finish the activity; only the dialog's
        // exit text does.
        val dialog = AlertDialog.Builder(this).setView(exitBinding.root).show()
        exitBinding.tvExit.setOnClickListener {
            dialog.dismiss()
            finish()
        }
    }
}
