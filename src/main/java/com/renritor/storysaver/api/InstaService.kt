/*
 * Declares the Retrofit HTTP endpoints for user, media, feed, story, highlight, follow, tag and
 * IGTV data; each method returns an unstarted Call whose body is converted into the named response
 * model. Paths are relative, so they resolve against the base URL of the Retrofit instance that
 * creates the service. Paging endpoints take a nullable max_id cursor, which Retrofit leaves out
 * of the request when it is null.
 */
package com.renritor.storysaver.api

import com.renritor.storysaver.model.friendshipResponse.FriendshipResponse
import com.renritor.storysaver.model.igtvResponse.IgTvVideosResponse
import com.renritor.storysaver.model.savedFeedResponse.SavedFeedResponse
import com.renritor.storysaver.model.storyUserListResponse.StoryUserListResponse
import com.renritor.storysaver.model.tagFeedResponse.TagFeedResponse
import com.renritor.storysaver.model.tagSearchResponse.TagSearchResponse
import com.renritor.storysaver.model.userFollowsResponse.UserFollowsResponse
import com.renritor.storysaver.model.userHighlightResponse.UserHighlightResponse
import com.renritor.storysaver.model.userInfoResponse.UserInfoResponse
import com.renritor.storysaver.model.userPost.UserPostResponse
import com.renritor.storysaver.model.userSearchResponse.UserSearchResponse
import com.renritor.storysaver.model.userStoryResponse.UserStoryResponse
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface InstaService {
    @GET("users/{userId}/info")
    fun getUserInfo(@Path("userId") id: String): Call<UserInfoResponse>

    @GET("users/{userName}/usernameinfo")
    fun getUserInfoFromUsername(@Path("userName") userName: String): Call<UserInfoResponse>


    @GET("users/search")
    fun getUserSearchList(
        @Query("query") searchKey: String
    ): Call<UserSearchResponse>

    /**
     * The fixed is_typeahead query stays in the relative URL and q is appended after it, giving
     * tags/search/?is_typeahead=true&q=value.
     */
    @GET("tags/search/?is_typeahead=true")
    fun getTagSearchList(
        @Query("q") searchKey: String
    ): Call<TagSearchResponse>


    /**
     * max_id is omitted when null, but onlyFetchFirstCarouselMedia is always sent, as false unless
     * the caller passes true.
     */
    @GET("feed/user/{userId}")
    fun getUserPosts(
        @Path("userId") id: String,
        @Query("max_id") maxId: String? = null,
        @Query("only_fetch_first_carousel_media") onlyFetchFirstCarouselMedia: Boolean = false
    ): Call<UserPostResponse>

    /**
     * Reuses the feed response model, so one media item arrives in the same shape as a page of
     * user posts.
     */
    @GET("media/{mediaId}/info")
    fun getMediaInfo(@Path("mediaId") mediaId: String): Call<UserPostResponse>

    /**
     * FormUrlEncoded puts max_id in the POST body as a form field; when it is null the field is
     * left out and the body is empty.
     */
    @FormUrlEncoded
    @POST("feed/timeline/")
    fun getTimelineFeed(@Field("max_id") maxId: String?): Call<UserPostResponse>

    @GET("feed/tag/{tag}")
    fun getTagFeed(
        @Path("tag") tag: String,
        @Query("max_id") maxId: String?
    ): Call<TagFeedResponse>

    @GET("usertags/{userId}/feed/")
    fun getUserTaggedFeed(
        @Path("userId") id: String,
        @Query("max_id") maxId: String?
    ): Call<UserPostResponse>

    @GET("feed/user/{userId}/reel_media")
    fun getUserStories(@Path("userId") id: String): Call<UserStoryResponse>

    @GET("feed/reels_tray/")
    fun getStoryUserList(): Call<StoryUserListResponse>

    @GET("highlights/{userId}/highlights_tray")
    fun getUserHighlights(@Path("userId") id: String?): Call<UserHighlightResponse>

    /**
     * Both searchKey and maxId are dropped when null, so the plain first request needs only the
     * user id.
     */
    @GET("friendships/{userId}/followers/")
    fun getUserFollowers(
        @Path("userId") id: String,
        @Query("query") searchKey: String?,
        @Query("max_id") maxId: String?
    ): Call<UserFollowsResponse>

    @GET("friendships/{userId}/following/")
    fun getUserFollowings(
        @Path("userId") id: String,
        @Query("query") searchKey: String?,
        @Query("max_id") maxId: String?
    ): Call<UserFollowsResponse>


    @GET("feed/saved/")
    fun getSaved(@Query("max_id") maxId: String?): Call<SavedFeedResponse>

    @GET("igtv/channel")
    fun getIgTvVideos(
        @Query("id") id: String,
        @Query("max_id") maxId: String?
    ): Call<IgTvVideosResponse>


    @GET("friendships/show/{userId}")
    fun getFriendshipStatus(
        @Path("userId") userId: String
    ): Call<FriendshipResponse>

    /**
     * Returns the raw ResponseBody with no model conversion, so the caller must read and close it;
     * the value passed as highlightId is sent under the user_ids name.
     */
    @GET("feed/reels_media")
    fun getHighlightDetail(
        @Query("user_ids") highlightId: String
    ): Call<ResponseBody>

}
