package com.renritor.storysaver.repository

/**
 * The app's settings and the signed-in session's cookie values, kept in SharedPreferences
 * (PreferencesRepo). The three base URLs point the clients at the service, or at another server.
 */
interface PrefRepository {
    var locale: String?
    fun locale(): String? = locale
    /** The language setting: the same stored value as locale. */
    var language: String?
        get() = locale
        set(value) {
            locale = value
        }
    var theme: String?

    /** ds_user_id of the selected session. */
    val userId: String?
    /** The selected session's session id. */
    val accessToken: String?
    val cookie: String?
    val csrf: String?
    fun setCookie(cookie: String)
    fun setCsrf(csrf: String)
    fun setSessionId(sessionId: String)

    fun getDownloadDir(): String
    fun setDownloadDir(dir: String)
    /** Settings switches: a folder per user for downloads, copied links detected. */
    var isCreateFolderEnabled: Boolean
    var isDetectLinkEnabled: Boolean
    /** String.format pattern of a saved file's name, given the username and the media id. */
    fun getFileNameFormat(): String

    /** Base URL of InstaService, ending in "/". */
    var apiBaseUrl: String
    /** Base URL of the web pages read for shared links, ending in "/". */
    var webBaseUrl: String
    /** Base URL of JsonService, ending in "/". */
    var jsonBaseUrl: String
}
