/*
 * Shows the timeline list and connects a TimelineAdapter, pull-to-refresh and scroll paging to
 * TimelineViewModel, then renders each timeline resource the view model emits. onViewReady
 * installs the adapter before observing data, because the observer casts the list adapter to
 * TimelineAdapter on every emission. It starts the first load last, with forceRefresh set. The
 * swipe listener, the scroll listener and the observer share the refresh and loadRequested flags
 * to decide when another page may load. A broadcast receiver, registered in onResume and removed
 * in onPause, handles download-completed and share requests, and playback state reaches the
 * adapter through the view model's playerState.
 */
package com.renritor.storysaver.ui.main.timeline

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.renritor.storysaver.R
import com.renritor.storysaver.base.BaseBindingFragment
import com.renritor.storysaver.binding.DataState
import com.renritor.storysaver.binding.PlayerState
import com.renritor.storysaver.databinding.FragmentTimelineBinding
import com.renritor.storysaver.db.entity.UserEntity
import com.renritor.storysaver.ui.downloadedPost.DownloadedPostActivity
import com.renritor.storysaver.ui.main.MainActivity
import com.renritor.storysaver.ui.userDetail.UserDetailActivity
import com.renritor.storysaver.utils.ShareHelper
import com.renritor.storysaver.utils.StoragePermissions
import com.renritor.storysaver.utils.ScreenHelper
import com.renritor.storysaver.utils.helper.ToastHelper

class TimelineFragment : BaseBindingFragment<FragmentTimelineBinding, TimelineViewModel>() {

    companion object Factory {
        @JvmStatic
        fun newInstance(): TimelineFragment {
            // The builder adds nothing, so the bundle stays empty and the new fragment carries no
            // arguments.
            val argsBuilder: Bundle.() -> Unit = {}
            return TimelineFragment::class.java.newInstance().apply {
                val bundle = Bundle()
                bundle.argsBuilder()
                // Arguments are only attached when the builder filled the bundle
                if (!bundle.isEmpty) {
                    arguments = bundle
                }
            }
        }
    }

    /**
     * Created once with the fragment and reused for every register and unregister pair in onResume
     * and onPause.
     */
    private val actionReceiver = ActionReceiver()
    /**
     * Assigned when a completion broadcast arrives; the View action reads it only after that
     * assignment, so it dismisses the snackbar it belongs to.
     */
    private lateinit var downloadCompleteSnackbar: Snackbar

    override fun getViewModelClass(): Class<TimelineViewModel> =
        TimelineViewModel::class.java

    override fun getLayoutId(): Int = R.layout.fragment_timeline

    override fun onViewReady() {
        super.onViewReady()
        binding?.viewModel = viewModel
        setupAdapter()
        setupSwipeRefresh()
        observeData()
        setupRecyclerViewScrolling()
    }

