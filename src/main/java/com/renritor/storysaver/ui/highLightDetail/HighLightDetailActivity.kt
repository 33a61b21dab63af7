package com.renritor.storysaver.ui.highLightDetail

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.recyclerview.widget.GridLayoutManager

import com.google.android.material.snackbar.Snackbar
import com.renritor.storysaver.R
import com.renritor.storysaver.base.BaseActivity
import com.renritor.storysaver.binding.PlayerState
import com.renritor.storysaver.databinding.ActivityHighlightDetailBinding
import com.renritor.storysaver.db.entity.ActionItemModel
import com.renritor.storysaver.db.entity.InstaMediaEntity
import com.renritor.storysaver.db.entity.InstaPostEntity
import com.renritor.storysaver.db.entity.UserEntity
import com.renritor.storysaver.model.InstaPostItem
import com.renritor.storysaver.ui.downloadedPost.DownloadedPostActivity
import com.renritor.storysaver.ui.mediaDetail.MediaDetailActivity
import com.renritor.storysaver.ui.userDetail.UserDetailActivity
import com.renritor.storysaver.ui.userDetail.highlights.TimelineAdapter
import com.renritor.storysaver.utils.ScreenHelper
import com.renritor.storysaver.utils.ViewUtils
import com.renritor.storysaver.utils.ShareHelper
import com.renritor.storysaver.utils.StoragePermissions

import com.renritor.storysaver.tutorial.guide.core.TutorialHelper

class HighLightDetailActivity : BaseActivity<ActivityHighlightDetailBinding, HighlightDetailViewModel>() {
    private lateinit var downloadCompleteSnackbar: Snackbar
    private lateinit var tutorialHelper: TutorialHelper

