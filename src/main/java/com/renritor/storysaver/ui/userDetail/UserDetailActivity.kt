/*
 * Shows one account's profile screen. It reads the account and the screen options from the
 * launching intent into the view model. It then picks a loading, blocked, private or full-content
 * layout from userType, the account's privacy and the friendship and stored-user observers. The
 * full-content layout builds post tabs and highlights, turns bio entities into clickable spans,
 * and runs a multi-select download mode and a profile picture download sheet. The view model's
 * selectedMode, position, gridMode, downloadLabel and menu fields are shared by all these paths. A
 * broadcast receiver for finished downloads and share requests is registered in onResume and
 * unregistered in onPause.
 */
package com.renritor.storysaver.ui.userDetail

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.databinding.Observable
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.renritor.storysaver.R
import com.renritor.storysaver.base.BaseActivity
import com.renritor.storysaver.binding.DataState
import com.renritor.storysaver.databinding.DownloadProfilePicDialogBaseBinding
import com.renritor.storysaver.databinding.UserDetailBinding
import com.renritor.storysaver.db.entity.ActionItemModel
import com.renritor.storysaver.db.entity.InstaMediaEntity
import com.renritor.storysaver.db.entity.InstaPostEntity
import com.renritor.storysaver.model.InstaPostItem
import com.renritor.storysaver.model.storyUserListResponse.User
import com.renritor.storysaver.model.userInfoResponse.BioWithEntities
import com.renritor.storysaver.ui.downloadedPost.DownloadedPostActivity
import com.renritor.storysaver.ui.highLightDetail.HighLightDetailActivity
import com.renritor.storysaver.ui.userDetail.highlights.HighlightAdapter
import com.renritor.storysaver.ui.userDetail.postFragment.PostsFragment
import com.renritor.storysaver.ui.userDetail.highlights.TimelineAdapter
import com.renritor.storysaver.ui.userFollows.UserFollowsActivity
import com.renritor.storysaver.utils.AnalyticsEvents
import com.renritor.storysaver.utils.AppShareHelper
import com.renritor.storysaver.utils.ExternalNavigator
import com.renritor.storysaver.utils.FormatUtils
import com.renritor.storysaver.utils.ShareHelper
import com.renritor.storysaver.utils.StoragePermissions
import com.renritor.storysaver.utils.TextLinkifier
import com.renritor.storysaver.utils.ThemeResolver
import com.renritor.storysaver.utils.ScreenHelper
import com.renritor.storysaver.utils.ViewUtils
import com.renritor.storysaver.utils.ui.DepthPageTransformer
import com.renritor.storysaver.utils.ui.SpacingItemDecoration
import com.renritor.storysaver.tutorial.guide.core.TutorialHelper
import java.util.Locale

/**
 * Activity whose layout and view model come from BaseActivity. Most methods only change views,
 * while state that must survive between calls lives in the view model.
 */
class UserDetailActivity : BaseActivity<UserDetailBinding, UserDetailViewModel>() {
    /**
     * Created again on each opening of the profile picture sheet, and only when HD versions exist.
     * saveProfilePic and setupProfilePicDialog depend on it being set.
     */
    private lateinit var profilePicDialogBinding: DownloadProfilePicDialogBaseBinding
    /**
     * Set in showProfilePicDialog. saveProfilePic dismisses it, so that method is reached only
     * after the sheet has been opened.
     */
    private lateinit var ppDialog: BottomSheetDialog
    /**
     * Assigned each time a DownloadCompleted broadcast arrives, so the snackbar's own action can
     * dismiss it.
     */
    private lateinit var downloadCompleteSnackbar: Snackbar
    /**
     * One instance, so the object registered in onResume is the same one unregistered in onPause.
     */
    private val downloadReceiver = DownloadReceiver()
    /**
     * Kept as a field so onDestroy removes the same callback that onCreate added.
     */
    private val selectedModeListener = SelectedModeListener()
    /**
     * Stays null until setupFeatureGuide runs at the end of onCreate. Every addHighlights call
     * passes its current value.
     */
    var featureGuide: TutorialHelper? = null


    override fun getLayoutId(): Int = R.layout.activity_user_detail

    override fun getViewModelClass(): Class<UserDetailViewModel>
        = UserDetailViewModel::class.java

