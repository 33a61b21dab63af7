/*
 * Supplies the app-wide singletons that Dagger injects: the Application as Context, private shared
 * preferences, a Gson that maps snake_case JSON keys, one OkHttpClient that adds headers to each
 * request, two Retrofit services, and the Room database. Both services are built on the same
 * client and Gson, so they send the same headers and parse JSON the same way. The DAO providers
 * have no scope, so each one asks the single database again. The init block makes sure an
 * OkDownload singleton exists before anything downloads.
 */
package com.renritor.storysaver.di.module

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.ContextCompat
import androidx.room.Room
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.liulishuo.okdownload.OkDownload
import com.renritor.storysaver.api.InstaService
import com.renritor.storysaver.api.JsonService
import com.renritor.storysaver.db.AppDatabase
import com.renritor.storysaver.db.dao.AppDao
import com.renritor.storysaver.db.dao.InstaDao
import com.renritor.storysaver.db.dao.SessionDao
import com.renritor.storysaver.db.dao.TagDao
import com.renritor.storysaver.db.dao.UserDao
import com.renritor.storysaver.db.dao.UserEntityDao
import com.renritor.storysaver.repository.PrefRepository
import com.renritor.storysaver.repository.PreferencesRepo
import com.renritor.storysaver.repository.RemoteConfigRepository
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import javax.inject.Singleton

/**
 * What the app's classes get from the platform and the libraries. The Retrofit clients read their
 * base URLs from PrefRepository when first built.
 */
@Module
class AppModule(private val app: Application) {

    init {
        // On a device OkDownload takes its context from its manifest provider; where that did not
        // run, the app hands it over.
        try {
            // The catch runs only when with() throws IllegalStateException. In that case an
            // instance built from the Application is installed as the singleton, and later with()
            // calls return it.
            OkDownload.with()
        } catch (e: IllegalStateException) {
            OkDownload.setSingletonInstance(OkDownload.Builder(app).build())
        }
    }

    /**
     * Every Context dependency resolves to the Application, so singletons that take a Context
     * never hold an Activity.
     */
    @Provides
    @Singleton
    fun provideContext(): Context = app

    /**
     * Whatever else opens PreferencesRepo.NAME reads this same file. Renaming NAME points to a new
     * file, and values saved earlier are no longer seen.
     */
    @Provides
    @Singleton
    fun provideSharedPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences(PreferencesRepo.NAME, Context.MODE_PRIVATE)

    @Provides
    @Singleton
    fun provideGson(): Gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()

    /** Each request carries the selected session's cookie and csrf token, read when it is sent. */
    @Provides
    @Singleton
    fun provideOkHttpClient(prefRepo: PrefRepository, remoteConfigRepo: RemoteConfigRepository): OkHttpClient =
        OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request().newBuilder().header("User-Agent", remoteConfigRepo.data ?: USER_AGENT)
            // The User-Agent set just above is remoteConfigRepo.data when that is non-null, else
            // USER_AGENT. A null or empty cookie or csrf adds no header, so a request without a
            // session carries none rather than blank ones.
            prefRepo.cookie?.takeIf { it.isNotEmpty() }?.let { request.header("Cookie", it) }
            prefRepo.csrf?.takeIf { it.isNotEmpty() }?.let { request.header("X-CSRFToken", it) }
            chain.proceed(request.build())
        }.build()

    // Replies are handed to the callbacks on the main thread.
    private fun retrofit(baseUrl: String, client: OkHttpClient, gson: Gson): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .callbackExecutor(ContextCompat.getMainExecutor(app))
        .build()

    /**
     * Retrofit's baseUrl throws IllegalArgumentException unless the URL ends in '/'. A stored
     * apiBaseUrl without it fails the first time this service is injected.
     */
    @Provides
    @Singleton
    fun provideInstaService(prefRepo: PrefRepository, client: OkHttpClient, gson: Gson): InstaService =
        retrofit(prefRepo.apiBaseUrl, client, gson).create(InstaService::class.java)

    /**
     * This service shares the client, and so the headers, with InstaService; only the base URL
     * differs.
     */
    @Provides
    @Singleton
    fun provideJsonService(prefRepo: PrefRepository, client: OkHttpClient, gson: Gson): JsonService =
        retrofit(prefRepo.jsonBaseUrl, client, gson).create(JsonService::class.java)

    /**
     * This is a singleton, so every DAO below comes from one database instance.
     */
    @Provides
    @Singleton
    fun provideDatabase(context: Context): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, AppDatabase.NAME).build()

    /**
     * The provider is unscoped, so each injection calls db.appDao() again on the singleton
     * database.
     */
    @Provides
    fun provideAppDao(db: AppDatabase): AppDao = db.appDao()

    @Provides
    fun provideUserDao(db: AppDatabase): UserDao = db.userDao()

    @Provides
    fun provideInstaDao(db: AppDatabase): InstaDao = db.instaDao()

    @Provides
    fun provideSessionDao(db: AppDatabase): SessionDao = db.sessionDao()

    @Provides
    fun provideTagDao(db: AppDatabase): TagDao = db.tagDao()

    @Provides
    fun provideUserEntityDao(db: AppDatabase): UserEntityDao = db.userEntityDao()

    companion object {
        // This is the fallback User-Agent, used only while remote config has no data. Its text is
        // sent as is.
        const val USER_AGENT =
            "Instagram 159.0.0.40.122 Android (28/9; 480dpi; 1080x1920; samsung; SM-G610M; on7xelte; samsungexynos7870; en_US; 103516666)"
    }
}
