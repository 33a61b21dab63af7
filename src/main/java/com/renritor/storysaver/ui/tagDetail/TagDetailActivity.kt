/*
 * Shows the posts for a tag taken from the launching intent in a RecyclerView grid backed by
 * TagDetailViewModel, and lets the user open, select, download and share them. onCreate wires up
 * the toolbar, the TimelineAdapter, the tag, paging on scroll and the posts observer, in that
 * order. Adapter callbacks and menu items then go through the view model's selectedMode field,
 * whose listener swaps menu items and clears the adapter's selection. Downloads pass a storage
 * permission check before reaching the view model's queue. A receiver registered from onResume to
 * onPause handles download-complete and share broadcasts.
 */
package com.renritor.storysaver.ui.tagDetail

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.renritor.storysaver.R
import com.renritor.storysaver.base.BaseActivity
import com.renritor.storysaver.binding.DataState
import com.renritor.storysaver.binding.PlayerState
import com.renritor.storysaver.databinding.ActivityTagDetailBinding
import com.renritor.storysaver.db.entity.InstaPostEntity
import com.renritor.storysaver.db.entity.UserEntity
import com.renritor.storysaver.model.InstaPostItem
import com.renritor.storysaver.ui.downloadedPost.DownloadedPostActivity
import com.renritor.storysaver.ui.mediaDetail.MediaDetailActivity
import com.renritor.storysaver.ui.userDetail.UserDetailActivity
import com.renritor.storysaver.ui.userDetail.highlights.TimelineAdapter
import com.renritor.storysaver.utils.ShareHelper
import com.renritor.storysaver.utils.StoragePermissions
import com.renritor.storysaver.utils.extensions.goToActivity
import com.renritor.storysaver.utils.extensions.goToActivityFromView
import com.renritor.storysaver.utils.extensions.hideItem
import com.renritor.storysaver.utils.extensions.observe
import com.renritor.storysaver.utils.extensions.show
import com.renritor.storysaver.utils.extensions.showItem

class TagDetailActivity : BaseActivity<ActivityTagDetailBinding, TagDetailViewModel>() {

    override fun getViewModelClass(): Class<TagDetailViewModel>? {
        return TagDetailViewModel::class.java
    }

