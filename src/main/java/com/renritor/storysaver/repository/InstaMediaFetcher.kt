/*
 * Resolves a shared post, highlight or story link to one post entity and publishes the outcome
 * into the caller's LiveData. loadMedia picks a path from the link type. Shortcode links get a
 * media id from the web page JSON and then media info from InstaService. Highlight links follow
 * redirects, read the highlight id and then filter HighlightRepository's entries by post id. Story
 * links read the owner's user id and then filter StoryRepository's stories by media pk and user
 * id. Raw HTTP requests run on the IO dispatcher, and every callback is posted to Main, because
 * LiveData.value may only be set on the main thread.
 */
package com.renritor.storysaver.repository

import androidx.lifecycle.MutableLiveData
import com.renritor.storysaver.api.ApiCallback
import com.renritor.storysaver.api.InstaService
import com.renritor.storysaver.base.ResultCallback
import com.renritor.storysaver.binding.DataState
import com.renritor.storysaver.db.entity.InstaPostEntity
import com.renritor.storysaver.repository2.Resource
import com.renritor.storysaver.model.userPost.UserPostResponse
import com.renritor.storysaver.utils.CoroutineHelper
import com.renritor.storysaver.utils.InstagramLinkParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.zip.GZIPInputStream
import javax.inject.Inject

/**
 * Holds no mutable state of its own; each request carries its target LiveData through its
 * callbacks, so loads into different LiveData objects stay independent.
 */
