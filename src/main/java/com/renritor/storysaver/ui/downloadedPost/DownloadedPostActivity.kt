/*
 * Shows the user's downloaded posts in a RecyclerView whose DownloadedPostAdapter is fed from the
 * view model's paged list, and lets the user open, share, re-download or delete them. A single
 * listener lambda turns integer action codes from the adapter into navigation, selection or view
 * model calls. Selection mode lives in viewModel.selectionMode, which the adapter and this
 * activity share; SelectedModeListener reacts to every change by swapping visible menu items. The
 * menu is stored on the view model in onCreateOptionsMenu, so item toggling has no effect before
 * then. A broadcast receiver is registered in onCreate and unregistered in onDestroy, in matching
 * pairs with the selection callback.
 */
package com.renritor.storysaver.ui.downloadedPost

import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import com.renritor.storysaver.R
import com.renritor.storysaver.base.BaseActivity
import com.renritor.storysaver.binding.DataState
import com.renritor.storysaver.databinding.ActivityDownloadedPostBinding
import com.renritor.storysaver.db.entity.UserEntity
import com.renritor.storysaver.model.InstaPostItem
import com.renritor.storysaver.ui.mediaDetail.MediaDetailActivity
import com.renritor.storysaver.ui.userDetail.UserDetailActivity
import com.renritor.storysaver.utils.AnalyticsEvents
import com.renritor.storysaver.utils.ShareHelper
import com.renritor.storysaver.utils.StoragePermissions
import com.renritor.storysaver.utils.extensions.hideItem
import com.renritor.storysaver.utils.extensions.navigate
import com.renritor.storysaver.utils.extensions.observe
import com.renritor.storysaver.utils.extensions.showDialog
import com.renritor.storysaver.utils.extensions.showItem
import com.renritor.storysaver.utils.extensions.startActivityWithTransition
import com.renritor.storysaver.utils.ui.SpacingItemDecoration