    /**
     * Assigned anew on each DownloadCompleted broadcast; the snackbar's own action lambda reads it
     * back to dismiss it, so it is set before show is called.
     */
    private lateinit var downloadCompleteSnackbar: Snackbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.viewModel = viewModel
        setupToolbar()
        setupRecyclerView()
        // Runs before observePosts, so the tag is already in the view model when the first
        // loadPosts call is made.
        readTagFromIntent()
        addScrollListener()
        observePosts()
        observeSelectMode()
    }

    private fun setupToolbar() {
        setSupportActionBar(mBinding.toolbar)
        supportActionBar?.title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
    }

    private fun observeSelectMode() {
        viewModel.selectedMode.addOnPropertyChangedCallback(selectModeListener)
    }

    private fun readTagFromIntent() {
        // A missing "Tag" extra stores null.
        viewModel.tag.set(intent.getStringExtra("Tag"))
    }

    private fun setupRecyclerView() {
        // The callback's first argument is an action code: 1 opens or toggles the item, 2 flips
        // select mode, 3 opens the post owner's profile with imageView as the shared view, and 4,
        // 5 and 6 all mark the item and start a download, passing the code on to the view model.
        mBinding.rvPosts.adapter = TimelineAdapter(
            selectedMode = viewModel.selectedMode,
            playerState = viewModel.playerState
        ) { action, instaPostEntity, position, imageView ->
            when (action) {
                1 -> handleItemClick(instaPostEntity)
                2 -> flipSelectedMode()
                3 -> {
                    goToActivityFromView(this, Intent(this, UserDetailActivity::class.java).apply {
                        putExtra("User", UserEntity(instaPostEntity?.user))
                    }, imageView)
                }
                4 -> updateItemSelection(instaPostEntity, action, position)
                5 -> updateItemSelection(instaPostEntity, action, position)
                6 -> updateItemSelection(instaPostEntity, action, position)
            }
        }
        // Added once for the starting picture grid; changeGridLayout removes it in timeline mode
        // and adds it back when returning to pictures.
        mBinding.rvPosts.addItemDecoration(viewModel.spacingDecoration)
        val layoutManager = GridLayoutManager(this, 3)
        // With 3 columns, an item whose lookup returns spanCount takes a full row, while the
        // others take 1 span each, so three fit on a row.
        layoutManager.spanSizeLookup = PostSpanSizeLookup(layoutManager)
        mBinding.rvPosts.layoutManager = layoutManager
    }

    /**
     * Inner so it can read mBinding and ask the adapter for each position's view type.
     */
    private inner class PostSpanSizeLookup(private val gridLayoutManager: GridLayoutManager) :
        GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            val viewType = (mBinding.rvPosts.adapter as TimelineAdapter).getItemViewType(position)
            // View types 5 and 31 fill the whole row
            return if (viewType == 5 || viewType == TimelineAdapter.MODE_TIMELINE) {
                gridLayoutManager.spanCount
            } else {
                1
            }
        }
    }

    private val selectModeListener = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // The !! requires selectedMode to hold a non-null value. Entering select mode shows
            // select-all and cancel and hides the grid switch; leaving reverses that and clears
            // the adapter's selection.
            if (viewModel.selectedMode.get()!!) {
                viewModel.menu?.findItem(R.id.item_select_all)?.let { showItem(it) }
                viewModel.menu?.findItem(R.id.item_change_grid)?.let { hideItem(it) }
                viewModel.menu?.findItem(R.id.item_cancel)?.let { showItem(it) }
            } else {
                viewModel.menu?.findItem(R.id.item_select_all)?.let { hideItem(it) }
                viewModel.menu?.findItem(R.id.item_change_grid)?.let { showItem(it) }
                viewModel.menu?.findItem(R.id.item_cancel)?.let { hideItem(it) }
                (mBinding.rvPosts.adapter as TimelineAdapter).clearSelection()
            }
        }
    }

    private fun handleItemClick(instaPostEntity: InstaPostEntity?) {
        // In select mode a tap flips the item's downloading flag instead of opening the post; a
        // null entity or flag does nothing.
        if (viewModel.selectedMode.get()!!) instaPostEntity?.downloading?.let {
            it.set(!it.get()!!)
        } else {
            goToActivity(this, MediaDetailActivity::class.java, Bundle().apply {
                putParcelable("InstaPostEntity", instaPostEntity)
            })
        }
    }

    private fun updateItemSelection(instaPostEntity: InstaPostEntity?, action: Int, position: Int?) {
        // Marks only this item, records the action and position in the view model, then takes the
        // same path as the download menu item, so the permission and empty-selection checks still
        // apply.
        instaPostEntity?.downloading?.set(true)
        viewModel.setAction(action)
        viewModel.setPosition(position)
        downloadSelectedPosts()
    }

    private fun addScrollListener() {
        mBinding.rvPosts.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = mBinding.rvPosts.layoutManager
                val visibleItemCount = layoutManager?.childCount ?: 0
                val totalItemCount = layoutManager?.itemCount ?: 0
                val firstVisibleItemPosition =
                    (mBinding.rvPosts.layoutManager as GridLayoutManager).findFirstVisibleItemPosition()
                // Runs on every scroll event. ObservableField.set does not notify when the value
                // is unchanged, so notifyChange forces listeners to see Release again.
                viewModel.playerState.set(PlayerState.Release)
                viewModel.playerState.notifyChange()
                // Load the next page once the end of the list is reached
                if (!viewModel.isLoading && visibleItemCount + firstVisibleItemPosition >= totalItemCount
                    && firstVisibleItemPosition >= 0
                ) {
                    // isLoading is true only while the posts state is Loading, which stops
                    // repeated loads during one request. Example: 9 children, first visible 51, 60
                    // items gives 60 >= 60, so the next page loads. A first position of -1
                    // (nothing laid out) is excluded.
                    viewModel.setRefresh(false)
                    viewModel.loadPosts()
                }
            }
        })
    }

    private fun observePosts() {
        // Resets the view model before the first load and before the observer is attached.
        viewModel.reset()
        viewModel.loadPosts()
        observe(viewModel.posts) { it ->
            val status = it.state
            // Loading also pushes data into the adapter, so items already held stay on screen
            // while a page is in flight. Error shows the data as well as the message.
            if (status is DataState.Success || status == DataState.Loading) {
                (mBinding.rvPosts.adapter as TimelineAdapter).setItems(it.data)
            } else if (status is DataState.Error) {
                (mBinding.rvPosts.adapter as TimelineAdapter).setItems(it.data)
                this.show("${it.message}")
            }
            // Feeds the isLoading guard used by the scroll listener.
            viewModel.setLoading(status is DataState.Loading)
            viewModel.state.set(status)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_highlight_detail, menu)
        // Stores the menu so the select-mode listener and changeGridLayout can reach its items;
        // until this runs, their menu?. calls do nothing.
        viewModel.bindMenu(menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.item_cancel -> viewModel.selectedMode.set(false)
            R.id.item_download -> onDownloadClicked()
            R.id.item_select_all -> selectAllPosts()
            R.id.item_change_grid -> changeGridLayout()
        }
        // Returns true for every item, including ids not listed above.
        return true
    }

    private fun onDownloadClicked() {
        // The first press only enters select mode; a press while already selecting downloads the
        // selection.
        if (!viewModel.selectedMode.get()!!) {
            viewModel.selectedMode.set(true)
        } else {
            downloadSelectedPosts()
        }
    }

    private fun changeGridLayout() {
        val adapter: TimelineAdapter = mBinding.rvPosts.adapter as TimelineAdapter
        // toggleMode returns the new mode. Picture mode restores spacing and the download item and
        // releases players; timeline mode removes spacing and hides download; a null result
        // changes nothing beyond the refresh.
        val gridMode = adapter.toggleMode()
        adapter.notifyDataSetChanged()
        if (gridMode != null && gridMode == TimelineAdapter.MODE_PICTURE) {
            mBinding.rvPosts.addItemDecoration(viewModel.spacingDecoration)
            viewModel.menu?.findItem(R.id.item_download)?.let { showItem(it) }
            viewModel.menu?.findItem(R.id.item_change_grid)?.setIcon(R.drawable.ic_one_grid)
            adapter.releasePlayers()
        } else if (gridMode != null && gridMode == TimelineAdapter.MODE_TIMELINE) {
            mBinding.rvPosts.removeItemDecoration(viewModel.spacingDecoration)
            viewModel.menu?.findItem(R.id.item_download)?.let { hideItem(it) }
            viewModel.menu?.findItem(R.id.item_change_grid)?.setIcon(R.drawable.ic_three_grid)
        }
    }

    private fun flipSelectedMode() {
        viewModel.selectedMode.set(!viewModel.selectedMode.get()!!)
    }

    private fun selectAllPosts() {
        val adapter: TimelineAdapter = mBinding.rvPosts.adapter as TimelineAdapter
        adapter.toggleSelectAll()
    }

    override fun onResume() {
        super.onResume()
        // Re-notifies the current state so bound views refresh when the screen returns.
        viewModel.state.notifyChange()
        val intentFilter = IntentFilter().apply {
            addAction("DownloadCompleted")
            addAction("ShareOrRepost")
        }
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app. Registering here and
        // unregistering in onPause keeps the two calls paired.
        ContextCompat.registerReceiver(
            this,
            downloadReceiver,
            intentFilter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onPause() {
        super.onPause()
        pausePlayers()
        unregisterReceiver(downloadReceiver)
    }

    private fun pausePlayers() {
        viewModel.playerState.set(PlayerState.Pause)
        viewModel.playerState.notifyChange()
    }

    override fun onDestroy() {
        clearAdapter()
        // The view model outlives a recreated screen: its field must not keep this one's listener.
        viewModel.selectedMode.removeOnPropertyChangedCallback(selectModeListener)
        super.onDestroy()
    }

    private fun clearAdapter() {
        if (mBinding.rvPosts.adapter != null) {
            val adapter: TimelineAdapter = mBinding.rvPosts.adapter as TimelineAdapter
            adapter.releasePlayers()
        }
    }

    protected override fun getLayoutId(): Int {
        return R.layout.activity_tag_detail
    }

    private fun downloadSelectedPosts() {
        // When this returns false nothing happens here; onRequestPermissionsResult calls this
        // method again once request 1905 is granted.
        if (StoragePermissions.requestStoragePermissionIfNeeded(this)) {
            val adapter: TimelineAdapter = mBinding.rvPosts.adapter as TimelineAdapter
            val downloadList = adapter.getSelectedItems()
            if (downloadList == null || downloadList.isEmpty()) {
                this.show(getString(R.string.select_download_item))
            } else {
                this.show(getString(R.string.download_started))
                // toList copies the selection before selectedMode is set to false below, because
                // the listener then clears the adapter's selection.
                viewModel.queueDownload(downloadList.toList())
                viewModel.selectedMode.set(false)
                // Notifies listeners even if selectedMode was already false, so the menu and
                // selection reset each time.
                viewModel.selectedMode.notifyChange()
            }
        }
    }

    private val downloadReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "DownloadCompleted" -> {
                    // Shown over the root view with a "view" action that opens
                    // DownloadedPostActivity; the text is forced to white.
                    downloadCompleteSnackbar = Snackbar.make(
                        mBinding.root,
                        getString(R.string.download_completed),
                        Snackbar.LENGTH_LONG
                    ).setAction(getString(R.string.view)) {
                        downloadCompleteSnackbar.dismiss()
                        goToActivity(this@TagDetailActivity, DownloadedPostActivity::class.java)
                    }
                    downloadCompleteSnackbar.view
                        .findViewById<TextView>(R.id.snackbar_text)
                        .setTextColor(Color.WHITE)
                    downloadCompleteSnackbar.show()
                }
                "ShareOrRepost" -> {
                    // The !! throws if the broadcast carries no InstaPostItem; ShareType defaults
                    // to 1 and Position to 0.
                    val instaPostItem = intent.getParcelableExtra<InstaPostItem>("InstaPostItem")!!
                    val shareType = intent.getIntExtra("ShareType", 1)
                    val position = intent.getIntExtra("Position", 0)
                    ShareHelper.shareMedia(this@TagDetailActivity, instaPostItem, shareType, position)
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first grant result is checked before the download is retried.
        if (requestCode == 1905 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            downloadSelectedPosts()
        }
    }

}
