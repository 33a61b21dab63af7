/*
 * Shows a post's media in a full-screen pager and offers download, repost, share and an info sheet
 * for each item. The post comes either parcelled in the launching intent or from loadMedia on the
 * view model, and setupMediaPager builds the pager once mediaLiveData reports success. The view
 * model's controlsHidden and playerState fields are shared with the pager adapter: controlsHidden
 * toggles the overlay buttons here, and playerState is forced to Pause when the screen pauses.
 * Each action button sets actionType on the view model and then queues either the whole post or
 * only the current page's item. A receiver registered only between onResume and onPause refreshes
 * the download icon, shows a completion snackbar or passes a received item to ShareHelper.
 */
package com.renritor.storysaver.ui.mediaDetail

import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.google.android.flexbox.FlexboxItemDecoration
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.renritor.storysaver.R
import com.renritor.storysaver.base.BaseActivity
import com.renritor.storysaver.binding.DataState
import com.renritor.storysaver.binding.PlayerState
import com.renritor.storysaver.databinding.MediaDetailBaseBinding
import com.renritor.storysaver.databinding.MediaInfoDialogBaseBinding
import com.renritor.storysaver.db.entity.ActionItemModel
import com.renritor.storysaver.db.entity.InstaMediaEntity
import com.renritor.storysaver.db.entity.InstaPostEntity
import com.renritor.storysaver.db.entity.UserEntity
import com.renritor.storysaver.model.InstaPostItem
import com.renritor.storysaver.model.storyUserListResponse.Location
import com.renritor.storysaver.model.storyUserListResponse.StoryAppAttribution
import com.renritor.storysaver.model.storyUserListResponse.StoryFeedItem
import com.renritor.storysaver.model.storyUserListResponse.StoryMusicItem
import com.renritor.storysaver.model.storyUserListResponse.User
import com.renritor.storysaver.repository2.Resource
import com.renritor.storysaver.tutorial.guide.core.TutorialHelper
import com.renritor.storysaver.ui.downloadedPost.DownloadedPostActivity
import com.renritor.storysaver.ui.mediaDetail.adapter.MediaAdapter
import com.renritor.storysaver.ui.mediaDetail.adapter.TaggedUserAdapter
import com.renritor.storysaver.ui.userDetail.UserDetailActivity
import com.renritor.storysaver.utils.AnalyticsEvents
import com.renritor.storysaver.utils.ExternalNavigator
import com.renritor.storysaver.utils.image.ImageLoader
import com.renritor.storysaver.utils.InstagramLinkParser
import com.renritor.storysaver.utils.ShareHelper
import com.renritor.storysaver.utils.StoragePermissions
import com.renritor.storysaver.utils.TextLinkifier
import com.renritor.storysaver.utils.ViewUtils
import com.renritor.storysaver.utils.extensions.observe
import com.renritor.storysaver.utils.extensions.openActivity
import com.renritor.storysaver.utils.extensions.showToast
import com.renritor.storysaver.utils.extensions.startActivityWithTransition

class MediaDetailActivity : BaseActivity<MediaDetailBaseBinding, MediaDetailViewModel>() {

    /**
     * Kept as one instance so the callback added in observeButtonVisibility is the same object
     * removed in onDestroy; a new instance would not match and would stay attached.
     */
    private val buttonVisibilityCallback = ButtonVisibilityCallback()
    /**
     * Assigned only when a DownloadCompleted broadcast arrives. show() runs inside apply before
     * the assignment, but the View action can only be tapped later, when this field already holds
     * that snackbar.
     */
    lateinit var downloadCompleteSnackbar: Snackbar

    /**
     * One instance is shared by onResume and onPause, because unregisterReceiver needs the exact
     * object that was registered.
     */
    private val actionReceiver = ActionBroadcastReceiver()
    private lateinit var tutorialHelper: TutorialHelper

    override fun getViewModelClass(): Class<MediaDetailViewModel>? = MediaDetailViewModel::class.java

    override fun getLayoutId(): Int = R.layout.activity_media_detail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hides the status bar for this screen.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        mBinding.setMediaDetail(viewModel)

