/*
 * Shows saved posts in a RecyclerView grid backed by SavedFeedViewModel, and lets the user open,
 * select, share and download them. The view model's saved-posts LiveData fills a TimelineAdapter.
 * Its observable selectedMode flag drives both the adapter's selection and the toolbar menu,
 * through SelectedModeCallback. Scrolling near the end asks the view model for another page, and
 * every scroll tells players to release through the shared player-operations observable. Downloads
 * pass a storage permission check before the view model runs them in the background, and
 * completion and share requests come back as broadcasts that are received only between onResume
 * and onPause.
 */
package com.renritor.storysaver.ui.savedFeed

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
import com.renritor.storysaver.databinding.ActivitySavedFeedBinding
import com.renritor.storysaver.db.entity.InstaPostEntity
import com.renritor.storysaver.db.entity.UserEntity
import com.renritor.storysaver.model.InstaPostItem
import com.renritor.storysaver.ui.downloadedPost.DownloadedPostActivity
import com.renritor.storysaver.ui.mediaDetail.MediaDetailActivity
import com.renritor.storysaver.ui.userDetail.UserDetailActivity
import com.renritor.storysaver.ui.userDetail.highlights.TimelineAdapter
import com.renritor.storysaver.utils.ShareHelper
import com.renritor.storysaver.utils.StoragePermissions
import com.renritor.storysaver.utils.extensions.dangerToast
import com.renritor.storysaver.utils.extensions.hide
import com.renritor.storysaver.utils.extensions.observe
import com.renritor.storysaver.utils.extensions.show
import com.renritor.storysaver.utils.extensions.startActivity
import com.renritor.storysaver.utils.extensions.startActivityWithTransition

class SavedFeedActivity : BaseActivity<ActivitySavedFeedBinding, SavedFeedViewModel>() {

    /**
     * Held as a field so the same callback object stays attached to selectedMode for the
     * activity's lifetime.
     */
    private val selectedModeCallback = SelectedModeCallback()
    /**
     * Assigned on each DownloadCompleted broadcast before the Snackbar is shown, so the action
     * click always finds it initialized.
     */
    private lateinit var downloadCompleteSnackbar: Snackbar
    /**
     * Registered in onResume and unregistered in onPause, so broadcasts reach it only while the
     * activity is in the foreground.
     */
    private val downloadReceiver = DownloadReceiver()

    override fun getViewModelClass(): Class<SavedFeedViewModel> = SavedFeedViewModel::class.java
    override fun getLayoutId(): Int = R.layout.activity_saved_feed

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.savedFeed = viewModel