    override fun getViewModelClass() = HighlightDetailViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.viewModel = viewModel
        setupToolbar()
        // The adapter must exist before observePosts and the selection listener run, because both
        // cast storiesList.adapter to TimelineAdapter.
        setupRecyclerView()
        loadHighlight()
        observePosts()
        observeSelectionMode()
        bindHeaderClick()
        setupFeatureTutorial()
    }

    override fun getLayoutId(): Int
        = R.layout.activity_highlight_detail

    /**
     * Updates the menu items when selection mode changes and clears the selection when it ends.
     */
    private val selectionModeListener = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // `!!` requires selectedMode to always hold a value. Menu items are only changed once
            // the menu has been bound; before that, menu is null and the calls are skipped.
            val isSelectMode = viewModel.selectedMode.get()!!
            if (isSelectMode) {
                viewModel.menu?.findItem(R.id.item_select_all)?.let { ViewUtils.showMenuItem(it) }
                viewModel.menu?.findItem(R.id.item_change_grid)?.let { ViewUtils.hideMenuItem(it) }
                viewModel.menu?.findItem(R.id.item_cancel)?.let { ViewUtils.showMenuItem(it) }
            } else {
                viewModel.menu?.findItem(R.id.item_select_all)?.let { ViewUtils.hideMenuItem(it) }
                viewModel.menu?.findItem(R.id.item_change_grid)?.let { ViewUtils.showMenuItem(it) }
                viewModel.menu?.findItem(R.id.item_cancel)?.let { ViewUtils.hideMenuItem(it) }
                val timelineAdapter = mBinding.storiesList.adapter as TimelineAdapter
                // Leaving selection mode drops every selected item.
                timelineAdapter.clearSelection()
            }
        }
    }

    /**
     * Binds click listener to open the cover image in the media viewer.
     */
    private fun bindHeaderClick() {
        mBinding.coverImage.setOnClickListener { openHighlightDetail() }
    }

    /**
     * Configures the RecyclerView for highlight stories.
     */
    private fun setupRecyclerView() {
        val adapter = TimelineAdapter(
            viewModel.selectedMode,
            viewModel.playerState
        ) { action, item, position, anchor ->
            when (action) {
                // Actions: 1 is a tap, 2 toggles selection mode, 3 opens the post's user with a
                // transition from the anchor view, and 4 to 6 start a download of the item.
                1 -> onItemTapped(item)
                2 -> toggleSelectMode()
                3 -> {
                    val intent = Intent(this, UserDetailActivity::class.java).apply {
                        putExtra("User", UserEntity(item?.user))
                    }
                    ScreenHelper.startActivityWithTransition(this@HighLightDetailActivity, intent, anchor)
                }
                4,
                5,
                6 -> updateItemState(item, action, position)

            }
        }
        mBinding.storiesList.adapter = adapter
        mBinding.storiesList.addItemDecoration(viewModel.itemDecoration)

        val layoutManager = GridLayoutManager(this, 3)
        layoutManager.spanSizeLookup = HighlightSpanSizeLookup(layoutManager, this)
        mBinding.storiesList.layoutManager = layoutManager
    }

    /**
     * Marks the item as selected, stores the action and position, and starts the download.
     */
    private fun updateItemState(item: InstaPostEntity?, action: Int, position: Int?) {
        // This is the same flag that taps toggle in selection mode, so the tapped item is marked
        // before startDownload reads the adapter's selection. The code and position are set first
        // so the download uses them.
        item?.downloading?.set(true)
        viewModel.setAction(action)
        viewModel.setPosition(position)
        startDownload()
    }

    /**
     * Observes timeline posts from the view model.
     */
    private fun observePosts() {
        viewModel.observePosts { posts ->
            val adapter = mBinding.storiesList.adapter as TimelineAdapter
            adapter.submitList(posts)
        }
    }

    /**
     * Reads highlight details passed from the caller.
     */
    private fun loadHighlight() {
        // If the extra is missing, highlight is null and openHighlightDetail falls back to empty
        // IDs.
        viewModel.highlight.set(intent.getParcelableExtra("HighLightId"))
    }

    /**
     * Observes selection mode changes.
     */
    private fun observeSelectionMode() {
        viewModel.selectedMode.addOnPropertyChangedCallback(selectionModeListener)
    }

    /**
     * Configures the toolbar and back navigation.
     */
    private fun setupToolbar() {
        setSupportActionBar(mBinding.toolbar)
        supportActionBar?.setTitle("")
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
    }

    /**
     * Handles download-completed and share/repost broadcasts.
     */
    private val downloadReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "DownloadCompleted" -> {
                    val download = Snackbar.make(
                        mBinding.root,
                        getString(R.string.download_completed),
                        Snackbar.LENGTH_LONG
                    )
                    // The Snackbar is kept in a field so its own action can dismiss it. The field
                    // is always assigned before the click handler can read it.
                    downloadCompleteSnackbar = download.apply {
                        this.setAction(getString(R.string.view), object : View.OnClickListener {
                            override fun onClick(view: View) {
                                downloadCompleteSnackbar.dismiss()
                                ScreenHelper.openActivity(
                                    this@HighLightDetailActivity,
                                    DownloadedPostActivity::class.java,
                                    null
                                )
                            }
                        })
                            .apply {
                                this.view
                                    .findViewById<TextView>(R.id.snackbar_text)
                                    .setTextColor(Color.WHITE)
                            }
                    }
                    downloadCompleteSnackbar.show()
                }
                "ShareOrRepost" -> {
                    ShareHelper.shareMedia(
                        this@HighLightDetailActivity,
                        intent.getParcelableExtra<InstaPostItem>("InstaPostItem")!!,
                        intent.getIntExtra("ShareType", 1),
                        intent.getIntExtra("Position", 0)
                    )
                }
            }
        }
    }

    /**
     * Registers media and sharing receivers while the screen is active.
     */
    override fun onResume() {
        super.onResume()
        // Forces dependents of loadState to re-run each time the screen returns, even though
        // its value has not changed.
        viewModel.loadState.notifyChange()
        val filter = IntentFilter().apply {
            addAction("DownloadCompleted")
            addAction("ShareOrRepost")
        }
        // Registered on every resume and unregistered in onPause; the two calls must stay paired,
        // since unregistering a receiver that is not registered throws. RECEIVER_NOT_EXPORTED
        // limits delivery to broadcasts from this app.
        ContextCompat.registerReceiver(
            this,
            downloadReceiver,
            filter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    /**
     * Pauses playback and unregisters the receiver before leaving the screen.
     */
    override fun onPause() {
        super.onPause()
        pausePlayer()
        unregisterReceiver(downloadReceiver)
    }

    /**
     * Toggles grid layout and download selection controls.
     */
    private fun onChangeGridClicked() {
        val timelineAdapter = mBinding.storiesList.adapter as TimelineAdapter
        val mode = timelineAdapter.toggleMode()
        // Rebinds every row because the adapter's mode changes the view types and span sizes.
        timelineAdapter.notifyDataSetChanged()

        when (mode) {
            TimelineAdapter.MODE_PICTURE -> {
                // Mode 11 restores the decoration removed for mode 31; it is added once in
                // setupRecyclerView, so it must only be re-added after a removal or the spacing
                // doubles.
                mBinding.storiesList.addItemDecoration(viewModel.itemDecoration)
                viewModel.menu?.findItem(R.id.item_download)?.let { ViewUtils.showMenuItem(it) }
                viewModel.menu?.findItem(R.id.item_change_grid)?.setIcon(R.drawable.ic_one_grid)
                // Players are only released when returning to mode 11, so switching to mode 31
                // keeps them.
                timelineAdapter.releasePlayers()
            }
            TimelineAdapter.MODE_TIMELINE -> {
                mBinding.storiesList.removeItemDecoration(viewModel.itemDecoration)
                viewModel.menu?.findItem(R.id.item_download)?.let { ViewUtils.hideMenuItem(it) }
                viewModel.menu?.findItem(R.id.item_change_grid)
                    ?.setIcon(R.drawable.ic_three_grid)
            }
        }
    }

    /**
     * Starts selected item download or enables selection mode.
     */
    private fun onDownloadClicked() {
        val isSelectMode = viewModel.selectedMode.get()!!
        // The first press only enters selection mode; a second press downloads what was selected.
        if (!isSelectMode) {
            viewModel.selectedMode.set(true)
        } else {
            startDownload()
        }
    }

    /**
     * Lets items of view types 5 and 31 span the full row.
     */
    inner class HighlightSpanSizeLookup(
        private val layoutManager: GridLayoutManager,
        private val activity: HighLightDetailActivity
    ) : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            // The adapter is read on every call, so it must be set before the first layout pass.
            val adapter = activity.mBinding.storiesList.adapter as TimelineAdapter

            // With a span count of 3, view types 5 and 31 take all 3 spans (a full row) and every
            // other type takes 1, giving three items per row.
            return if (adapter.getItemViewType(position) == 5 ||
                adapter.getItemViewType(position) == TimelineAdapter.MODE_TIMELINE
            ) {
                layoutManager.spanCount
            } else {
                1
            }
        }
    }


    /**
     * Opens the highlight detail media viewer.
     */
    private fun openHighlightDetail() {
        // Wraps the highlight cover as a one-media post, using postId as the media ID. A missing
        // highlight gives an empty postId.
        val snapshot = viewModel.highlight.get()
        val mediaEntity = InstaMediaEntity(
            id = snapshot?.id ?: "",
            parentId = snapshot?.id,
            mediaUrl = snapshot?.coverImage, coverImageUrl = snapshot?.coverImage,
            caption = snapshot?.title
        )
        val post = InstaPostEntity(
            id = snapshot?.id ?: "",
            user = snapshot?.user,
            caption = snapshot?.title,
            mediaList = mutableListOf(mediaEntity)
        )
        val bundle = Bundle().apply { putParcelable("InstaPostEntity", post) }
        ScreenHelper.openActivity(this, MediaDetailActivity::class.java, bundle)
    }

    /**
     * Opens media detail or toggles selection based on current mode.
     */
    private fun onItemTapped(item: InstaPostEntity?) {
        val isSelectMode = viewModel.selectedMode.get()!!
        if (isSelectMode) {
            // In selection mode a tap flips the item's downloading flag instead of opening it, and
            // `!!` requires the flag to hold a value.
            item?.downloading?.let { it.set(!it.get()!!) }
        } else {
            val bundle = Bundle().apply { putParcelable("InstaPostEntity", item) }
            ScreenHelper.openActivity(this, MediaDetailActivity::class.java, bundle)
        }
    }

    /**
     * Enables or disables selection mode for highlight items.
     */
    private fun toggleSelectMode() {
        val selectMode = viewModel.selectedMode
        val selection = viewModel.selectedMode.get()!!
        selectMode.set(!selection)
    }

    /**
     * Selects or clears all highlight items.
     */
    private fun selectAll() {
        val timelineAdapter = mBinding.storiesList.adapter as TimelineAdapter
        timelineAdapter.toggleSelectAll()
    }

    /**
     * Starts downloading the selected stories.
     */
    private fun startDownload() {
        // If permission is not yet granted, nothing happens here; the download is retried from
        // onRequestPermissionsResult once request code 1905 is granted.
        if (StoragePermissions.requestStoragePermissionIfNeeded(this)) {
            val timelineAdapter = mBinding.storiesList.adapter as TimelineAdapter
            val selectedItems = timelineAdapter.getSelectedItems()
            // An empty or null selection only shows a toast, and selection mode stays on.
            if (selectedItems.isNullOrEmpty()) {
                ScreenHelper.showToast(this, getString(R.string.select_download_item))
            } else {
                ScreenHelper.showToast(this, getString(R.string.download_started))
                // toList() copies the selection before selectedMode is cleared, because clearing
                // it runs selectionModeListener, which calls clearSelection() on the adapter.
                viewModel.queueDownload(selectedItems.toList())
                viewModel.selectedMode.set(false)
                // ObservableField.set() only notifies when the value changes, so this forces the
                // menu reset and clearSelection() even if selection mode was already off.
                viewModel.selectedMode.notifyChange()
            }
        }
    }

    /**
     * Starts download after storage permission is granted.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String?>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is checked, and other request codes are ignored.
        if (requestCode == 1905 &&
            grantResults.isNotEmpty() &&
            grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            startDownload()
        }
    }

    /**
     * Inflates the options menu and binds it to the view model.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_highlight_detail, menu)
        // The stored menu is what the selection listener and grid toggle use to show and hide
        // items.
        viewModel.bindMenu(menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Handles toolbar navigation and download actions.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.item_select_all -> selectAll()
            R.id.item_change_grid -> onChangeGridClicked()
            R.id.item_download -> onDownloadClicked()
            R.id.item_cancel -> viewModel.selectedMode.set(false)
        }
        // Always reports the item as handled, including IDs not listed here.
        return true
    }

    /**
     * Releases media resources owned by the adapter.
     */
    override fun onDestroy() {
        // The adapter's players are released before the activity is torn down.
        releaseAdapter()
        // The view model outlives a recreated screen: its field must not keep this one's listener.
        viewModel.selectedMode.removeOnPropertyChangedCallback(selectionModeListener)
        super.onDestroy()
    }

    /**
     * Pauses playback.
     */
    private fun pausePlayer() {
        val playerState = viewModel.playerState
        // set() does not notify if the state is already Pause, so notifyChange() below makes sure
        // player observers still see the pause.
        playerState.set(PlayerState.Pause)
        playerState.notifyChange()
    }

    /**
     * Releases the players held by the active list.
     */
    private fun releaseAdapter() {
        if (mBinding.storiesList.adapter != null) {
            (mBinding.storiesList.adapter as TimelineAdapter).releasePlayers()
        }
    }


    /**
     * Sets up the feature hint shown on the cover image.
     */
    private fun setupFeatureTutorial() {
        tutorialHelper = TutorialHelper(this)
        val actionItems = listOf(
            ActionItemModel(
                id = 10,
                anchorView = mBinding.coverImage,
                text = getString(R.string.feature_highlight_image)
            )
        )
        viewModel.addHighlights(tutorialHelper, actionItems)
    }
}
