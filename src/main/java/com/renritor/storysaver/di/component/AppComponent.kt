/*
 * Declares what the graph offers besides field injection. inject fills InstaApp's fields, and
 * androidInjector hands activities and fragments to their registered injectors. The accessors
 * return repositories directly. In DaggerAppComponent only prefRepository, billingRepo and
 * downloadController are cached; every other accessor asks its factory again on each call.
 */
package com.renritor.storysaver.di.component

import com.renritor.storysaver.InstaApp
import com.renritor.storysaver.di.module.AppModule
import com.renritor.storysaver.repository.AppFeatureRepository
import com.renritor.storysaver.repository.BillingRepo
import com.renritor.storysaver.repository.DownloadController
import com.renritor.storysaver.repository.DownloadedPostRepository
import com.renritor.storysaver.repository.FollowsRepository
import com.renritor.storysaver.repository.HighlightRepository
import com.renritor.storysaver.repository.IgTvRepository
import com.renritor.storysaver.repository.JsonRepository
import com.renritor.storysaver.repository.MediaLoader
import com.renritor.storysaver.repository.MediaQueryService
import com.renritor.storysaver.repository.PostDataSource
import com.renritor.storysaver.repository.PrefRepository
import com.renritor.storysaver.repository.SessionRepository
import com.renritor.storysaver.repository.SessionStore
import com.renritor.storysaver.repository.StoryRepository
import com.renritor.storysaver.repository.TagRepository
import com.renritor.storysaver.repository.TaggedFeedRepository
import com.renritor.storysaver.repository.UserPostRepository
import com.renritor.storysaver.repository.UserRepositoryContract
import com.renritor.storysaver.repository2.UserTimelineSource
import dagger.Component
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.AndroidSupportInjectionModule
import javax.inject.Singleton

/**
 * The app's object graph; DaggerAppComponent implements it by hand (no annotation processing runs
 * in this build).
 */
@Singleton
@Component(modules = [AndroidSupportInjectionModule::class, AppModule::class])
interface AppComponent {
    /**
     * Sets InstaApp's android injector, preferences and billing repository, so it has to run
     * before those fields are read.
     */
    fun inject(app: InstaApp)

    /**
     * One cached dispatcher over every class registered in DaggerAppComponent.initialize; a class
     * not registered there cannot be injected through it.
     */
    fun androidInjector(): DispatchingAndroidInjector<Any>

    fun prefRepository(): PrefRepository
    fun billingRepo(): BillingRepo
    fun appFeatureRepository(): AppFeatureRepository
    /**
     * SessionRepository is built on SessionDao, while SessionStore combines UserDao with the API
     * service and preferences.
     */
    fun sessionRepository(): SessionRepository
    fun sessionStore(): SessionStore
    /**
     * Supplied by UserRepository, built over UserEntityDao, the API service and preferences.
     */
    fun userRepository(): UserRepositoryContract
    fun tagRepository(): TagRepository
    fun mediaQueryService(): MediaQueryService
    fun userTimelineSource(): UserTimelineSource
    fun postDataSource(): PostDataSource
    fun userPostRepository(): UserPostRepository
    fun taggedFeedRepository(): TaggedFeedRepository
    fun igTvRepository(): IgTvRepository
    fun storyRepository(): StoryRepository
    fun highlightRepository(): HighlightRepository
    fun followsRepository(): FollowsRepository
    fun mediaLoader(): MediaLoader
    fun jsonRepository(): JsonRepository
    /**
     * The single cached downloader, so every caller and view model shares its queue.
     */
    fun downloadController(): DownloadController
    fun downloadedPostRepository(): DownloadedPostRepository
}