        // The tutorial is set up last because it needs the action button views and their listeners
        // to be in place.
        setupSharedElementTransition()
        observeMedia()
        setupActionBar()
        readIntentExtras()
        bindActionButtons()
        observeButtonVisibility()
        setupFeatureTutorial()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_media_detail, menu)
        viewModel.setupMenu(menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Returns true for every item, so every selection counts as handled; only the home id does
     * anything, and it acts like the back button.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request 1905 is handled. When its first result is granted, startDownload runs
        // again, whichever of download, repost or share had asked for the permission.
        if (requestCode == 1905) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startDownload()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Players are paused before the receiver is removed. Broadcasts sent while the screen is
        // paused are not received and are not replayed on resume.
        pausePlayers()
        unregisterReceiver(actionReceiver)
    }

    override fun onResume() {
        super.onResume()
        val intentFilter = IntentFilter()
        intentFilter.addAction("DownloadCompleted")
        intentFilter.addAction("ShareOrRepost")
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from this app. Only the two
        // actions added above reach onReceive.
        ContextCompat.registerReceiver(this, actionReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish so this exit animation replaces the default one.
        overridePendingTransition(R.anim.anim_nothing, R.anim.anim_bottom_down)
    }

    override fun onDestroy() {
        // Players held by the pager adapter are released before the base class tears down the
        // activity.
        releasePagerAdapter()
        // The view model outlives a recreated screen: its field must not keep this one's callback.
        viewModel.controlsHidden.removeOnPropertyChangedCallback(buttonVisibilityCallback)
        super.onDestroy()
    }

    private fun bindActionButtons() {
        mBinding.ivBack.setOnClickListener { onBackPressed() }
        mBinding.ivDownload.setOnClickListener { startDownload() }
        mBinding.ivRepost.setOnClickListener { startRepost() }
        mBinding.ivShare.setOnClickListener { startShare() }
    }

    private fun observeButtonVisibility() {
        viewModel.controlsHidden.addOnPropertyChangedCallback(buttonVisibilityCallback)
    }

    private fun observeMedia() {
        // Every emission sets loadState to Success, including errors. This clears the Loading
        // state set on the deeplink path, so the error is then shown by showError or a toast.
        observe(viewModel.mediaLiveData) {
            viewModel.loadState.set(DataState.Success)
            when (it.state) {
                is DataState.Success -> {
                    setupMediaPager()
                }
                is DataState.Error -> {
                    // 404 gets the private-media message; any other error code gets only a generic
                    // toast and the screen stays open.
                    when ((it.state as DataState.Error).errorCode) {
                        404 -> {
                            showError(getString(R.string.text_media_private))
                        }
                        else -> {
                            showToast(getString(R.string.general_error))
                        }
                    }
                }
                else -> {}
            }
        }
    }

    private fun readIntentExtras() {
        // With OpenDeeplink the post is fetched by MediaId and MediaPath. Any other value, or
        // none, expects a parcelled post together with Position and UserPostType, which default to
        // 0 and 1.
        when (intent?.getStringExtra("IntentKey")) {
            "OpenDeeplink" -> {
                viewModel.loadState.set(DataState.Loading)
                viewModel.loadMedia(
                    intent.getStringExtra("MediaId"),
                    intent.getStringExtra("MediaPath")
                )
            }
            else -> {
                // userPostType decides in queueSelectedMedia whether the whole post or only the
                // current page is queued.
                viewModel.userPostType = intent.getIntExtra("UserPostType", 1)
                viewModel.mediaLiveData.setValue(
                    Resource(
                        DataState.Success,
                        intent.getParcelableExtra<InstaPostEntity>("InstaPostEntity"),
                        null
                    )
                )
                viewModel.selectedIndex = intent.getIntExtra("Position", 0)
                // Also catches a missing parcel: a null post makes data null and therefore
                // mediaList null. The screen then closes with a not-found toast.
                if (viewModel.mediaLiveData.value?.data?.mediaList == null) {
                    finish()
                    showToast(getString(R.string.media_not_found))
                }
            }
        }
    }

    private fun bindLocation(binding: MediaInfoDialogBaseBinding, location: Location) {
        ViewUtils.show(binding.layoutLocation)
        binding.tvLocationTitle.text = location.name
        // The explore URL is built from the location's pk.
        binding.layoutLocation.setOnClickListener { InstagramLinkParser.openUrl(this, "https://instagram.com/explore/locations/${location.pk}/") }
    }

    private fun bindCaption(binding: MediaInfoDialogBaseBinding, caption: String) {
        ViewUtils.show(binding.layoutCaption)
        // Mention and hashtag spans are added to one builder, so both kinds of link live in the
        // same text.
        val linkifiedBuilder = SpannableStringBuilder(caption)
        TextLinkifier.linkifyMentions(linkifiedBuilder, applicationContext)
        TextLinkifier.linkifyHashtags(linkifiedBuilder, applicationContext)
        // Without LinkMovementMethod the clickable spans would not respond to taps.
        binding.tvCaption.movementMethod = LinkMovementMethod.getInstance()
        binding.tvCaption.text = linkifiedBuilder
        binding.btnCopy.setOnClickListener {
            val clipboard =
                getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Copies the caption text as shown in tvCaption, which is the linkified builder set
            // above.
            val clip =
                ClipData.newPlainText(getString(R.string.caption), binding.tvCaption.text)
            clipboard.setPrimaryClip(clip)
            showToast(getString(R.string.caption_copied))
        }
    }

    private fun bindTaggedUsers(binding: MediaInfoDialogBaseBinding, users: List<User>) {
        ViewUtils.show(binding.layoutTaggedUser)
        // Tapping a tagged user opens their profile with GetUserType 3, using the tapped avatar as
        // the shared element.
        val adapter = TaggedUserAdapter { user, imageView ->
            val intent = Intent(this, UserDetailActivity::class.java)
            intent.putExtra("User", UserEntity(user))
            intent.putExtra("GetUserType", 3)
            startActivityWithTransition(intent, imageView)
        }
        adapter.submitList(users)
        binding.rvTaggedUser.apply {
            // A horizontal flexbox wraps avatars into rows. The transparent drawable acts only as
            // spacing between items, in both directions.
            layoutManager = FlexboxLayoutManager(this@MediaDetailActivity, RecyclerView.HORIZONTAL)
            val dividerItemDecoration =
                FlexboxItemDecoration(this@MediaDetailActivity)
            dividerItemDecoration.apply {
                setDrawable(ContextCompat.getDrawable(this@MediaDetailActivity, R.drawable.bg_circle_transparant))
                setOrientation(FlexboxItemDecoration.BOTH)
            }
            addItemDecoration(dividerItemDecoration)
            this.adapter = adapter
        }
    }

    private fun setupSharedElementTransition() {
        // Shared element transitions exist only from Lollipop on; the enter transition is given
        // 300 ms with a decelerating curve.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val animation = window.sharedElementEnterTransition.setDuration(
                300L
            )
            animation.interpolator = DecelerateInterpolator()
        }
    }

    private fun bindStoryAttribution(
        binding: MediaInfoDialogBaseBinding,
        storyAppAttribution: StoryAppAttribution
    ) {
        ViewUtils.show(binding.layoutStoryAttribution)
        binding.tvStoryAttributionTitle.text = storyAppAttribution.name
        binding.tvStoryAttributionDesc.text = storyAppAttribution.appActionText
        ImageLoader.load(binding.ivStoryAttributionIcon, storyAppAttribution.appIconUrl, null)
        // Only the content area opens contentUrl; the title, description and icon are display
        // only.
        binding.layoutStoryAttributionContent.setOnClickListener {
            InstagramLinkParser.openUrl(this, storyAppAttribution.contentUrl)
        }
    }

    private fun bindFeedMedia(binding: MediaInfoDialogBaseBinding, storyFeedItem: StoryFeedItem) {
        ViewUtils.show(binding.layoutFeedMedia)
        binding.layoutFeedMedia.setOnClickListener {
            // Despite its name this is a Bundle. It opens another copy of this screen on the
            // deeplink path with only MediaId, so MediaPath arrives as null.
            val intent = Bundle()
            intent.putString("IntentKey", "OpenDeeplink")
            intent.putString("MediaId", storyFeedItem.mediaId)
            openActivity(MediaDetailActivity::class.java, intent)
        }
    }

    private fun bindMusic(binding: MediaInfoDialogBaseBinding, musicItem: StoryMusicItem) {
        ViewUtils.show(binding.layoutMusic)
        binding.tvMusicTitle.text = musicItem.title
        // The artist name is written into tvFeedMediaTitle, and the tap handler below is attached
        // to that same view.
        binding.tvFeedMediaTitle.text = musicItem.displayArtist
        binding.tvMusicTitle.setOnClickListener {
            // A tap on the title opens the progressive download URL only when it is non-empty;
            // otherwise the tap does nothing.
            if (!musicItem.progressiveDownloadUrl.isNullOrEmpty()) {
                InstagramLinkParser.openUrl(this, musicItem.progressiveDownloadUrl)
            }
        }
        binding.tvFeedMediaTitle.setOnClickListener {
            // The profile opens only when the artist has a non-empty username. No GetUserType is
            // put in the bundle, unlike the other profile openings.
            if (!musicItem.igArtist?.username.isNullOrEmpty()) {
                val bundle = Bundle()
                bundle.putParcelable("User", UserEntity(musicItem.igArtist))
                openActivity(UserDetailActivity::class.java, bundle)
            }
        }
    }

    /**
     * Each section is bound only when its data is present; sections with no data keep whatever
     * visibility the inflated layout gives them.
     */
    private fun bindMediaInfo(
        binding: MediaInfoDialogBaseBinding,
        caption: String? = null,
        location: Location?,
        users: List<User>?,
        feedItem: StoryFeedItem?,
        musicItem: StoryMusicItem?,
        appAttribution: StoryAppAttribution?
    ) {
        if (appAttribution != null) {
            bindStoryAttribution(binding, appAttribution)
        }
        if (location != null) {
            bindLocation(binding, location)
        }
        if (!caption.isNullOrEmpty()) {
            bindCaption(binding, caption)
        }
        if (!users.isNullOrEmpty()) {
            bindTaggedUsers(binding, users)
        }
        // A feed item is bound only when it has a mediaId, because bindFeedMedia passes that id on
        // to the next screen.
        if (feedItem?.mediaId != null) {
            bindFeedMedia(binding, feedItem)
        }
        if (musicItem != null) {
            bindMusic(binding, musicItem)
        }
    }

    private fun setupActionBar() {
        // An empty title leaves only the up button in the action bar.
        supportActionBar?.title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
    }

    private fun setupMediaPager() {
        // The adapter receives the same controlsHidden and playerState fields the view model
        // holds, so a change made on either side is seen by the other. Action 9 opens the info
        // sheet for the item, and action 3 opens the post owner's profile with GetUserType 2. Any
        // other action code is ignored.
        val adapter = MediaAdapter(
            viewModel.controlsHidden,
            viewModel.playerState,
            viewModel.mediaLiveData.value?.data?.user,
            { action, item ->
                if (action == 9) {
                    showMediaInfoSheet(item)
                } else if (action == 3) {
                    val bundle = Bundle()
                    bundle.putParcelable(
                        "User",
                        UserEntity(viewModel.mediaLiveData.value?.data?.user)
                    )
                    bundle.putInt("GetUserType", 2)
                    openActivity(UserDetailActivity::class.java, bundle)
                }
            })
        adapter.submitList(viewModel.mediaLiveData.value?.data?.mediaList)
        mBinding.vpMediaItems.setAdapter(adapter)
        mBinding.vpMediaItems.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // On every page change the selected index is saved, all players held by the adapter
            // are released, and the download icon is refreshed for the new item.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                viewModel.selectedIndex = position
                releasePagerAdapter()
                updateDownloadIcon()
            }
        })
        // Restores the last selected page, which starts as the intent's Position.
        mBinding.vpMediaItems.setCurrentItem(viewModel.selectedIndex)
    }

    private fun releasePagerAdapter() {
        if (mBinding.vpMediaItems.adapter != null) {
            // The cast relies on setupMediaPager being the only place an adapter is set on this
            // pager.
            val pagerAdapter = mBinding.vpMediaItems.adapter as MediaAdapter
            pagerAdapter.releasePlayers()
        }
    }

    private fun queueSelectedMedia() {
        // With an empty or missing list nothing is queued, and the screen is marked Empty.
        if (!viewModel.mediaLiveData.value?.data?.mediaList.isNullOrEmpty()) {
            val post: InstaPostEntity?
            if (viewModel.userPostType != 1) {
                // When userPostType is not 1, only the item at the pager's current position is
                // queued. The post is copied with postId, type, cover and mediaList taken from
                // that one item. For a post of 4 items on page 2, only item 2 is saved.
                val singleList =
                    mutableListOf(viewModel.mediaLiveData.value?.data?.mediaList!![mBinding.vpMediaItems.currentItem])
                // The title is taken from the single item's id, not the post id.
                viewModel.setTitle(singleList[0].id)
                post = viewModel.mediaLiveData.value?.data?.copy(
                    id = singleList[0].id,
                    igMediaType = singleList[0].type,
                    coverImage = singleList[0].coverImageUrl,
                    mediaList = singleList
                )
            } else {
                viewModel.setTitle(viewModel.mediaLiveData.value?.data?.id)
                // When userPostType is 1, the whole post with all its media is queued.
                post = viewModel.mediaLiveData.value?.data?.copy()
            }
            // The pager's current page is passed along with the post and the actionType set by the
            // calling button.
            viewModel.downloadPosts(
                listOfNotNull(post),
                viewModel.actionType,
                mBinding.vpMediaItems.currentItem
            )
        } else {
            showToast(getString(R.string.media_not_found))
            viewModel.loadState.set(DataState.Empty)
        }
    }

    private fun startDownload() {
        // Download logs its click before the permission check, while repost and share log theirs
        // after it.
        hideKeyboard()
        AnalyticsEvents.logClick("MediaDetail", "Download")
        // When permission is missing, nothing is queued here; a later grant reaches
        // onRequestPermissionsResult, which calls startDownload only.
        if (StoragePermissions.requestStoragePermissionIfNeeded(this)) {
            val count = viewModel.mediaLiveData.value?.data?.mediaList?.size
            // Download, repost and share each set a different actionType before queueing, and
            // downloadPosts receives that value.
            viewModel.actionType = 6
            // The toast and the queueing happen only when a media list exists, although actionType
            // has already been set to 6.
            if (count != null) {
                showToast(getString(R.string.download_started))
                queueSelectedMedia()
            }
        }
    }

    private fun startRepost() {
        hideKeyboard()
        if (StoragePermissions.requestStoragePermissionIfNeeded(this)) {
            // Repost does not check the list itself; queueSelectedMedia handles an empty or
            // missing list.
            viewModel.actionType = 4
            queueSelectedMedia()
        }
        AnalyticsEvents.logClick("MediaDetail", "Repost")
    }

    private fun startShare() {
        hideKeyboard()
        if (StoragePermissions.requestStoragePermissionIfNeeded(this)) {
            val count = viewModel.mediaLiveData.value?.data?.mediaList?.size
            if (count != null) {
                viewModel.actionType = 5
                queueSelectedMedia()
            }
        }
        AnalyticsEvents.logClick("MediaDetail", "Share")
    }

    private fun pausePlayers() {
        viewModel.playerState.set(PlayerState.Pause)
        // set() on an ObservableField does not notify when the value is unchanged, so notifyChange
        // makes listeners receive Pause even when the field already holds it.
        viewModel.playerState.notifyChange()
    }

    private fun updateDownloadIcon(){
        val size = viewModel.mediaLiveData.value?.data?.mediaList?.size ?: 0
        // Guards isCurrentDownloaded against an index past the list. With 3 items and
        // selectedIndex 3 the icon is left as it is, and an empty list never changes it.
        if(size > viewModel.selectedIndex) {
            // A downloaded item shows a done icon on an accent circle; any other item shows the
            // download icon on an opaque circle.
            if (viewModel.isCurrentDownloaded()) {
                mBinding.ivDownload.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_done
                    )
                )
                mBinding.ivDownload.background = ContextCompat.getDrawable(
                    this,
                    R.drawable.bg_circle_accent
                )
            } else {
                mBinding.ivDownload.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_download_white))
                mBinding.ivDownload.background = ContextCompat.getDrawable(
                    this,
                    R.drawable.bg_circle_opaq
                )
            }
        }
    }

    private fun showMediaInfoSheet(media: InstaMediaEntity?){

        hideKeyboard()
        // Inflated with no parent, because the dialog supplies the container in setContentView.
        val mediaInfoBinding = MediaInfoDialogBaseBinding.bind(
            layoutInflater.inflate(
                R.layout.dialog_media_info,
                null,
                false
            )
        )
        // Gives the dialog layout's data bindings access to the same view model.
        mediaInfoBinding.mediaDetail = viewModel
        val bottomSheetDialog =
            BottomSheetDialog(
                this
            )
        bottomSheetDialog.setContentView(mediaInfoBinding.root)
        bindMediaInfo(
            mediaInfoBinding,
            media?.caption,
            media?.location,
            media?.mentionedUsers,
            media?.storyFeedItem,
            media?.storyMusicItem,
            media?.storyAppAttribution
        )

        // The sheet is expanded only once it is shown, because the Material bottom sheet container
        // exists only from then on.
        bottomSheetDialog.setOnShowListener(BottomSheetShowListener(bottomSheetDialog))
        bottomSheetDialog.show()
    }

    private fun setupFeatureTutorial() {
        tutorialHelper = TutorialHelper(this)
        // The three action buttons are handed to the view model's addHighlights together with
        // tutorialHelper, each with its own id and label.
        viewModel.addHighlights(
            tutorialHelper,
            listOf(
                ActionItemModel(11, false, getString(R.string.feature_download), null, mBinding.ivDownload),
                ActionItemModel(12, false, getString(R.string.feature_repost), null, mBinding.ivRepost),
                ActionItemModel(13, false, getString(R.string.feature_share), null, mBinding.ivShare)
            )
        )
    }

    private inner class BottomSheetShowListener(private val dialog: BottomSheetDialog) :
        DialogInterface.OnShowListener {

        override fun onShow(di: DialogInterface?) {
            // design_bottom_sheet is the Material dialog's own container for the content view.
            var bottomSheet =
                dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                // The sheet opens fully expanded, can still be dragged away, and is sized to its
                // content. Its background is made transparent so only the inflated layout's own
                // background shows.
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED)
                val sheetBehavior = BottomSheetBehavior.from(bottomSheet)
                sheetBehavior.setHideable(true)
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.setFitToContents(true)
                bottomSheet.setBackgroundResource(android.R.color.transparent)
            }
        }
    }


    private inner class ButtonVisibilityCallback : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // The field is read directly instead of from sender or propertyId, and it is expected
            // to be non-null; a null value would throw here.
            val isControlsHidden = viewModel.controlsHidden.get()!!
            // All four overlay buttons change together. GONE rather than INVISIBLE also removes
            // them from layout.
            if (!isControlsHidden) {
                mBinding.ivBack.visibility = View.VISIBLE
                mBinding.ivDownload.visibility = View.VISIBLE
                mBinding.ivRepost.visibility = View.VISIBLE
                mBinding.ivShare.visibility = View.VISIBLE
            } else {
                mBinding.ivBack.visibility = View.GONE
                mBinding.ivDownload.visibility = View.GONE
                mBinding.ivRepost.visibility = View.GONE
                mBinding.ivShare.visibility = View.GONE
            }
        }

    }

    private inner class ActionBroadcastReceiver() : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The icon is refreshed for both registered actions, before either one is handled.
            updateDownloadIcon()
            when (intent.action) {
                "DownloadCompleted" -> {
                    downloadCompleteSnackbar =
                        Snackbar.make(mBinding.root, getString(R.string.download_completed), Snackbar.LENGTH_LONG).apply {
                            // The View action dismisses the snackbar and opens the downloaded
                            // posts list.
                            setAction(getString(R.string.view)) {
                                downloadCompleteSnackbar.dismiss()
                                openActivity(DownloadedPostActivity::class.java, null)
                            }
                            // The text is forced to white on the default snackbar background.
                            view.findViewById<TextView>(R.id.snackbar_text).setTextColor(
                                Color.WHITE
                            )
                            show()
                        }
                }
                "ShareOrRepost" -> {
                    val instaPostItem =
                        intent.getParcelableExtra<InstaPostItem>("InstaPostItem")!!
                    ShareHelper.shareMedia(
                        this@MediaDetailActivity,
                        instaPostItem,
                        intent.getIntExtra("ShareType", 1),
                        intent.getIntExtra("Position", 0)
                    )
                }
            }
        }
    }
}