    /**
     * Order matters: the view model is bound before the extras are read, and the extras are read
     * before any state method uses viewModel.user. The selection-mode callback is added before the
     * listeners and the guide.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.viewModel = viewModel
        setupSharedElementTransition()
        setupToolbar()
        readIntentExtras()
        viewModel.selectedMode.addOnPropertyChangedCallback(selectedModeListener)
        setupClickListeners()
        setupAppBarListener()
        setupFeatureGuide()
    }

    private fun setupSharedElementTransition() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Shared-element enter transitions exist only from Lollipop on, so the 300 ms
            // decelerating timing is set only there.
            val transition = window.sharedElementEnterTransition.setDuration(300)
            transition.setInterpolator(DecelerateInterpolator())
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(mBinding.toolbar)
        supportActionBar?.title = ""
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun readIntentExtras() {
        // UserPostType 2 opens the screen on the second tab (index 1). Any other value leaves
        // position unchanged.
        if (intent.getIntExtra("UserPostType", 0) == 2) {
            viewModel.position = 1
        }
        viewModel.user.set(intent.getParcelableExtra("User"))
        viewModel.username = intent.getStringExtra("UserName")
        // A missing GetUserType extra counts as 3, the branch that decides visibility from the
        // passed user's own privacy flags.
        viewModel.userType = intent.getIntExtra("GetUserType", 3)
        loadUserState()
    }


    /**
     * userType 1 only shows the loader and waits for loadUserData. Type 2 sets up the tabs at once
     * and lets the friendship result choose the layout. Type 3 decides from the passed User alone.
     * All three then go on to loadUserData.
     */
    private fun loadUserState() {
        val user = viewModel.user.get()

        when (viewModel.userType) {
            1 -> {
                ViewUtils.show(mBinding.loadingDetail)
            }
            2 -> {
                // Type 2 shows the loader only for someone else's profile, since the current
                // user's own content needs no friendship check.
                if (user?.userName != viewModel.currentUsername)
                    ViewUtils.show(mBinding.loadingDetail)
                showActionsState()
                observeStoredUser()
                observeFriendship()
            }
            3 -> {
                // Example: isPrivate true and isFollowing false for another username gives the
                // private layout. The same flags under the current username fall through to else
                // and show the content.
                when {
                    user?.isPrivate == true && user?.isFollowing == true -> {
                        showActionsState()
                        showContentOnly()
                    }
                    user?.isPrivate == false -> {
                        showActionsState()
                        showContentOnly()
                    }
                    user?.userName != viewModel.currentUsername -> {
                        showPrivateState()
                    }
                    else -> {
                        showActionsState()
                        showContentOnly()
                    }
                }

                observeStoredUser()
                // Only type 3 draws the story ring here, from the passed user's latestStoryTime.
                setupProfileImageHighlight()
            }
        }
        loadUserData()
    }

    private fun loadUserData() {
        // Only userType 1 loads the profile picture together with the user. Every other value
        // loads just the HD profile picture versions.
        if (viewModel.userType != 1) {
            viewModel.loadHdProfilePics()
        } else {
            viewModel.loadProfilePicAndUser()
        }
        // A success fills the counts and bio. A 404 error switches to the blocked layout. Every
        // other state, including other error codes, changes nothing here.
        ScreenHelper.observe(this, viewModel.userLiveData) { resource ->
            when (resource.state) {
                is DataState.Success -> {
                    bindUserInfo(resource.data)
                    if (viewModel.userType == 1) {
                        observeFriendship()
                        // With userType 1, the friendship and stored-user observers start only
                        // after user data loads, because loadUserState registered neither for that
                        // value.
                        observeStoredUser()
                    }
                }
                is DataState.Error -> if (resource.state.errorCode == 404) {
                    showBlockedState()
                }
                else -> {}
            }
        }
    }

