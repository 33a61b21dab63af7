/*
 * Holds the state for a user's post lists (posts, IGTV, tagged posts, stories) and downloads the
 * post the user picks. Each paged list needs its init method called first to create its pager or
 * source, and userId set, before its load method runs. Every load writes its result into the one
 * posts LiveData, so the load that finishes last decides what is shown. Stories are not paged;
 * that load builds its own Resource and also drives loadState.
 */
package com.renritor.storysaver.ui.userDetail.highlights

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renritor.storysaver.base.ResultCallback
import com.renritor.storysaver.binding.DataState
import com.renritor.storysaver.binding.PlayerState
import com.renritor.storysaver.db.entity.InstaPostEntity
import com.renritor.storysaver.repository2.PostPager
import com.renritor.storysaver.repository2.Resource
import com.renritor.storysaver.repository2.TaggedFeedPager
import com.renritor.storysaver.repository2.UserIgTvSource
import com.renritor.storysaver.repository.DownloadController
import com.renritor.storysaver.repository.UserPostRepository
import com.renritor.storysaver.repository.IgTvRepository
import com.renritor.storysaver.repository.TaggedFeedRepository
import com.renritor.storysaver.repository.StoryRepository
import com.renritor.storysaver.utils.ui.SpacingItemDecoration
import javax.inject.Inject

class PostsViewModel @Inject constructor(
    private val postRepo: UserPostRepository,
    private val storyRepo: StoryRepository,
    private val taggedFeedRepo: TaggedFeedRepository,
    private val igTvRepo: IgTvRepository,
    private val downloadRepo: DownloadController
) :
    ViewModel() {

    /**
     * Sent along with the selected post by downloadPost.
     */
    var postPosition: Int? = null
    var userId: String? = null
    var nextCursor: String? = null
    var actionType: Int? = null
    var count: Int? = null
    /**
     * Set to true by the posts, IGTV and tagged loads.
     */
    var loading = false

    /**
     * Shared by all four loads; a newer result replaces any older one, whatever kind it was.
     */
    val posts = MutableLiveData<Resource<List<InstaPostEntity>>>()

    /**
     * Only loadStories sets this.
     */
    val loadState = ObservableField<DataState>()
    /**
     * Starts as Ready; nothing in this class changes it.
     */
    val playerState = ObservableField<PlayerState>(PlayerState.Ready)
    val itemDecoration = SpacingItemDecoration(4)

    /**
     * These three stay null until their init method runs.
     */
    private var postPager: PostPager? = null
    private var igTvSource: UserIgTvSource? = null
    private var taggedFeedPager: TaggedFeedPager? = null
    /**
     * Read by downloadPost; it must be set before a download is started.
     */
    var selectedPost: InstaPostEntity? = null
    fun downloadPost() {
        // Sends a one-element list holding selectedPost, which is null until set, with the
        // current actionType and postPosition.
        downloadRepo.addDownloadList(mutableListOf(selectedPost), actionType, postPosition)
    }

    fun initTaggedFeed() {
        taggedFeedPager = taggedFeedRepo.getPager()
    }

    fun initIgTv() {
        igTvSource = igTvRepo.getSource()
    }

    fun initPosts() {
        postPager = postRepo.getPager()
    }

    fun loadIgTv(isRefresh: Boolean): Unit {
        loading = true
        // Passes null for igTvSource unless initIgTv ran first; a null userId is sent as an empty
        // string.
        igTvRepo.loadIgTv(igTvSource, isRefresh, userId.orEmpty()) {
            posts.value = it
        }
    }

    /**
     * Uses the userId argument, not the userId field.
     */
    fun loadStories(userId: String) {
        loadState.set(DataState.Loading)
        storyRepo.loadUserStories(userId, object : ResultCallback<List<InstaPostEntity>> {
            override fun onSuccess(data: List<InstaPostEntity>) {
                // Data is wrapped as Success even when it is empty; only loadState tells an empty
                // result apart from one with items.
                posts.value = Resource(DataState.Success, data, null)
                if (data.isEmpty()) {
                    loadState.set(DataState.Empty)
                } else {
                    loadState.set(DataState.Success)
                }
            }

            override fun onError(message: String, code: Int?) {
                // Only loadState changes; posts keeps whatever it held before.
                loadState.set(DataState.Error(code))
            }
        })
    }

    fun loadTaggedPosts(isRefresh: Boolean) {
        loading = true
        // Passes null for taggedFeedPager unless initTaggedFeed ran first.
        taggedFeedRepo.fetchPosts(taggedFeedPager, isRefresh, userId.orEmpty()) {
            posts.value = it
        }
    }

    fun loadPosts(
        isRefresh: Boolean
    ) {
        loading = true
        // Passes null for postPager unless initPosts ran first.
        postRepo.fetchPosts(postPager, isRefresh, userId.orEmpty()) {
            posts.value = it
        }
    }
}