        // Order matters: setupRecyclerView must run before observeFeedState, because the LiveData
        // observer casts rvPosts.adapter to TimelineAdapter.
        setupToolbar()
        setupRecyclerView()
        setupScrollPagination()
        observeFeedState()
        observeSelectedMode()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_highlight_detail, menu)
        // The view model keeps this menu, and getSaveMenu later returns it, which is why every
        // menu access elsewhere is null-safe.
        viewModel.bindMenu(menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        // Players are released while the binding and adapter are still reachable, before the base
        // class tears down.
        clearAdapterState()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.item_cancel -> viewModel.selectedMode.set(false)
            R.id.item_download -> onDownloadClick()
            R.id.item_change_grid -> onChangeGridClick()
            R.id.item_select_all -> selectAllItems()
        }
        // Returns true for every id, including unknown ones, so no selection is passed on to the
        // superclass.
        return true
    }

    override fun onPause() {
        super.onPause()
        pausePlayers()
        unregisterReceiver(downloadReceiver)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the result for request code 1905 restarts the download, and only when the first
        // grant is PERMISSION_GRANTED; an empty result array, as on a cancelled request, downloads
        // nothing.
        if (requestCode == 1905) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                downloadSelectedPosts()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-sends the current feed state to bound views without changing it, so the UI refreshes
        // after returning to the screen.
        viewModel.getFeedState().notifyChange()
        val intentFilter = IntentFilter()
        intentFilter.addAction("DownloadCompleted")
        intentFilter.addAction("ShareOrRepost")
        // With RECEIVER_NOT_EXPORTED, broadcasts from other apps are not delivered; this
        // registration pairs with the unregister in onPause.
        ContextCompat.registerReceiver(this, downloadReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    private fun setupToolbar() {
        setSupportActionBar(mBinding.toolBar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
    }

    private fun setupRecyclerView() {
        // Action codes are reported by the adapter for the clicked post
        val timelineAdapter = TimelineAdapter(viewModel.selectedMode, viewModel.getPlayerOperations()) { action, data, position, view ->
            when (action) {
                1 -> onItemClick(data)
                2 -> toggleSelectMode()
                3 -> {
                    // Action 3 opens the post owner's profile, wrapping the post's user in a
                    // UserEntity and animating from the tapped view.
                    val intent = Intent(this, UserDetailActivity::class.java).also {
                        it.putExtra("User", UserEntity(data?.user))
                    }
                    startActivityWithTransition(intent, view)
                }
                // Actions 4 to 6 are passed through as the download type for the single tapped
                // post.
                4,
                5,
                6 -> onItemAction(data, action, position)
            }
        }
        mBinding.rvPosts.adapter = timelineAdapter
        mBinding.rvPosts.addItemDecoration(viewModel.getItemDecoration())

        // Three spans per row; PostSpanSizeLookup lets some view types fill a whole row.
        val layoutManager = GridLayoutManager(this, 3)
        layoutManager.setSpanSizeLookup(PostSpanSizeLookup(layoutManager, this))
        mBinding.rvPosts.layoutManager = layoutManager
    }

    private fun setupScrollPagination() {
        mBinding.rvPosts.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val visibleItemCount = mBinding.rvPosts.layoutManager?.childCount ?: 0
                val totalItemCount = mBinding.rvPosts.layoutManager?.itemCount ?: 0
                val lastVisibleItem = (mBinding.rvPosts.layoutManager as GridLayoutManager).findLastVisibleItemPosition()
                val playerOperations = viewModel.getPlayerOperations()
                // Every scroll event, however small, sends Release to all players observing this
                // state.
                playerOperations.set(PlayerState.Release)
                playerOperations.notifyChange()

                // Example: 12 children laid out, last visible position 40 and 50 items in total
                // give 52 >= 50, so the next page loads; lastVisibleItem of -1 (nothing laid out)
                // is excluded, and isLoading stops repeat requests while one is running.
                if (!viewModel.isLoading() && visibleItemCount + lastVisibleItem >= totalItemCount && lastVisibleItem >= 0) {
                    // Marks the request as an append rather than a refresh before fetching.
                    viewModel.setRefresh(false)
                    viewModel.updateSavedFeedList()
                }
            }
        })
    }

    private fun observeFeedState() {
        // Initial load, which runs once from onCreate.
        viewModel.updateFeedStatus()
        viewModel.updateSavedFeedList()

        observe(viewModel.getSavePostsList()) { savedFeeds ->
            val adapter = mBinding.rvPosts.adapter as TimelineAdapter
            when (savedFeeds.state) {
                is DataState.Success,
                DataState.Loading -> adapter.setItems(savedFeeds.data)
                is DataState.Error -> {
                    adapter.setItems(savedFeeds.data)
                    dangerToast(savedFeeds.message.toString())
                }
                else -> {}
            }

            // This flag is what onScrolled checks, so a page request is blocked until the current
            // one leaves Loading.
            viewModel.setLoading(savedFeeds.state is DataState.Loading)
            viewModel.getFeedState().set(savedFeeds.state)
        }
    }

    private fun observeSelectedMode() {
        viewModel.selectedMode.addOnPropertyChangedCallback(selectedModeCallback)
    }

    private fun onChangeGridClick() {
        val adapter = mBinding.rvPosts.adapter as TimelineAdapter
        // toggleMode returns the mode the adapter switched to, and notifyDataSetChanged rebinds
        // every row in that mode.
        val currentViewType = adapter.toggleMode()
        adapter.notifyDataSetChanged()
        // Switching into picture mode restores the grid spacing and the download item and releases
        // players; timeline mode removes the spacing and hides download.
        if (currentViewType == TimelineAdapter.MODE_PICTURE) {
            mBinding.rvPosts.addItemDecoration(viewModel.getItemDecoration())
            viewModel.getSaveMenu()?.let { it.findItem(R.id.item_download)?.show() }
            viewModel.getSaveMenu()?.findItem(R.id.item_change_grid)?.setIcon(R.drawable.ic_one_grid)
            adapter.releasePlayers()
        } else if (currentViewType == TimelineAdapter.MODE_TIMELINE) {
            mBinding.rvPosts.removeItemDecoration(viewModel.getItemDecoration())
            viewModel.getSaveMenu()?.let { it.findItem(R.id.item_download)?.hide() }
            viewModel.getSaveMenu()?.findItem(R.id.item_change_grid)?.setIcon(R.drawable.ic_three_grid)
        }
    }

    private fun onDownloadClick() {
        // A first press only turns selection mode on; pressing again while it is on downloads the
        // selection.
        if (!viewModel.selectedMode.get()!!)
            viewModel.selectedMode.set(true)
        else
            downloadSelectedPosts()
    }

    private fun onItemClick(data: InstaPostEntity?) {
        if (viewModel.selectedMode.get()!!)
            // In selection mode a tap flips the post's downloading flag instead of opening the
            // post.
            data?.downloading?.let { it.set(!it.get()!!) }
        else {
            val bundle = Bundle().also { it.putParcelable("InstaPostEntity", data) }
            startActivity(MediaDetailActivity::class.java, bundle)
        }
    }

    private fun onItemAction(data: InstaPostEntity?, action: Int, position: Int?) {
        // Flags this one post, then records the action as the download type and the position
        // before running the shared download path.
        data?.downloading?.set(true)
        viewModel.setDownloadType(action)
        viewModel.setDownloadPosition(position)
        downloadSelectedPosts()
    }

    private fun toggleSelectMode() {
        viewModel.selectedMode.set(!viewModel.selectedMode.get()!!)
    }

    private fun selectAllItems() {
        val adapter = mBinding.rvPosts.adapter as TimelineAdapter
        adapter.toggleSelectAll()
    }

    private fun pausePlayers() {
        viewModel.getPlayerOperations().apply {
            set(PlayerState.Pause)
            notifyChange()
        }
    }

    private fun clearAdapterState() {
        if (mBinding.rvPosts.adapter != null)
            (mBinding.rvPosts.adapter as TimelineAdapter).releasePlayers()
    }

    private fun downloadSelectedPosts() {
        // If permission still has to be requested, nothing happens here and the download resumes
        // from onRequestPermissionsResult once it is granted.
        if (StoragePermissions.requestStoragePermissionIfNeeded(this)) {
            val adapter = mBinding.rvPosts.adapter as TimelineAdapter
            val selectedItems = adapter.getSelectedItems()
            if (selectedItems.isNullOrEmpty())
                dangerToast(getString(R.string.select_download_item))
            else {
                dangerToast(getString(R.string.download_started))
                // notifyChange fires the callback even when selectedMode was already false, as on
                // the single-post path, so the adapter's selection is still cleared after a
                // download starts.
                viewModel.downloadInBackground(selectedItems.toList())
                viewModel.selectedMode.apply {
                    set(false)
                    notifyChange()
                }
            }
        }
    }

    private inner class SelectedModeCallback : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // Selection mode shows select-all and cancel and hides the grid toggle; leaving it
            // reverses this and clears the adapter's selection.
            if (viewModel.selectedMode.get()!!) {
                viewModel.getSaveMenu()?.findItem(R.id.item_select_all)?.show()
                viewModel.getSaveMenu()?.findItem(R.id.item_change_grid)?.hide()
                viewModel.getSaveMenu()?.findItem(R.id.item_cancel)?.show()
            } else {
                viewModel.getSaveMenu()?.findItem(R.id.item_select_all)?.hide()
                viewModel.getSaveMenu()?.findItem(R.id.item_change_grid)?.show()
                viewModel.getSaveMenu()?.findItem(R.id.item_cancel)?.hide()
                val timelineAdapter = mBinding.rvPosts.adapter as TimelineAdapter
                timelineAdapter.clearSelection()
            }
        }
    }

    private inner class DownloadReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // ShareOrRepost forwards the InstaPostItem extra to ShareHelper, with ShareType
            // defaulting to 1 and Position to 0; the item extra must be present, or the non-null
            // assertion throws.
            when (intent.action) {
                "ShareOrRepost" -> ShareHelper.shareMedia(this@SavedFeedActivity, intent.getParcelableExtra<InstaPostItem>("InstaPostItem")!!, intent.getIntExtra("ShareType", 1), intent.getIntExtra("Position", 0))
                "DownloadCompleted" -> {
                    // A new Snackbar is built for each completion broadcast, replacing the
                    // previous one in the field.
                    downloadCompleteSnackbar = Snackbar.make(mBinding.root, getString(R.string.download_completed), Snackbar.LENGTH_LONG)
                            .setAction(getString(R.string.view)) {
                                downloadCompleteSnackbar.dismiss()
                                startActivity(DownloadedPostActivity::class.java, null)
                            }
                    val snackbarView = downloadCompleteSnackbar.view
                    // snackbar_text is the Material Snackbar's message view, recoloured white
                    // here.
                    val textView = snackbarView.findViewById<TextView>(R.id.snackbar_text)
                    textView.setTextColor(Color.WHITE)
                    downloadCompleteSnackbar.show()
                }
            }
        }
    }

    // Full-width rows take the whole span, other posts take one cell
    private class PostSpanSizeLookup(private val manager: GridLayoutManager, private val activity: SavedFeedActivity) : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            // The adapter is looked up through the activity on every call, so it reflects whatever
            // rvPosts currently holds.
            val adapter = activity.mBinding.rvPosts.adapter as TimelineAdapter
            // View types 5 and 31 take manager.spanCount cells, while every other type takes one of the
            // three spans.
            return if (adapter.getItemViewType(position) == 5 ||
                    adapter.getItemViewType(position) == TimelineAdapter.MODE_TIMELINE)
                // A full-span item fills the row, so in a three-column grid it gets all three
                // cells.
                manager.spanCount
            else
                1
        }
    }
}