class DownloadedPostActivity :
    BaseActivity<ActivityDownloadedPostBinding, DownloadedPostViewModel>() {

    /**
     * Each instance is created once so the very same objects can be registered in onCreate and
     * later removed in onDestroy.
     */
    private val shareReceiver = ShareReceiver()
    private val selectedModeListener = SelectedModeListener()

    private inner class ShareReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Only ShareOrRepost broadcasts carry a post; DownloadCompleted broadcasts skip
            // sharing and fall through to the state reset. A missing InstaPostItem extra throws on
            // the !!, while missing ShareType and Position default to 1 and 0.
            if (intent.action == "ShareOrRepost") {
                val post: InstaPostItem = intent.getParcelableExtra<InstaPostItem>("InstaPostItem")!!
                val shareType = intent.getIntExtra("ShareType", 1)
                val position = intent.getIntExtra("Position", 0)
                ShareHelper.shareMedia(this@DownloadedPostActivity, post, shareType, position)
            }
            // Runs for both registered actions, so the download state returns to Empty after a
            // finished download as well as after a share.
            viewModel.getDownloadState().set(DataState.Empty)
        }
    }

    private inner class SelectedModeListener : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // selectionMode must hold a non-null value or the !! throws; menu lookups are
            // null-safe, so before the menu exists nothing is toggled.
            if (viewModel.selectionMode.get()!!) {
                viewModel.menu?.findItem(R.id.item_start_delete)?.let {
                    hideItem(it)
                }
                viewModel.menu?.findItem(R.id.item_delete)?.let {
                    showItem(it)
                }
                viewModel.menu?.findItem(R.id.item_cancel)?.let {
                    showItem(it)
                }
                viewModel.menu?.findItem(R.id.item_select_all)?.let {
                    showItem(it)
                }
            } else {
                // Leaving selection mode restores the start-delete item, hides the other three and
                // deselects every adapter item, so no stale selection survives into the next
                // selection session.
                viewModel.menu?.findItem(R.id.item_start_delete)?.let {
                    showItem(it)
                }
                viewModel.menu?.findItem(R.id.item_delete)?.let {
                    hideItem(it)
                }
                viewModel.menu?.findItem(R.id.item_cancel)?.let {
                    hideItem(it)
                }
                viewModel.menu?.findItem(R.id.item_select_all)?.let {
                    hideItem(it)
                }
                (mBinding.rvDownloadedPosts.adapter as DownloadedPostAdapter).deselectAll()
            }
        }
    }

    private fun setupAdapter() {
        // Codes: 1 toggles the item in selection mode or otherwise opens it; 2 toggles it and
        // flips selection mode; 3 opens the user's detail screen; 4 and 5 re-download with the
        // code as action type; 8 asks before deleting. refreshSelection runs after every code,
        // including unlisted ones.
        val listener = { actionType: Int, postItem: InstaPostItem?, imageView: ImageView? ->
            when (actionType) {
                1 -> {
                    if (viewModel.selectionMode.get()!!) {
                        (mBinding.rvDownloadedPosts.adapter as DownloadedPostAdapter).toggleSelection(
                            postItem
                        )
                    } else
                        openMediaOrRequestPermission(postItem)
                }
                2 -> {
                    (mBinding.rvDownloadedPosts.adapter as DownloadedPostAdapter).toggleSelection(
                        postItem
                    )
                    // The item is toggled before the mode flips, so entering selection mode this
                    // way starts with that item selected; flipping off instead makes
                    // SelectedModeListener deselect everything.
                    viewModel.selectionMode.set(!viewModel.selectionMode.get()!!)

                }
                3 -> {
                    // The tapped ImageView is handed over for the transition, and the user passed
                    // on is built from the post's user, which may be null.
                    startActivityWithTransition(
                        Intent(
                            this@DownloadedPostActivity,
                            UserDetailActivity::class.java
                        ).also {
                            it.putExtra(
                                "User",
                                UserEntity(postItem?.instaPostEntity?.user)
                            )
                            it.putExtra(
                                "GetUserType",
                                2
                            )
                        }, imageView
                    )
                    AnalyticsEvents.logClick(
                        "Downloads",
                        "OpenUserDetail"
                    )
                }
                4, 5 -> {
                    this@DownloadedPostActivity.run {
                        // Downloading proceeds only when the permission check reports it is
                        // already granted. The entity's mediaList is overwritten in place with the
                        // item's medias so the view model receives the media alongside the post.
                        if (StoragePermissions.requestStoragePermissionIfNeeded(this) && postItem != null) {
                            postItem.instaPostEntity?.let {
                                it.mediaList = postItem.medias?.toMutableList()
                                viewModel.downloadPosts(listOf(it), actionType)
                            }
                        }
                    }
                }
                8 -> {
                    showDeleteDialog(postItem)
                }
            }
            refreshSelection()
        }
        // The adapter receives the same selectionMode observable this activity sets, so both read
        // one shared mode.
        mBinding.rvDownloadedPosts.adapter =
            DownloadedPostAdapter(viewModel.selectionMode, listener)
        mBinding.rvDownloadedPosts.addItemDecoration(SpacingItemDecoration(8))
    }

    private fun observePosts() {
        observe(viewModel.pagedPosts) {
            (mBinding.rvDownloadedPosts.adapter as DownloadedPostAdapter).submitList(it)
            // The empty-state layout is shown exactly when the submitted page list has no items
            // and hidden otherwise.
            mBinding.layoutEmptyDownload.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(mBinding.toolbar)
        supportActionBar?.apply {
            title = getString(R.string.downloaded_posts)
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
    }

    private fun showDeleteDialog(item: InstaPostItem?) {
        AnalyticsEvents.logClick("Downloads", "Delete")
        // Confirming forces item non-null; a null item throws only when Yes is pressed, not when
        // the dialog opens.
        AlertDialog.Builder(this).setMessage(getString(R.string.question_delete_text))
            .setPositiveButton(
                getString(R.string.yes)
            ) { _, _ ->
                viewModel.deletePosts(listOf(item!!))
            }.setNegativeButton(
                getString(R.string.cancel),
                DismissClickListener
            ).create().show()
    }

    private fun openMediaOrRequestPermission(item: InstaPostItem?) {
        if (StoragePermissions.hasStoragePermission(this)) {
            val bundle = Bundle()
            bundle.putParcelable(
                "InstaPostEntity",
                item?.instaPostEntity?.copy(mediaList = item.medias?.toMutableList())
            )
            navigate(
                MediaDetailActivity::class.java,
                bundle
            )
            AnalyticsEvents.logClick(
                "Downloads",
                "DownloadItem"
            )
        } else {

            // Without permission, the dialog's button only requests it; the media is not opened
            // afterwards by this code, so the user must tap again.
            showDialog(
                R.string.warning,
                R.string.permission_required_for_download_files,
                R.string.alllow,
                R.drawable.ic_download
            ) {
                StoragePermissions.requestStoragePermissions(this@DownloadedPostActivity)
            }
        }
    }

    override fun getViewModelClass() = DownloadedPostViewModel::class.java

    override fun getLayoutId() = R.layout.activity_downloaded_post

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.viewModel = viewModel
        // Not exported, so only broadcasts from this app reach the receiver, covering both actions
        // it handles.
        ContextCompat.registerReceiver(this, shareReceiver, IntentFilter().also {
            it.addAction("DownloadCompleted")
            it.addAction("ShareOrRepost")
        }, ContextCompat.RECEIVER_NOT_EXPORTED)
        setupToolbar()
        setupAdapter()
        observePosts()
        // Attached after setupAdapter because the callback casts the adapter and would fail if it
        // were not yet set.
        viewModel.selectionMode.addOnPropertyChangedCallback(selectedModeListener)

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_downloaded, menu)
        // Stored so SelectedModeListener, which only sees the view model, can find the menu items
        // to show or hide.
        viewModel.menu = menu
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(shareReceiver)
        viewModel.selectionMode.removeOnPropertyChangedCallback(selectedModeListener)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.item_start_delete ->
                viewModel.selectionMode.set(true)
            R.id.item_delete -> {
                // Deletes the adapter's current selection, then leaving selection mode makes the
                // listener clear the selection and reset the menu.
                viewModel.deletePosts((mBinding.rvDownloadedPosts.adapter as DownloadedPostAdapter).selectedPosts)
                viewModel.selectionMode.set(false)
            }
            R.id.item_cancel -> viewModel.selectionMode.set(false)
            R.id.item_select_all -> {
                (mBinding.rvDownloadedPosts.adapter as DownloadedPostAdapter).toggleSelectAll()
            }
        }
        // Every item, handled or not, is reported as consumed.
        return true
    }

    companion object {

        /**
         * A single stateless object serves as the cancel handler for every delete dialog.
         */
        private object DismissClickListener : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, which: Int) {
                dialog.dismiss()
            }
        }
    }

}
