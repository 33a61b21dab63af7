/*
 * Keeps the app's settings and the web session in one SharedPreferences, each under a key from the
 * companion object. Every value is a string except the create-folder and detect-link switches,
 * which are booleans that read false when absent. When a key is absent, the getters fall back to
 * defaults: a StorySaver folder inside the public Downloads folder, a two-part file name pattern,
 * and the three base URLs. Every write goes through apply, so it is queued and the call returns
 * before the value reaches disk.
 */
package com.renritor.storysaver.repository

import android.content.SharedPreferences
import android.os.Environment
import java.io.File

class PreferencesRepo(private val preferences: SharedPreferences) : PrefRepository {

    private fun get(key: String): String? = preferences.getString(key, null)

    /**
     * A null value makes putString remove the key, so the matching getter returns to its default
     * afterwards.
     */
    private fun put(key: String, value: String?) = preferences.edit().putString(key, value).apply()

    override var locale: String?
        get() = get(LOCALE)
        set(value) = put(LOCALE, value)

    override var theme: String?
        get() = get(THEME)
        set(value) = put(THEME, value)

    /**
     * Takes the text after ds_user_id= up to the next semicolon. For example, "a=1; ds_user_id=42;
     * b=2" gives "42". A missing cookie, or one without that field, gives null.
     */
    override val userId: String?
        get() = cookie?.let { Regex("ds_user_id=([^;]+)").find(it)?.groupValues?.get(1) }

    override val accessToken: String? get() = get(SESSION_ID)
    override val cookie: String? get() = get(COOKIE)
    override val csrf: String? get() = get(CSRF)

    /**
     * An empty string is kept as a value, not removed, so cookie then reads "" and userId reads
     * null.
     */
    override fun setCookie(cookie: String) = put(COOKIE, cookie)
    override fun setCsrf(csrf: String) = put(CSRF, csrf)
    override fun setSessionId(sessionId: String) = put(SESSION_ID, sessionId)

    override fun getDownloadDir(): String = get(DOWNLOAD_DIR)
        ?: File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "StorySaver").path

    override fun setDownloadDir(dir: String) = put(DOWNLOAD_DIR, dir)

    override var isCreateFolderEnabled: Boolean
        get() = preferences.getBoolean(CREATE_FOLDER, false)
        set(value) = preferences.edit().putBoolean(CREATE_FOLDER, value).apply()

    override var isDetectLinkEnabled: Boolean
        get() = preferences.getBoolean(DETECT_LINK, false)
        set(value) = preferences.edit().putBoolean(DETECT_LINK, value).apply()

    /**
     * The two positional arguments are joined by an underscore. Formatting "a" and "b" with this
     * pattern gives "a_b".
     */
    override fun getFileNameFormat(): String = get(FILE_NAME_FORMAT) ?: "%1\$s_%2\$s"

    /**
     * A stored URL fully replaces the default until it is removed by writing null.
     */
    override var apiBaseUrl: String
        get() = get(API_BASE_URL) ?: API_URL
        set(value) = put(API_BASE_URL, value)

    override var webBaseUrl: String
        get() = get(WEB_BASE_URL) ?: WEB_URL
        set(value) = put(WEB_BASE_URL, value)

    override var jsonBaseUrl: String
        get() = get(JSON_BASE_URL) ?: JSON_URL
        set(value) = put(JSON_BASE_URL, value)

    companion object {
        /** The file of the app's settings: the default SharedPreferences name. */
        const val NAME = "com.renritor.storysaver_preferences"
        const val LOCALE = "locale"
        const val THEME = "theme"
        const val COOKIE = "cookie"
        const val CSRF = "csrf"
        const val SESSION_ID = "session_id"
        const val DOWNLOAD_DIR = "download_dir"
        const val CREATE_FOLDER = "create_folder"
        const val DETECT_LINK = "detect_link"
        const val FILE_NAME_FORMAT = "file_name_format"
        const val API_BASE_URL = "api_base_url"
        const val WEB_BASE_URL = "web_base_url"
        const val JSON_BASE_URL = "json_base_url"

        const val API_URL = "https://i.instagram.com/api/v1/"
        const val WEB_URL = "https://instagram.com/"
        const val JSON_URL = "https://gist.githubusercontent.com/"
    }
}