class InstaMediaFetcher @Inject constructor
    (
    private val prefRepo: PrefRepository,
    private val instaService: InstaService,
    private val highlightRepo: HighlightRepository,
    private val storyRepo: StoryRepository,
    private val remoteConfigRepo: RemoteConfigRepository
) : MediaLoader {

    // Picks the highlight entry whose id equals postId from the loaded list; when none matches,
    // Success is still published with null data, so observers must accept a null entity on
    // success.
    private class HighlightEntryCallback internal constructor(
        private val postId: String,
        private val liveData: MutableLiveData<Resource<InstaPostEntity>>
    ) : ResultCallback<List<InstaPostEntity>> {
        override fun onSuccess(data: List<InstaPostEntity>) {
            val entryWithUrl =
                data.firstOrNull { it.id == postId }
            liveData.value = Resource(DataState.Success, entryWithUrl, null)
        }

        override fun onError(message: String, code: Int?) {
            liveData.value = Resource(DataState.Error(code), null, message)
        }
    }


    // Turns a media-info response into an entity built from the first item of the response only.
    private class UserPostCallback internal constructor(private val liveData: MutableLiveData<Resource<InstaPostEntity>>) :
        ResultCallback<UserPostResponse> {
        override fun onError(message: String, code: Int?) {
            liveData.value = Resource(DataState.Error(0), null, null)
        }

        override fun onSuccess(data: UserPostResponse) {
            // A null or empty items list is published the same way as a failed call, as Error(0)
            // with no data or message.
            if (data.items == null || data.items.isEmpty()) {
                liveData.value = Resource(DataState.Error(0), null, null)
            } else {
                val item = data.items[0]
                if (item != null) {
                    val entry = InstaPostEntity(item, 1)
                    liveData.value = Resource(DataState.Success, entry, null)
                }
            }
        }

    }

    // Links of the service's site are read from the web base URL setting (the site itself by default).
    private fun onWebBase(link: String): String =
        link.replaceFirst(Regex("^(https?://)?(www\\.)?instagram\\.com/"), prefRepo.webBaseUrl)

    private fun isInstagramHost(url: URL): Boolean {
        // The web base URL setting's host is the service's site too (this machine's stand-in here).
        if (url.host.equals(URL(prefRepo.webBaseUrl).host, ignoreCase = true)) return true
        val host = url.host ?: return false
        return host.equals("instagram.com", ignoreCase = true) ||
                host.endsWith(".instagram.com", ignoreCase = true)
    }

    // Reads the whole response into one string; readLine strips line terminators and none are
    // appended, which is harmless for the single JSON document parsed afterwards.
    private fun readBody(connection: HttpURLConnection): String {
        var br = BufferedReader(InputStreamReader(connection.inputStream))
        // The Content-Encoding value is compared exactly, so only the literal "gzip" turns on
        // decompression.
        if ("gzip" == connection.contentEncoding) {
            br = BufferedReader(
                InputStreamReader(
                    GZIPInputStream(
                        connection.inputStream
                    )
                )
            )
        }
        var inputLine: String?
        val result = StringBuffer()
        br.use { reader ->
            while (reader.readLine().also { inputLine = it } != null) {
                result.append(inputLine)
            }
        }
        return result.toString()
    }

    // Resolves 301 and 302 chains by hand and blocks the caller until done; e.g. a 302 whose
    // Location is X recurses into X, and if X answers 200, X is returned. Any other status returns
    // link unchanged, and any exception falls back to link.
    private fun followRedirect(link: String): String = runBlocking {
        withContext(Dispatchers.IO) {
            var urlConnection: HttpURLConnection? = null
            try {
                val url = URL(link)
                urlConnection = url.openConnection() as HttpURLConnection
                // Automatic following is turned off so the Location header of the 3xx response can
                // be read here.
                urlConnection.instanceFollowRedirects = false
                urlConnection.connect()


                var url2 = link
                if (urlConnection.responseCode == HttpURLConnection.HTTP_MOVED_PERM || urlConnection.responseCode == HttpURLConnection.HTTP_MOVED_TEMP) {
                    val newUrl = urlConnection.getHeaderField("Location")
                    // A blank or missing Location is treated as no redirect, so the current link
                    // is kept.
                    if (newUrl != null && newUrl.trim { it <= ' ' }.isNotEmpty())

                        url2 = followRedirect(newUrl)
                    //if no redirect, return original url

                }

                url2
            } catch (e: Exception) {
                e.printStackTrace()
                link//if something wrong happens, return original url
            } finally {
                // Runs on every path, including the early return of the original link from the
                // catch block.
                urlConnection?.disconnect()
            }
        }

    }

    // GETs the highlight JSON and reports highlight.id, read as a long and turned into a string,
    // through callback on Main; a non-200 status reports the status message and code, and a
    // missing field or bad JSON reports the exception message.
    private fun loadHighlightId(link: String, callback: ResultCallback<String>) {
        // Kept outside the try so the catch block can report the last status read; it stays 0 when
        // the failure happens before any response arrives.
        var responseCode = 0
        CoroutineHelper.launchIo {
            CoroutineHelper.runAsync {
                try {
                    val url = URL(link)
                    val httpConn = url.openConnection() as HttpURLConnection
                    httpConn.setRequestProperty(
                        "User-Agent",
                        remoteConfigRepo.data
                            ?: "Instagram 159.0.0.40.122 Android (28/9; 480dpi; 1080x1920; samsung; SM-G610M; on7xelte; samsungexynos7870; en_US; 103516666)"
                    )

                    // Session values from preferences are only sent to hosts accepted by
                    // isInstagramHost.
                    if (isInstagramHost(url)) {
                        httpConn.setRequestProperty(
                            "Cookie",
                            "ds_user_id=${prefRepo.userId}; sessionid=${prefRepo.accessToken};"
                        )
                    }
                    responseCode = httpConn.responseCode
                    if (responseCode != HttpURLConnection.HTTP_OK) {
                        httpConn.disconnect()
                        GlobalScope.launch(Dispatchers.Main) { callback.onError(httpConn.responseMessage, responseCode) }
                        return@runAsync
                    }

                    val body = readBody(httpConn)
                    httpConn.disconnect()
                    // getJSONObject and getLong throw when the field is missing or has the wrong
                    // type, which lands in the catch block below.
                    val highlightId = JSONObject(body).getJSONObject("highlight").getLong("id")
                        .toString()
                    GlobalScope.launch(Dispatchers.Main) {
                        if (highlightId.isEmpty()) callback.onError(httpConn.responseMessage, responseCode)
                        else callback.onSuccess(highlightId)
                    }

                } catch (e: Exception) {
                    GlobalScope.launch(Dispatchers.Main) { callback.onError(e.message ?: "", responseCode) }
                }
            }.await()
        }
    }


    private fun loadHighlight(
        highlightId: String,
        liveData: MutableLiveData<Resource<InstaPostEntity>>,
        postId: String
    ) {
        // The repository is keyed by the id with a "highlight:" prefix, e.g. id "17890" becomes
        // "highlight:17890".
        highlightRepo.loadHighlightDetails(
            "highlight:$highlightId",
            HighlightEntryCallback(postId, liveData)
        )
    }

    private fun loadMediaInfo(
        mediaId: String,
        liveData: MutableLiveData<Resource<InstaPostEntity>>
    ) {
        // ApiCallback adapts the Retrofit-style call result to UserPostCallback, which writes into
        // liveData.
        instaService.getMediaInfo(mediaId).enqueue(ApiCallback(UserPostCallback(liveData)))
    }
    private fun loadStoryFromRepo(
        userId: String,
        mediaPk: String,
        liveData: MutableLiveData<Resource<InstaPostEntity>>
    ) {
        storyRepo.loadUserStories(userId, StoryEntryCallback(mediaPk, userId, liveData))
    }

    private class StoryEntryCallback internal constructor(
        private val mediaPk: String,
        private val userId: String,
        private val liveData: MutableLiveData<Resource<InstaPostEntity>>
    ) : ResultCallback<List<InstaPostEntity>> {
        override fun onSuccess(data: List<InstaPostEntity>) {
            // Story entries are matched on the media pk and user id joined by an underscore, e.g.
            // "3051" and "42" give "3051_42".
            val postId = mediaPk + "_" + userId
            val entryWithUrl =
                data.stream().filter { mediaEntity: InstaPostEntity -> mediaEntity.id == postId }
                    .findFirst().orElse(null)
            // Unlike the highlight path, a Success here carries an empty message rather than null;
            // data is null when no story matches.
            liveData.value = Resource(DataState.Success, entryWithUrl, "")
        }

        override fun onError(message: String, code: Int?) {
            liveData.value = Resource(DataState.Error(code), null, message)
        }

    }

    // Same request flow as loadHighlightId, but it reads user.id as a string from the returned
    // JSON.
    private fun fetchUserId(link: String, callback: ResultCallback<String>) {
        var responseCode = 0
        CoroutineHelper.launchIo {
            CoroutineHelper.runAsync {
                try {
                    val url = URL(link)
                    val httpConn = url.openConnection() as HttpURLConnection
                    httpConn.setRequestProperty(
                        "User-Agent",
                        remoteConfigRepo.data
                            ?: "Instagram 159.0.0.40.122 Android (28/9; 480dpi; 1080x1920; samsung; SM-G610M; on7xelte; samsungexynos7870; en_US; 103516666)"
                    )
                    if (isInstagramHost(url)) {
                        httpConn.setRequestProperty(
                            "Cookie",
                            "ds_user_id=${prefRepo.userId}; sessionid=${prefRepo.accessToken};"
                        )
                    }
                    responseCode = httpConn.responseCode
                    if (responseCode != HttpURLConnection.HTTP_OK) {
                        httpConn.disconnect()
                        GlobalScope.launch(Dispatchers.Main) { callback.onError(httpConn.responseMessage, responseCode) }
                        return@runAsync
                    }

                    val body = readBody(httpConn)
                    httpConn.disconnect()
                    val userId = JSONObject(body).getJSONObject("user").getString("id")
                    GlobalScope.launch(Dispatchers.Main) {
                        // getString throws when "id" is absent, so this check only catches an id
                        // that is present but empty.
                        if (userId.isNullOrEmpty()) callback.onError(httpConn.responseMessage, responseCode)
                        else callback.onSuccess(userId)
                    }

                } catch (e: Exception) {
                    GlobalScope.launch(Dispatchers.Main) { callback.onError(e.message ?: "", responseCode) }
                }
            }.await()
        }
    }

    // Appends "/?__a=1" to the page URL and reports graphql.shortcode_media.id; e.g. "base/p/ABC"
    // becomes "base/p/ABC/?__a=1". A null url yields "null/?__a=1", which the URL constructor
    // rejects, so the catch block reports it.
    fun fetchMediaId(url: String?, callBack: ResultCallback<String>) {
        val apiUrl = "$url/?__a=1"
        var responseCode = 0
        CoroutineHelper.launchIo {
            CoroutineHelper.runAsync {
                try {
                    val u = URL(apiUrl)
                    val httpConn = u.openConnection() as HttpURLConnection
                    httpConn.setRequestProperty(
                        "User-Agent",
                        remoteConfigRepo.data
                            ?: "Instagram 159.0.0.40.122 Android (28/9; 480dpi; 1080x1920; samsung; SM-G610M; on7xelte; samsungexynos7870; en_US; 103516666)"
                    )
                    if (isInstagramHost(u)) {
                        httpConn.setRequestProperty(
                            "Cookie",
                            "ds_user_id=${prefRepo.userId}; sessionid=${prefRepo.accessToken};"
                        )
                    }
                    responseCode = httpConn.responseCode
                    if (responseCode != HttpURLConnection.HTTP_OK) {
                        httpConn.disconnect()
                        GlobalScope.launch(Dispatchers.Main) { callBack.onError(httpConn.responseMessage, responseCode) }
                        return@runAsync
                    }

                    val body = readBody(httpConn)
                    httpConn.disconnect()
                    val mediaId =
                        JSONObject(body).getJSONObject("graphql").getJSONObject("shortcode_media")
                            .getString("id")
                    GlobalScope.launch(Dispatchers.Main) {
                        if (mediaId.isNullOrEmpty()) callBack.onError(httpConn.responseMessage, responseCode)
                        else callBack.onSuccess(mediaId)
                    }

                } catch (e: Exception) {
                    GlobalScope.launch(Dispatchers.Main) { callBack.onError(e.message ?: "", responseCode) }
                }
            }.await()
        }
    }


    // Entry point from MediaLoader; every outcome arrives later and asynchronously through
    // mediaData.
    override fun loadMedia(
        link: String,
        mediaData: MutableLiveData<Resource<InstaPostEntity>>
    ) {
        val linkType = InstagramLinkParser.getLinkType(link)
        // 1-3: links with a shortcode, 4: highlight link, 5: story link
        when (linkType) {
            // Any link type outside 1 to 5 matches no branch, so nothing is ever published to
            // mediaData.
            1, 2, 3 -> {
                // No media id is known yet, so the shortcode must first be resolved through the
                // web page.
                loadMediaByShortcode(
                    null,
                    InstagramLinkParser.getShortcode(link),
                    mediaData
                )
            }
            4 -> loadHighlightLink(link, mediaData)
            5 -> loadStoryLink(link, mediaData)
        }
    }

    // A known mediaId skips the page request and goes straight to the media-info API. The page URL
    // is webBaseUrl followed by "p/" and the shortcode, so webBaseUrl must end with a slash; e.g.
    // "base/" and "ABC" give "base/p/ABC".
    override fun loadMediaByShortcode(
        mediaId: String?,
        shortcode: String?,
        mediaData: MutableLiveData<Resource<InstaPostEntity>>
    ) {
        if (mediaId == null) {
            fetchMediaId("${prefRepo.webBaseUrl}p/$shortcode",
                object : ResultCallback<String> {
                    override fun onError(message: String, code: Int?) {
                        // Only the code is forwarded; the failure message is dropped here.
                        mediaData.value = Resource(DataState.Error(code), null, null)
                    }

                    override fun onSuccess(data: String) {
                        loadMediaInfo(data, mediaData)
                    }
                })
        } else {
            loadMediaInfo(mediaId, mediaData)
        }
    }


    // Chains four steps. It takes the post id from the link, rewrites the link to the web base,
    // resolves redirects, and reads the highlight id. It then loads the highlight's entries and
    // publishes the one matching that post id.
    private fun loadHighlightLink(
        link: String,
        liveData: MutableLiveData<Resource<InstaPostEntity>>
    ) {
        val postId = InstagramLinkParser.getStoryMediaId(link)
        // followRedirect runs synchronously inside runBlocking before the request is launched, so
        // the calling thread waits until all redirects are resolved.
        loadHighlightId(followRedirect(onWebBase(link)) + "?__a=1", object : ResultCallback<String> {
            override fun onError(message: String, code: Int?) {
                liveData.value = Resource(DataState.Error(code), null, message)
            }

            override fun onSuccess(data: String) {
                loadHighlight(data, liveData, postId)
            }
        })
    }

    // Builds the JSON URL and takes the media pk from the story link, then fetches the owner's
    // user id. The owner's stories are then loaded and filtered by pk and user id.
    private fun loadStoryLink(
        link: String,
        liveData: MutableLiveData<Resource<InstaPostEntity>>
    ) {
        val jsonUrl = InstagramLinkParser.buildJsonUrl(link)
        val mediaPk = InstagramLinkParser.getStoryMediaPk(link)
        fetchUserId(onWebBase(jsonUrl), object : ResultCallback<String> {
            override fun onSuccess(data: String) {
                loadStoryFromRepo(data, mediaPk, liveData)
            }

            override fun onError(message: String, code: Int?) {
                // The failure message is dropped; observers only get the error code.
                liveData.value = Resource(DataState.Error(code), null, null)
            }
        })
    }
}