    /**
     * Starts the friendship request and reacts to each result. After showBlockedState has set
     * isBlocked, results are ignored, so a 404 layout is never replaced.
     */
    private fun observeFriendship() {
        viewModel.loadFriendship()
        ScreenHelper.observe(this, viewModel.friendship) { friendship ->
            if (!viewModel.isBlocked) {
                // following must be exactly true, or isPrivate exactly false, to avoid the private
                // layout. Example: following null and isPrivate null on another user's profile
                // show the private layout.
                if (friendship.following != true && friendship.isPrivate != false && viewModel.user.get()?.userName != viewModel.currentUsername) {
                    showPrivateState()
                } else {
                    // userType 3 never reaches this observer through loadUserState, so only types
                    // 1 and 2 are handled.
                    when (viewModel.userType) {
                        1 -> {
                            showActionsState()
                            showContentOnly()
                        }
                        2 -> {
                            // This branch runs only when following is true, the account is public,
                            // or it is the user's own profile. Example: the passed user says
                            // private and not followed, but the response says following true and
                            // private. Then showActions is true, stillPrivate is false, and the
                            // tabs are built again with content shown. In every other case only
                            // the content views are revealed, because loadUserState already built
                            // the tabs for type 2.
                            val showActions = viewModel.user.get()?.isPrivate == true
                                    && viewModel.user.get()?.isFollowing == false
                                    && friendship.isPrivate == true
                                    && viewModel.user.get()?.userName != viewModel.currentUsername
                            // Private account that the friendship response still reports as not followed
                            val stillPrivate = friendship.isPrivate == true
                                    && friendship.following == false
                                    && friendship.isPrivate == true
                                    && viewModel.user.get()?.userName != viewModel.currentUsername
                            if (showActions && !stillPrivate) {
                                showActionsState()
                                showContentOnly()
                            } else {
                                showContentOnly()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Follower and following counts go through FormatUtils.formatCount. The media count is shown
     * as its plain toString.
     */
    private fun setCounts(
        followerCount: Long?,
        followingCount: Long?,
        mediaCount: Int?
    ) {
        mBinding.followersTv.text = TextLinkifier.fromHtml(
            getString(R.string.text_follower_count, FormatUtils.formatCount(followerCount))
        )
        mBinding.followingTv.text = TextLinkifier.fromHtml(
            getString(R.string.text_following_count, FormatUtils.formatCount(followingCount))
        )
        mBinding.postCountText.text = TextLinkifier.fromHtml(
            getString(R.string.text_post_count, mediaCount.toString())
        )
    }

    /**
     * The spans are added after the link has been joined onto the raw text, so entity searches run
     * over the whole combined string. An empty result hides the bio view.
     */
    private fun setBio(biography: BioWithEntities?, bioLink: String?) {
        val builder = SpannableStringBuilder(biography?.rawText ?: "")

        if (!bioLink.isNullOrEmpty()) {
            if (biography?.rawText?.isNotEmpty() == true) {
                builder.appendLine()
            }
            builder.append(bioLink)
        }
        highlightHashtags(builder, biography)
        highlightUsernames(builder, biography)
        // Without LinkMovementMethod the clickable spans added above would not receive taps.
        mBinding.tvBio.movementMethod = LinkMovementMethod.getInstance()
        mBinding.tvBio.text = builder
        if (builder.isEmpty()) {
            ViewUtils.hide(mBinding.tvBio)
        } else {
            // Collapsing changes the text height. The bio, the app bar and the collapsing toolbar
            // are re-laid out so the header fits the new height.
            mBinding.tvBio.tryToCollapse()
            mBinding.tvBio.requestLayout()
            mBinding.appBarLayout.requestLayout()
            mBinding.collapsingToolbar.requestLayout()
            ViewUtils.show(mBinding.tvBio)
        }
    }

    /**
     * Marks the first case-insensitive match of each mentioned username with a click span and the
     * accent color. The span starts one character before the match, to include a preceding "@".
     */
    private fun highlightUsernames(
        builder: SpannableStringBuilder,
        bio: BioWithEntities?
    ) {
        bio?.entities?.forEach { entity ->
            val username = entity?.user?.username
            if (entity != null && !username.isNullOrEmpty()) {
                // Computed again for each entity from the current builder text. Locale.US keeps
                // lowercasing the same on every device.
                val bioText = builder.toString().lowercase(Locale.US)
                val extractedEntity = username.lowercase(Locale.US)
                if (bioText.contains(extractedEntity)) {
                    val index = bioText.indexOf(extractedEntity)
                    // Example: in "hi @bob" the match for "bob" is at 4, so the start is 3. 3 + 3
                    // + 1 = 7 is not below the length of 7, so the end is clamped to 7 and the
                    // span covers "@bob". A match at 0 starts at 0.
                    val safeStart = if (index > 0) index - 1 else 0
                    val safeEnd = if (safeStart + username.length + 1 < builder.length) safeStart + username.length + 1 else builder.length
                    builder.setSpan(UsernameClickSpan(entity, safeStart, safeEnd, this, builder),
                        safeStart,
                        safeEnd,
                        0
                    )
                    builder.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorAccent)),
                        safeStart,
                        safeEnd,
                        0
                    )
                }
            }
        }
    }

    /**
     * Registers the highlight-list guide item (id 11) only after the list has been laid out, so
     * its anchor view has a real position. The listener removes itself after the first pass.
     */
    private fun setupHighlightListener() {
        val view = mBinding.rvHighlight
        val viewTreeObserver = view.viewTreeObserver
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // A ViewTreeObserver that is no longer alive throws if a listener is removed from
                // it, so removal is done only while it is alive.
                if (viewTreeObserver.isAlive) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
                viewModel.addHighlights(
                    featureGuide, listOf(
                        ActionItemModel(
                            11,
                            tag = R.drawable.ic_highlight,
                            text = getString(R.string.feature_highlight_list),
                            hint = getString(R.string.feature_highlight_hint),
                            anchorView = view
                        )
                    )
                )
            }
        })
    }

    /**
     * Setting isBlocked stops later friendship results from changing the layout. Both download
     * menu items are hidden, and the follower and following counts stop opening lists.
     */
    private fun showBlockedState() {
        viewModel.isBlocked = true
        viewModel.menu?.findItem(R.id.item_download)?.let { item -> ViewUtils.hideMenuItem(item) }
        viewModel.menu?.findItem(R.id.item_download_pp)?.let { item -> ViewUtils.hideMenuItem(item) }
        mBinding.tvShowOnIg.text = TextLinkifier.fromHtml(getString(R.string.text_account_blocked_you))
        mBinding.btnShowOnIg.setOnClickListener { openInInstagram() }
        ViewUtils.show(mBinding.layoutMoveInstagram)
        ViewUtils.hide(mBinding.loadingDetail)
        ViewUtils.hide(mBinding.vpUserContent)
        ViewUtils.hide(mBinding.tlUserContent)
        ViewUtils.hide(mBinding.seperatorTabLayout)
        mBinding.followingTv.isClickable = false
        mBinding.followersTv.isClickable = false
    }

    /**
     * Like the blocked layout, but isBlocked is left unset and the profile picture download item
     * stays visible.
     */
    private fun showPrivateState() {
        viewModel.menu?.findItem(R.id.item_download)?.let { item -> ViewUtils.hideMenuItem(item) }
        mBinding.tvShowOnIg.text = TextLinkifier.fromHtml(getString(R.string.text_account_private))
        mBinding.btnShowOnIg.setOnClickListener { openInInstagram() }
        viewModel.menu?.findItem(R.id.item_download)?.let { item -> ViewUtils.hideMenuItem(item) }
        ViewUtils.show(mBinding.layoutMoveInstagram)
        ViewUtils.hide(mBinding.loadingDetail)
        ViewUtils.hide(mBinding.vpUserContent)
        ViewUtils.hide(mBinding.tlUserContent)
        ViewUtils.hide(mBinding.seperatorTabLayout)
        mBinding.followingTv.isClickable = false
        mBinding.followersTv.isClickable = false
    }

    /**
     * Can run more than once, from loadUserState and again from observeFriendship. setupTabs and
     * setupHighlights guard against listeners and decorations piling up.
     */
    private fun showActionsState() {
        viewModel.menu?.findItem(R.id.item_download)?.let { item -> ViewUtils.showMenuItem(
            item
        ) }
        // setupHighlights must run before observeHighlights, which casts rv_highlight's adapter to
        // HighlightAdapter.
        setupTabs()
        setupHighlights()
        observeHighlights()
    }

    /**
     * The list is always submitted, but the list view is made visible and the guide listeners are
     * added only for a non-empty result.
     */
    private fun observeHighlights() {
        viewModel.fetchHighlightPosts {
            if (it.isNotEmpty()) {
                ViewUtils.show(mBinding.rvHighlight)
                setupHighlightListener()
                mBinding.rvHighlight.viewTreeObserver.addOnGlobalLayoutListener(
                    FeatureHighlightLayoutListener(mBinding.rvHighlight, mBinding.rvHighlight.viewTreeObserver, this))
            }
            (mBinding.rvHighlight.adapter as HighlightAdapter).submitList(it)
        }
    }

    private fun setupProfileImageHighlight() {
        // A null or 0L latestStoryTime counts as no recent story. Only a real timestamp gets the
        // ring.
        val isHighlighted = viewModel.user.get()?.latestStoryTime != null
                && viewModel.user.get()?.latestStoryTime != 0L
        if (isHighlighted) {
            mBinding.profileIv.background = ContextCompat.getDrawable(
                this@UserDetailActivity, R.drawable.bg_highlight
            )
            // A 3 dp inset on every side keeps the ring background visible around the image.
            val padding = FormatUtils.dpToPx(3)
            mBinding.profileIv.setPadding(padding, padding, padding, padding)
        }
    }

    /**
     * The adapter receives the current username and id. An offscreen limit of 4 keeps every page
     * of the four tabs attached, so the PostsFragment lookups elsewhere find all of them.
     */
    private fun setupTabs() {
        val adapter = ProfileTabsAdapter(
            supportFragmentManager,
            viewModel.user.get()?.userName,
            viewModel.user.get()?.userId
        )
        mBinding.vpUserContent.setPageTransformer(true, DepthPageTransformer())
        mBinding.vpUserContent.adapter = adapter
        mBinding.vpUserContent.offscreenPageLimit = 4
        // A repeated setup drops the tab listener added by the one before.
        mBinding.tlUserContent.clearOnTabSelectedListeners()
        // setupWithViewPager rebuilds the tabs from the adapter, so the icons are set after it.
        // The non-null assertions require at least four tabs.
        mBinding.tlUserContent.setupWithViewPager(mBinding.vpUserContent)
        val tabIcons = listOf(
            R.drawable.ic_feed, R.drawable.ic_story, R.drawable.ic_igtv, R.drawable.ic_tagged_feed
        )
        tabIcons.forEachIndexed { index, icon ->
            val drawable = ContextCompat.getDrawable(this, icon)!!
            mBinding.tlUserContent.getTabAt(index)!!.setIcon(drawable)
            mBinding.tlUserContent.getTabAt(index)!!.icon!!.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                ThemeResolver.resolveThemeColor(
                    applicationContext, if (index != viewModel.position) R.attr.textSecondaryColor else R.attr.textPrimaryColor
                ),
                BlendModeCompat.SRC_IN
            )
        }
        mBinding.tlUserContent.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Switching tabs always leaves selection mode, which clears the selections through
                // SelectedModeListener.
                viewModel.selectedMode.set(false)
                tab.icon?.let {
                    // Position is saved only for tabs that carry an icon.
                    viewModel.position = tab.position
                    mBinding.vpUserContent.currentItem = tab.position
                    it.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        ThemeResolver.resolveThemeColor(
                            applicationContext, R.attr.textPrimaryColor
                        ),
                        BlendModeCompat.SRC_IN
                    )
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.icon!!.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    ThemeResolver.resolveThemeColor(
                        applicationContext, R.attr.textSecondaryColor
                    ),
                    BlendModeCompat.SRC_IN
                )
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                tab.icon?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    ThemeResolver.resolveThemeColor(
                        applicationContext, R.attr.textPrimaryColor
                    ),
                    BlendModeCompat.SRC_IN
                )
            }
        })
        // Moving the pager to the saved position selects the matching tab through the pager link,
        // and the listener above recolors it.
        mBinding.vpUserContent.currentItem = viewModel.position
        // Runs after setupWithViewPager so that getTabAt returns tab views to anchor the guide
        // items.
        setupTabIcons()
    }

    /**
     * The menu is stored in the view model. State methods that ran before this point found menu
     * null and skipped their item changes through the safe calls.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_user_detail, menu)
        viewModel.menu = menu
        viewModel.updateMenuVisibility()
        viewModel.updateFavoriteIcon()
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
            R.id.item_download -> {
                onDownloadSelected()
            }
            R.id.item_cancel -> {
                clearSelection()
            }
            R.id.item_fav -> {
                viewModel.addFavorite()
            }
            R.id.item_share -> {
                shareProfile()
            }
            R.id.item_download_pp -> {
                showProfilePicDialog()
            }
            R.id.item_show_on_instagram -> {
                openInInstagram()
            }
            R.id.item_select_all -> {
                selectAll()
            }
            R.id.item_change_grid -> {
                toggleGridSize()
            }
        }
        // Every item is reported as handled, including ids not matched above.
        return true
    }

    private fun setupTabIcons() {
        // Guide items 6 to 9 follow tab order: feed, story, IGTV, tagged. A missing tab gives a
        // null anchor.
        val items = listOf(
            ActionItemModel(
                6, false, getString(R.string.feature_user_feed),
                anchorView = mBinding.tlUserContent.getTabAt(0)?.view
            ),
            ActionItemModel(
                7, false, getString(R.string.feature_user_story),
                anchorView = mBinding.tlUserContent.getTabAt(1)?.view
            ),
            ActionItemModel(
                8, false, getString(R.string.feature_user_igtv),
                anchorView = mBinding.tlUserContent.getTabAt(2)?.view
            ),
            ActionItemModel(
                9, false, getString(R.string.feature_user_tagged),
                anchorView = mBinding.tlUserContent.getTabAt(3)?.view
            )
        )
        viewModel.addHighlights(featureGuide, items)
    }


    private fun setupFeatureGuide() {
        featureGuide = TutorialHelper(this)
        // Guide items 1 to 3 are anchored to the profile image and the two count views, which
        // exist from layout inflation.
        viewModel.addHighlights(
            featureGuide, listOf(
                ActionItemModel(
                    1, false, getString(R.string.feature_download_profile_pic),
                    anchorView = mBinding.profileIv
                ),
                ActionItemModel(
                    2, false, getString(R.string.feature_follower),
                    anchorView = mBinding.followersTv
                ),
                ActionItemModel(
                    3, false, getString(R.string.feature_following),
                    anchorView = mBinding.followingTv
                )
            )
        )
    }

    private fun shareProfile() {
        hideKeyboard()
        AppShareHelper.share(
            applicationContext,
            ExternalNavigator.getProfileLink(viewModel.user.get()?.userName ?: ""),
            getString(R.string.text_share_ig_account, viewModel.user.get()?.userName)
        )
        AnalyticsEvents.logClick("UserDetail", "Share")
    }

    private fun openInInstagram() {
        ExternalNavigator.openInstagramProfile(this, viewModel.user.get()?.userName)
        AnalyticsEvents.logClick("UserDetail", "ShowOnInstagram")
    }

    private fun selectAll() {
        supportFragmentManager.fragments.filterIsInstance<PostsFragment>()
            .let {
                // position is used as an index into the attached PostsFragments, in
                // fragment-manager order. Example: position 2 with only two attached fragments
                // selects nothing.
                if (it.size > viewModel.position && it.isNotEmpty()) {
                    it[viewModel.position].selectAll()
                }
            }
    }

    private fun toggleGridSize() {
        // Flips gridMode between timeline and picture, swapping the grid icon. The download item is
        // shown only in picture mode. Any other value is left as is, but still pushed to every
        // PostsFragment below.
        when (viewModel.gridMode) {
            TimelineAdapter.MODE_TIMELINE -> {
                viewModel.gridMode = TimelineAdapter.MODE_PICTURE
                viewModel.menu?.findItem(R.id.item_change_grid)?.setIcon(R.drawable.ic_one_grid)
                viewModel.menu?.findItem(R.id.item_download)
                    ?.let { item -> ViewUtils.showMenuItem(item) }
            }
            TimelineAdapter.MODE_PICTURE -> {
                viewModel.gridMode = TimelineAdapter.MODE_TIMELINE
                viewModel.menu?.findItem(R.id.item_change_grid)?.setIcon(R.drawable.ic_three_grid)
                viewModel.menu?.findItem(R.id.item_download)
                    ?.let { item -> ViewUtils.hideMenuItem(item) }
            }
        }
        // Each attached PostsFragment receives the resulting mode, whether or not it changed.
        supportFragmentManager.fragments.filterIsInstance<PostsFragment>()
            .forEach { fragment ->
                fragment.setGridSize(viewModel.gridMode)
            }
    }

    private fun openFollowingList() {
        val bundle = Bundle().apply {
            // Passes the user loaded into userLiveData, which is null before the load succeeds.
            // FollowsType 2 asks for the following list.
            putParcelable("User", viewModel.userLiveData.value?.data)
            putInt("FollowsType", 2)
        }
        ScreenHelper.openActivityWithTransition(
            this,
            UserFollowsActivity::class.java,
            bundle,
            mBinding.profileIv
        )
    }

    private fun openFollowersList() {
        val bundle = Bundle().apply {
            putParcelable("User", viewModel.userLiveData.value?.data)
            // FollowsType 1 asks for the followers list.
            putInt("FollowsType", 1)
        }
        ScreenHelper.openActivityWithTransition(
            this,
            UserFollowsActivity::class.java,
            bundle,
            mBinding.profileIv
        )
    }

    private fun saveProfilePic() {
        // The label is set before the permission check, so a later grant reruns this save in
        // onRequestPermissionsResult.
        viewModel.downloadLabel = "DownloadPP"

        if (StoragePermissions.requestStoragePermissionIfNeeded(this)) {
            AnalyticsEvents.logClick("UserDetail", "DownloadPP")
            ScreenHelper.showToast(this, getString(R.string.download_started))
            val posts = mutableListOf<InstaPostEntity>()
            // One millisecond timestamp serves as both the post id and the media parentId, which
            // links the single media item to its post.
            val postId = System.currentTimeMillis().toString()

            val media = InstaMediaEntity().apply {
                id = postId
                parentId = postId
                mediaUrl = viewModel.selectedProfilePic.get()?.url
                width = viewModel.selectedProfilePic.get()?.width
                height = viewModel.selectedProfilePic.get()?.height
            }

            posts.add(InstaPostEntity().apply {
                id = postId
                user = User(
                    pk = viewModel.user.get()?.userId,
                    username = viewModel.user.get()?.userName,
                    fullName = viewModel.user.get()?.fullName,
                    profilePicUrl = viewModel.user.get()?.profilePic
                )
                // Example: a selected picture 1080 high gives the caption "1080p Profile Picture".
                caption = "${viewModel.selectedProfilePic.get()?.height}p Profile Picture"
                mediaList = mutableListOf(media)
            })

            viewModel.downloadPosts(posts)
            ppDialog.dismiss()
        }
    }

    private fun showProfilePicDialog() {
        hideKeyboard()
        AnalyticsEvents.logClick("UserDetail", "OpenDownloadPP")
        // With no HD versions loaded, tapping the profile image or the menu item opens nothing.
        if (!viewModel.userLiveData.value?.data?.hdProfilePicVersions.isNullOrEmpty()) {
            profilePicDialogBinding = DownloadProfilePicDialogBaseBinding.bind(
                (layoutInflater.inflate(R.layout.dialog_download_profile_pic, null, false))
            )
            profilePicDialogBinding.user = viewModel
            ppDialog = BottomSheetDialog(this).apply {
                setContentView(profilePicDialogBinding.root)
                profilePicDialogBinding.downloadButton.setOnClickListener { saveProfilePic() }
                setupProfilePicDialog()
                // The sheet opens fully expanded and sized to its content, and can still be swiped
                // away.
                setOnShowListener {
                    val bottomSheet = findViewById<FrameLayout>(R.id.design_bottom_sheet)
                    bottomSheet?.let {
                        BottomSheetBehavior.from(it).apply {
                            state = BottomSheetBehavior.STATE_EXPANDED
                            isHideable = true
                            isFitToContents = true
                        }
                    }
                }
                show()
            }
        }
    }

    private fun setupProfilePicDialog() {
        // Tapping a size marks only that item as selected in the loaded versions list. The list is
        // then submitted and redrawn, and the tapped item becomes the one saveProfilePic
        // downloads.
        val adapter = ProfilePicSizeAdapter { profilePic ->
            viewModel.userLiveData.value?.data?.hdProfilePicVersions?.forEach { item ->
                item?.isSelected = profilePic == item
            }
            (profilePicDialogBinding.rvProfilePic.adapter as ProfilePicSizeAdapter).submitList(
                viewModel.userLiveData.value?.data?.hdProfilePicVersions
            )
            (profilePicDialogBinding.rvProfilePic.adapter as ProfilePicSizeAdapter).notifyDataSetChanged()
            viewModel.selectedProfilePic.set(profilePic)
        }

        profilePicDialogBinding.rvProfilePic.adapter = adapter
        profilePicDialogBinding.rvProfilePic.setHasFixedSize(true)
        adapter.submitList(viewModel.userLiveData.value?.data?.hdProfilePicVersions)
        // One column per version keeps all sizes in one row. Example: three versions give three
        // columns, and a null list gives one.
        val spanCount = viewModel.userLiveData.value?.data?.hdProfilePicVersions?.size ?: 1
        profilePicDialogBinding.rvProfilePic.layoutManager = GridLayoutManager(this, spanCount)
    }

    private fun observeStoredUser() {
        // A stored user replaces the displayed one. Either way the favorite icon is refreshed from
        // the result.
        ScreenHelper.observeUser(this, viewModel.storedUser) { user ->
            if (user != null) {
                viewModel.user.set(user)
            } else {
                // With no stored user, the current user is only marked not favorite; the user
                // itself is kept.
                viewModel.user.get()?.isFavorite = false
            }
            viewModel.updateFavoriteIcon()
        }
    }

    private fun clearSelection() {
        viewModel.selectedMode.set(false)
    }

    private fun bindUserInfo(user: User?) {
        // Null user fields are passed through to setCounts and setBio as nulls.
        setCounts(user?.followerCount, user?.followingCount, user?.mediaCount)
        setBio(user?.bio, user?.url)
    }

    private fun setupClickListeners() {
        mBinding.profileIv.setOnClickListener { showProfilePicDialog() }
        mBinding.btnDownload.setOnClickListener { onDownloadSelected() }
        mBinding.btnCancel.setOnClickListener { clearSelection() }
        mBinding.btnSelectAll.setOnClickListener { selectAll() }
        // The first tap on the bio only installs the toggle. From the second tap on, the bio
        // expands and collapses.
        mBinding.tvBio.setOnClickListener { setupBioToggle() }
    }

    // Replaces the bio click listener with one that expands or collapses the text
    private fun setupBioToggle() {
        mBinding.tvBio.setOnClickListener {
            if (mBinding.tvBio.isExpanded()) {
                mBinding.tvBio.tryToCollapse()
            } else {
                mBinding.tvBio.expand()
            }
        }
    }

    private fun showContentOnly() {
        // The count views open their lists only after the content has been shown, so the private
        // and blocked layouts keep them inert.
        mBinding.followingTv.setOnClickListener { openFollowingList() }
        mBinding.followersTv.setOnClickListener { openFollowersList() }
        ViewUtils.show(mBinding.vpUserContent)
        ViewUtils.show(mBinding.tlUserContent)
        ViewUtils.show(mBinding.seperatorTabLayout)
        ViewUtils.hide(mBinding.loadingDetail)
    }

    private fun setupAppBarListener() {
        // Every offset change is passed to each attached PostsFragment and to the floating
        // Instagram button.
        mBinding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBar, verticalOffset ->
            supportFragmentManager.fragments.filterIsInstance<PostsFragment>()
                .forEach { fragment ->
                    fragment.updateToolbarOffset(
                        verticalOffset,
                        appBar?.totalScrollRange
                    )
                }
            animateActionButton(verticalOffset, appBar?.totalScrollRange)
        })
    }

    private fun animateActionButton(verticalOffset: Int, totalScrollRange: Int?) {
        // An offset of 0 means the app bar is fully expanded. Example: a scroll range of 600 lifts
        // the button by 300 px, and any other offset returns it to 0. Reaching the first branch
        // requires a non-null range.
        val offset = if (verticalOffset == 0) {
            -(totalScrollRange!! / 2).toFloat()
        } else {
            0f
        }
        mBinding.layoutInnerMoveInstagram.animate()
            .translationY(offset).setDuration(200)
    }

    override fun onResume() {
        super.onResume()
        // fromCache is false on the first resume, so the loader stays until data arrives. On later
        // resumes it is hidden at once.
        if (viewModel.fromCache) {
            ViewUtils.hide(mBinding.loadingDetail)
        }
        viewModel.fromCache = true
        val filter = IntentFilter().apply {
            addAction("DownloadCompleted")
            addAction("ShareOrRepost")
        }
        // Registered as not exported, so only broadcasts sent from inside the app with these two
        // actions reach the receiver.
        ContextCompat.registerReceiver(
            this,
            downloadReceiver,
            filter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    private fun setupHighlights() {
        // Before opening the detail screen, each tapped highlight receives the loaded user and is
        // started with a transition from its image view.
        mBinding.rvHighlight.adapter = HighlightAdapter { model, imageView ->
            val intent = Intent(this, HighLightDetailActivity::class.java)
            model?.user = viewModel.userLiveData.value?.data
            intent.putExtra("HighLightId", model)
            ScreenHelper.startActivityWithTransition(this, intent, imageView)
        }
        // Added once, however often the actions state is shown.
        if (mBinding.rvHighlight.itemDecorationCount == 0) mBinding.rvHighlight.addItemDecoration(
            SpacingItemDecoration(
                4
            )
        )
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume, so the receiver is active only while the screen
        // is resumed.
        unregisterReceiver(downloadReceiver)
    }

    private fun onDownloadSelected() {
        hideKeyboard()
        // The first call enters selection mode. A call while already selecting collects the
        // selections from every attached PostsFragment and downloads them.
        if (!viewModel.selectedMode.get()!!) {
            viewModel.selectedMode.set(true)
            AnalyticsEvents.logClick("UserDetail", "OpenSelectedMode")
        } else {
            // Set before the permission request, so onRequestPermissionsResult reruns this download
            // and not an earlier profile picture save.
            viewModel.downloadLabel = "Download"
            if (StoragePermissions.requestStoragePermissionIfNeeded(this@UserDetailActivity)) {
                AnalyticsEvents.logClick("UserDetail", "Download")
                viewModel.selectedPosts.clear()
                supportFragmentManager.fragments.filterIsInstance<PostsFragment>()
                    .forEach { fragment ->
                        viewModel.selectedPosts.addAll(
                            fragment.getSelectedItems()
                        )
                    }
                // toList passes a copy, because setting selectedMode to false just below makes
                // SelectedModeListener clear selectedPosts.
                viewModel.downloadPosts(viewModel.selectedPosts.toList())
                viewModel.selectedMode.set(false)
            }
        }
    }

    override fun onBackPressed() {
        // Back first leaves selection mode, and only a second press closes the screen.
        if (viewModel.selectedMode.get()!!) {
            viewModel.selectedMode.set(false)
        } else {
            super.onBackPressed()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 1905 with a granted first result retries, and downloadLabel decides
        // which action reruns.
        if (requestCode == 1905
            && grantResults.isNotEmpty()
            && grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            when (viewModel.downloadLabel) {
                "Download" -> {
                    onDownloadSelected()
                }
                "DownloadPP" -> {
                    saveProfilePic()
                }
            }
        }
    }

    /**
     * Same matching rule as for usernames, with a gray span. Example: in "love #cats yes" the
     * match for "cats" is at 6, so the span runs from 5 to 10 and covers "#cats".
     */
    private fun highlightHashtags(
        builder: SpannableStringBuilder,
        bio: BioWithEntities?
    ) {
        bio?.entities?.forEach { entity ->
            val hashtag = entity?.hashtag?.name
            if (entity != null && !hashtag.isNullOrEmpty()) {
                val bioText = builder.toString().lowercase(Locale.US)
                val extractedEntity = hashtag.lowercase(Locale.US)

                if (bioText.contains(extractedEntity)) {
                    val index = bioText.indexOf(extractedEntity)
                    val safeStart = if (index > 0) index - 1 else 0
                    val safeEnd = if (safeStart + hashtag.length + 1 < builder.length) safeStart + hashtag.length + 1 else builder.length
                    builder.setSpan(HashtagClickSpan(entity, safeStart, safeEnd, this, builder),
                        safeStart,
                        safeEnd,
                        0
                    )
                    builder.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(this, R.color.gray_60)),
                        safeStart,
                        safeEnd,
                        0
                    )
                }
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the callback added in onCreate, so the view model's field no longer holds this
        // activity.
        viewModel.selectedMode.removeOnPropertyChangedCallback(selectedModeListener)
    }

    /**
     * Runs on every selectedMode change. Leaving the mode clears the collected posts and each
     * PostsFragment's selection, and hides the selection bar. Entering the mode shows the bar.
     */
    private inner class SelectedModeListener : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            viewModel.updateMenuVisibility()
            if (!viewModel.selectedMode.get()!!) {
                viewModel.selectedPosts.clear()
                supportFragmentManager.fragments.forEach { fragment ->
                    if (fragment is PostsFragment) {
                        fragment.clearSelection()
                    }
                }
                ViewUtils.hide(mBinding.layoutSelectedMode)
            } else {
                ViewUtils.show(mBinding.layoutSelectedMode)
            }
        }
    }

    private inner class DownloadReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // An intent without an action is ignored.
            when (intent.action ?: return) {
                "DownloadCompleted" -> {
                    downloadCompleteSnackbar = Snackbar.make(
                        mBinding.rootLayout, getString(R.string.download_completed),
                        Snackbar.LENGTH_LONG
                    ).apply {
                        setAction(getString(R.string.view)) {
                            downloadCompleteSnackbar.dismiss()
                            ScreenHelper.openActivityWithTransition(
                                this@UserDetailActivity,
                                DownloadedPostActivity::class.java,
                                null,
                                null
                            )
                        }
                        // Forces the snackbar message to white.
                        view.findViewById<TextView>(R.id.snackbar_text).setTextColor(Color.WHITE)
                        show()
                    }
                }
                "ShareOrRepost" -> {
                    // Shares the post carried in the broadcast. A missing ShareType counts as 1
                    // and a missing Position as 0, but the post extra must be present.
                    ShareHelper.shareMedia(
                        this@UserDetailActivity,
                        intent.getParcelableExtra<InstaPostItem>("InstaPostItem")!!,
                        intent.getIntExtra("ShareType", 1),
                        intent.getIntExtra("Position", 0)
                    )
                }
            }
        }
    }
}