    /**
     * An inner class, so it can reach the fragment's binding, activity and string resources; only
     * the two actions added to the filter in onResume reach it.
     */
    private inner class ActionReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "DownloadCompleted" -> {
                    downloadCompleteSnackbar = Snackbar.make(
                        binding?.root!!,
                        getString(R.string.download_completed),
                        Snackbar.LENGTH_LONG
                    ).apply {
                        setAction(getString(R.string.view), View.OnClickListener {
                            downloadCompleteSnackbar.dismiss()
                            activity?.let {
                                ScreenHelper.openActivity(
                                    it,
                                    DownloadedPostActivity::class.java,
                                    null
                                )
                            }
                        })
                        // The text view is looked up inside the snackbar's own layout so the
                        // message text can be set to white.
                        val snackMain = this.view.findViewById<TextView>(R.id.snackbar_text)
                        snackMain.setTextColor(Color.WHITE)
                        show()
                    }
                }
                "ShareOrRepost" -> {
                    // The share type falls back to 1 and the position to 0 when those extras are
                    // absent.
                    ShareHelper.shareMedia(
                        activity!!,
                        intent.getParcelableExtra("InstaPostItem")!!,
                        intent.getIntExtra("ShareType",1),
                        intent.getIntExtra("Position",0)
                    )

                }
            }
        }
    }

    private fun setupRecyclerViewScrolling() {

        // Set before the first load and cleared only when a Success arrives in observeData.
        viewModel.forceRefresh = true
        viewModel.loadTimeline()

        binding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // The counts fall back to 0 when the binding or layout manager is missing; the
                // position below needs a LinearLayoutManager, or the cast throws.
                val visibleItemCount: Int =
                    binding?.recyclerView?.layoutManager?.childCount ?: 0
                val totalItemCount: Int =
                    binding?.recyclerView?.layoutManager?.itemCount ?: 0
                // It is -1 when nothing is laid out, which the check below excludes.
                val lastVisibleItemPosition: Int = (binding?.recyclerView?.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()

                // set alone does not notify when the value is already Release, so notifyChange is
                // called to make observers react on every scroll callback.
                viewModel.playerState.set(PlayerState.Release)
                viewModel.playerState.notifyChange()

                if (!viewModel.loadRequested) {
                    // Loads only when no request is in flight and refresh is false. Example: 3
                    // children plus position 9 reaches a total of 12.
                    if ((visibleItemCount + lastVisibleItemPosition >= totalItemCount) && lastVisibleItemPosition >= 0 && !viewModel.refresh) {
                        viewModel.loadTimeline()
                    }
                }

                (activity as MainActivity).onContentScrolled(dy)
            }
        })

    }

    private fun setupSwipeRefresh() {
        binding?.swipeRefresh?.setOnRefreshListener {
            // While refresh is true, scroll paging is blocked and results scroll the list back to
            // the top.
            viewModel.refresh = true
            viewModel.loadTimeline()
        }
    }

    private fun setupAdapter() {
        // The callback receives an action code, the post, its position and the tapped view; codes
        // other than 3 to 6 are ignored.
        val adapter = TimelineAdapter(viewModel.playerState, viewModel.players) { action, instaPostEntity, position, view ->
            when (action) {
                4, 5, 6 -> {
                    // The tapped action (4, 5 or 6) is stored as actionType for downloadPost.
                    viewModel.actionType = action
                    viewModel.selectedPost = instaPostEntity
                    viewModel.postPosition = position
                    startDownload()
                }
                3 -> {
                    // Action 3 opens the post's user in UserDetailActivity, passing a UserEntity
                    // built from the post's user and a GetUserType extra of 3, with a transition
                    // from the tapped view.
                    activity?.let {
                        val linkIntent = Intent(it, UserDetailActivity::class.java)
                        linkIntent.putExtra("User", UserEntity(instaPostEntity?.user))
                        linkIntent.putExtra("GetUserType", 3)
                        ScreenHelper.startActivityWithTransition(it, linkIntent, view)
                    }
                    showAd()
                }
            }
        }
        binding?.recyclerView?.adapter = adapter
    }

    private fun observeData() {
        // Each emission replaces the adapter's items with resource.data whatever the state, so
        // Loading and Error emissions also show whatever data they carry.
        ScreenHelper.observe(this, viewModel.timelineData) { resource ->
            when (resource.state) {
                is DataState.Success -> {
                    (binding?.recyclerView?.adapter as TimelineAdapter).setItems(resource.data)
                    // Clearing refresh here lets scroll paging run again.
                    viewModel.refresh = false
                    viewModel.forceRefresh = false
                }
                is DataState.Error -> {
                    (binding?.recyclerView?.adapter as TimelineAdapter).setItems(resource.data)
                    when ((resource.state as DataState.Error).errorCode) {
                        // An Error with code 403 opens the login dialog instead of showing the
                        // message as a toast.
                        403 -> showLoginRequiredDialog()
                        else -> ToastHelper.showToast(
                            this,
                            resource.message.toString()
                        )
                    }
                }
                is DataState.Loading -> (binding?.recyclerView?.adapter as TimelineAdapter).setItems(resource.data)
                else -> Unit
            }

            // This runs after the branch above, so a Success has already cleared refresh and never
            // scrolls to the top.
            if (viewModel.refresh) binding?.recyclerView?.scrollToPosition(0)
            // Paging in the scroll listener is held off only while the latest state is Loading;
            // any other state allows it again.
            viewModel.loadRequested = resource.state is DataState.Loading
            // Every emission stops the pull-to-refresh spinner, whatever its state.
            binding?.swipeRefresh?.isRefreshing = false
        }
    }

    private fun pausePlayback() {
        // Uses the same set-then-notifyChange pattern as the scroll listener, so observers hear
        // Pause even when it is already the current value.
        viewModel.playerState.set(PlayerState.Pause)
        viewModel.playerState.notifyChange()
    }

    override fun onPause() {
        super.onPause()
        // Paired with the registration in onResume, so the receiver gets broadcasts only while the
        // fragment is resumed.
        activity?.unregisterReceiver(actionReceiver)
        pausePlayback()
    }

    override fun onResume() {
        super.onResume()
        val actionFilter = IntentFilter(). apply {
            addAction("DownloadCompleted")
            addAction("ShareOrRepost")
        }
        activity?.let {
            // Registered as not exported, so broadcasts from other apps cannot reach it.
            ContextCompat.registerReceiver(
                it,
                actionReceiver,
                actionFilter,
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        }
    }

    /**
     * Called from the adapter callback; it does nothing when the fragment has no activity or the
     * permission helper returns false.
     */
    fun startDownload() {
        activity?.let {
            if (StoragePermissions.requestStoragePermissionIfNeeded(it)) {
                // Uses the selectedPost, actionType and postPosition set just before this call.
                viewModel.downloadPost()
                ToastHelper.showToast(this, getString(R.string.download_started))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
