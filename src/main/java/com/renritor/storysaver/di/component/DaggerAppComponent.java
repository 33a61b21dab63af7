/*
 * Builder takes the AppModule, and the constructor runs initialize once. initialize only stores
 * Provider objects, so nothing is created until the first get(). Objects are then reached through
 * three entry points. Accessor methods call a provider. ViewModelFactory maps a view model class
 * to a fresh instance through the viewModels map. The DispatchingAndroidInjector finds an object's
 * class in androidInjectors and runs injectBaseActivity or injectViewModelFragment on it.
 * Providers wrapped by singleton hold one instance for the life of this component; the rest build
 * again on every get.
 */
package com.renritor.storysaver.di.component;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.renritor.storysaver.InstaApp;
import com.renritor.storysaver.InstaAppInjector;
import com.renritor.storysaver.api.InstaService;
import com.renritor.storysaver.api.JsonService;
import com.renritor.storysaver.base.BaseActivity;
import com.renritor.storysaver.base.BaseViewModelFragment;
import com.renritor.storysaver.db.AppDatabase;
import com.renritor.storysaver.db.dao.AppDao;
import com.renritor.storysaver.db.dao.InstaDao;
import com.renritor.storysaver.db.dao.SessionDao;
import com.renritor.storysaver.db.dao.TagDao;
import com.renritor.storysaver.db.dao.UserDao;
import com.renritor.storysaver.db.dao.UserEntityDao;
import com.renritor.storysaver.di.module.AppModule;
import com.renritor.storysaver.repository.AdRepository;
import com.renritor.storysaver.repository.AdRepositoryImpl_Factory;
import com.renritor.storysaver.repository.AppFeatureRepository;
import com.renritor.storysaver.repository.AppRepository_Factory;
import com.renritor.storysaver.repository.BillingRepo;
import com.renritor.storysaver.repository.ContextHolder_Factory;
import com.renritor.storysaver.repository.DefaultRemoteConfig_Factory;
import com.renritor.storysaver.repository.DownloadController;
import com.renritor.storysaver.repository.DownloadedPostRepository;
import com.renritor.storysaver.repository.FollowsRepository;
import com.renritor.storysaver.repository.FollowsRepositoryImpl_Factory;
import com.renritor.storysaver.repository.HighlightRepository;
import com.renritor.storysaver.repository.HighlightRepositoryImpl_Factory;
import com.renritor.storysaver.repository.IgTvRepository;
import com.renritor.storysaver.repository.IgTvRepositoryImpl_Factory;
import com.renritor.storysaver.repository.InstaMediaFetcher_Factory;
import com.renritor.storysaver.repository.JsonApiWrapper_Factory;
import com.renritor.storysaver.repository.JsonRepository;
import com.renritor.storysaver.repository.MediaLoader;
import com.renritor.storysaver.repository.MediaQueryService;
import com.renritor.storysaver.repository.PostDataSource;
import com.renritor.storysaver.repository.PostDataSourceImpl_Factory;
import com.renritor.storysaver.repository.PostDownloader_Factory;
import com.renritor.storysaver.repository.PostRepositoryImpl_Factory;
import com.renritor.storysaver.repository.PrefRepository;
import com.renritor.storysaver.repository.PreferencesRepo_Factory;
import com.renritor.storysaver.repository.RemoteConfigRepository;
import com.renritor.storysaver.repository.SearchRepository_Factory;
import com.renritor.storysaver.repository.SessionRepository;
import com.renritor.storysaver.repository.SessionRepositoryImpl_Factory;
import com.renritor.storysaver.repository.SessionStore;
import com.renritor.storysaver.repository.SessionStoreImpl_Factory;
import com.renritor.storysaver.repository.StoryRepository;
import com.renritor.storysaver.repository.StoryRepositoryImpl_Factory;
import com.renritor.storysaver.repository.TagRepository;
import com.renritor.storysaver.repository.TagRepositoryImpl_Factory;
import com.renritor.storysaver.repository.TaggedFeedRepository;
import com.renritor.storysaver.repository.TaggedFeedRepositoryImpl_Factory;
import com.renritor.storysaver.repository.UserPostRepository;
import com.renritor.storysaver.repository.UserPostRepositoryImpl_Factory;
import com.renritor.storysaver.repository.UserRepositoryContract;
import com.renritor.storysaver.repository.UserRepository_Factory;
import com.renritor.storysaver.repository2.UserTimelineRepository;
import com.renritor.storysaver.repository2.UserTimelineSource;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * The object graph, written by hand in the form Dagger generates (no annotation processor runs in
 * this build): one Provider per binding, DoubleCheck for the @Singleton ones, and the repository
 * factories of repository/ for the classes they build. Where new entries go:
 * <ul>
 *   <li>a view model: a line in {@link #initialize()} with the view models of its area;</li>
 *   <li>an activity or fragment: a {@code register(...)} line with the injectors of its area;</li>
 *   <li>InstaApp: {@code inject(InstaApp)}.</li>
 * </ul>
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * The only outside input: every platform object, library client, database and DAO comes from one
   * of its provide methods.
   */
  private final AppModule appModule;

  /**
   * Kept as fields so that lambdas in initialize read them when they run; each is assigned once,
   * in initialize.
   */
  private Provider<Context> contextProvider;
  private Provider<SharedPreferences> sharedPreferencesProvider;
  private Provider<PrefRepository> prefRepositoryProvider;
  private Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;
  private Provider<BillingRepo> billingRepoProvider;
  private Provider<AdRepository> adRepositoryProvider;
  private Provider<Gson> gsonProvider;
  private Provider<InstaService> instaServiceProvider;
  private Provider<JsonService> jsonServiceProvider;
  private Provider<AppDatabase> appDatabaseProvider;
  private Provider<AppDao> appDaoProvider;
  private Provider<UserDao> userDaoProvider;
  private Provider<InstaDao> instaDaoProvider;
  private Provider<SessionDao> sessionDaoProvider;
  private Provider<TagDao> tagDaoProvider;
  private Provider<UserEntityDao> userEntityDaoProvider;

  private Provider<AppFeatureRepository> appFeatureRepositoryProvider;
  private Provider<SessionRepository> sessionRepositoryProvider;
  private Provider<SessionStore> sessionStoreProvider;
  private Provider<UserRepositoryContract> userRepositoryProvider;
  private Provider<TagRepository> tagRepositoryProvider;
  private Provider<MediaQueryService> mediaQueryServiceProvider;
  private Provider<UserTimelineSource> userTimelineSourceProvider;
  private Provider<PostDataSource> postDataSourceProvider;
  private Provider<UserPostRepository> userPostRepositoryProvider;
  private Provider<TaggedFeedRepository> taggedFeedRepositoryProvider;
  private Provider<IgTvRepository> igTvRepositoryProvider;
  private Provider<StoryRepository> storyRepositoryProvider;
  private Provider<HighlightRepository> highlightRepositoryProvider;
  private Provider<FollowsRepository> followsRepositoryProvider;
  private Provider<MediaLoader> mediaLoaderProvider;
  private Provider<JsonRepository> jsonRepositoryProvider;
  private Provider<DownloadedPostRepository> downloadedPostRepositoryProvider;
  private Provider<DownloadController> downloadControllerProvider;

  /** View model classes to their providers, read by the ViewModelProvider.Factory. */
  private final Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels = new LinkedHashMap<>();
  /** Classes that AndroidInjection may inject, to their injector factories. */
  private final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> androidInjectors = new LinkedHashMap<>();
  /**
   * Both cached, and assigned in initialize only after the maps they read have been filled.
   */
  private Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
  private Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Only Builder.build calls this, after it has checked that appModule is set.
   */
  private DaggerAppComponent(AppModule appModule) {
    this.appModule = appModule;
    initialize();
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The first get() builds under a lock and caches the result; every later call, from any thread,
   * returns that same object. Providers left unwrapped build anew each time.
   */
  private static <T> Provider<T> singleton(Provider<T> provider) {
    return DoubleCheck.provider(provider);
  }

  /**
   * Order matters wherever a Provider is passed by value, to a _Factory.create call or to
   * singleton: it must already be assigned on an earlier line. Lambdas that read a field, such as
   * those of the view models, read it only at get() time, after initialize has finished.
   */
  private void initialize() {
    // Platform, settings and libraries (AppModule)
    contextProvider = singleton(appModule::provideContext);
    // Reads contextProvider only when preferences are first asked for, and then keeps the result.
    sharedPreferencesProvider = singleton(() -> appModule.provideSharedPreferences(contextProvider.get()));
    // PreferencesRepo_Factory receives the sharedPreferences provider object itself, which is why
    // that provider is assigned on the line above.
    prefRepositoryProvider = singleton(PreferencesRepo_Factory.create(sharedPreferencesProvider)::get);
    remoteConfigRepositoryProvider = singleton(DefaultRemoteConfig_Factory.create()::get);
    // The BillingRepo binding is filled by ContextHolder_Factory, which receives only the context.
    billingRepoProvider = singleton(ContextHolder_Factory.create(contextProvider)::get);
    // Cached, so every fragment injected by injectViewModelFragment shares one instance built from
    // preferences, billing, context and remote config.
    adRepositoryProvider = singleton(AdRepositoryImpl_Factory.create(prefRepositoryProvider, billingRepoProvider, contextProvider, remoteConfigRepositoryProvider)::get);
    gsonProvider = singleton(appModule::provideGson);
    // A local, because only the two service providers below use it; both share one client, built
    // from preferences and remote config.
    Provider<okhttp3.OkHttpClient> okHttpClientProvider = singleton(() -> appModule.provideOkHttpClient(prefRepositoryProvider.get(), remoteConfigRepositoryProvider.get()));
    instaServiceProvider = singleton(() -> appModule.provideInstaService(prefRepositoryProvider.get(), okHttpClientProvider.get(), gsonProvider.get()));
    jsonServiceProvider = singleton(() -> appModule.provideJsonService(prefRepositoryProvider.get(), okHttpClientProvider.get(), gsonProvider.get()));
    // One database per component. The DAO providers below are not cached, but each of them calls a
    // provide method with this same database.
    appDatabaseProvider = singleton(() -> appModule.provideDatabase(contextProvider.get()));
    appDaoProvider = () -> appModule.provideAppDao(appDatabaseProvider.get());
    userDaoProvider = () -> appModule.provideUserDao(appDatabaseProvider.get());
    instaDaoProvider = () -> appModule.provideInstaDao(appDatabaseProvider.get());
    sessionDaoProvider = () -> appModule.provideSessionDao(appDatabaseProvider.get());
    tagDaoProvider = () -> appModule.provideTagDao(appDatabaseProvider.get());
    userEntityDaoProvider = () -> appModule.provideUserEntityDao(appDatabaseProvider.get());

    // Repositories: interface <- the factory's class
    appFeatureRepositoryProvider = AppRepository_Factory.create(appDaoProvider)::get;
    // None of these repository providers is wrapped in singleton, so each get, and so each view
    // model that is created, receives a repository of its own from its factory.
    sessionRepositoryProvider = SessionRepositoryImpl_Factory.create(sessionDaoProvider)::get;
    // Receives UserDao, the DAO over `AppUser`, along with the API service and preferences.
    sessionStoreProvider = SessionStoreImpl_Factory.create(userDaoProvider, instaServiceProvider, prefRepositoryProvider)::get;
    userRepositoryProvider = UserRepository_Factory.create(userEntityDaoProvider, instaServiceProvider, prefRepositoryProvider)::get;
    tagRepositoryProvider = TagRepositoryImpl_Factory.create(tagDaoProvider, instaServiceProvider)::get;
    mediaQueryServiceProvider = SearchRepository_Factory.create(instaServiceProvider)::get;
    // Built directly rather than through a factory; each get makes a new UserTimelineRepository.
    userTimelineSourceProvider = () -> new UserTimelineRepository(instaServiceProvider.get());
    postDataSourceProvider = PostDataSourceImpl_Factory.create(instaServiceProvider)::get;
    userPostRepositoryProvider = UserPostRepositoryImpl_Factory.create(instaServiceProvider)::get;
    taggedFeedRepositoryProvider = TaggedFeedRepositoryImpl_Factory.create(instaServiceProvider)::get;
    igTvRepositoryProvider = IgTvRepositoryImpl_Factory.create(instaServiceProvider)::get;
    followsRepositoryProvider = FollowsRepositoryImpl_Factory.create(instaServiceProvider)::get;
    storyRepositoryProvider = StoryRepositoryImpl_Factory.create(instaServiceProvider)::get;
    highlightRepositoryProvider = HighlightRepositoryImpl_Factory.create(instaServiceProvider, gsonProvider)::get;
    // Receives the highlight and story providers themselves, not instances, so both are assigned
    // on the lines above.
    mediaLoaderProvider = InstaMediaFetcher_Factory.create(prefRepositoryProvider, instaServiceProvider, highlightRepositoryProvider, storyRepositoryProvider, remoteConfigRepositoryProvider)::get;
    jsonRepositoryProvider = JsonApiWrapper_Factory.create(jsonServiceProvider)::get;
    // The only repository over InstaDao; the downloader on the next line takes this provider, so
    // it has to be assigned first.
    downloadedPostRepositoryProvider = PostRepositoryImpl_Factory.create(instaDaoProvider)::get;
    // One downloader: its queue and counters span every screen's downloads.
    downloadControllerProvider = singleton(PostDownloader_Factory.create(contextProvider, downloadedPostRepositoryProvider, prefRepositoryProvider)::get);

    // View models of the start screens: splash, sign-in, main, timeline, search
    viewModels.put(com.renritor.storysaver.ui.main.MainViewModel.class, () -> new com.renritor.storysaver.ui.main.MainViewModel(
        sessionStoreProvider.get(), sessionRepositoryProvider.get(), prefRepositoryProvider.get(), adRepositoryProvider.get()));
    // Each lambda runs when ViewModelFactory.create is asked for its class, and reads the
    // providers at that moment; the map key has to be the class that the lambda builds.
    viewModels.put(com.renritor.storysaver.ui.main.latest.LatestStoryViewModel.class, () -> new com.renritor.storysaver.ui.main.latest.LatestStoryViewModel(
        storyRepositoryProvider.get(), userRepositoryProvider.get()));
    viewModels.put(com.renritor.storysaver.ui.main.timeline.TimelineViewModel.class, () -> new com.renritor.storysaver.ui.main.timeline.TimelineViewModel(
        userTimelineSourceProvider.get(), downloadControllerProvider.get()));
    // A constructor reference: SearchQueryViewModel is built with no arguments.
    viewModels.put(com.renritor.storysaver.ui.search.SearchQueryViewModel.class, com.renritor.storysaver.ui.search.SearchQueryViewModel::new);
    viewModels.put(com.renritor.storysaver.ui.search.viewmodel.SearchViewModel.class, () -> new com.renritor.storysaver.ui.search.viewmodel.SearchViewModel(
        mediaQueryServiceProvider.get(), userRepositoryProvider.get(), tagRepositoryProvider.get()));

    // View models of the profile, media, highlight, tag and follows screens
    viewModels.put(com.renritor.storysaver.ui.userDetail.UserDetailViewModel.class, () -> new com.renritor.storysaver.ui.userDetail.UserDetailViewModel(appFeatureRepositoryProvider.get(), sessionStoreProvider.get(), userRepositoryProvider.get(), highlightRepositoryProvider.get(), downloadControllerProvider.get(), contextProvider.get()));
    viewModels.put(com.renritor.storysaver.ui.userDetail.highlights.PostsViewModel.class, () -> new com.renritor.storysaver.ui.userDetail.highlights.PostsViewModel(userPostRepositoryProvider.get(), storyRepositoryProvider.get(), taggedFeedRepositoryProvider.get(), igTvRepositoryProvider.get(), downloadControllerProvider.get()));
    viewModels.put(com.renritor.storysaver.ui.mediaDetail.MediaDetailViewModel.class, () -> new com.renritor.storysaver.ui.mediaDetail.MediaDetailViewModel(downloadControllerProvider.get(), downloadedPostRepositoryProvider.get(), appFeatureRepositoryProvider.get(), mediaLoaderProvider.get()));
    viewModels.put(com.renritor.storysaver.ui.highLightDetail.HighlightDetailViewModel.class, () -> new com.renritor.storysaver.ui.highLightDetail.HighlightDetailViewModel(highlightRepositoryProvider.get(), downloadControllerProvider.get(), appFeatureRepositoryProvider.get()));
    viewModels.put(com.renritor.storysaver.ui.tagDetail.TagDetailViewModel.class, () -> new com.renritor.storysaver.ui.tagDetail.TagDetailViewModel(tagRepositoryProvider.get(), downloadControllerProvider.get()));
    viewModels.put(com.renritor.storysaver.ui.userFollows.UserFollowsViewModel.class, () -> new com.renritor.storysaver.ui.userFollows.UserFollowsViewModel(followsRepositoryProvider.get(), userRepositoryProvider.get()));

    // View models of downloads, favourites, saved feed, settings, more apps
    viewModels.put(com.renritor.storysaver.ui.downloadedPost.DownloadedPostViewModel.class, () -> new com.renritor.storysaver.ui.downloadedPost.DownloadedPostViewModel(downloadedPostRepositoryProvider.get(), downloadControllerProvider.get()));
    // FavoritesViewModel takes no dependencies.
    viewModels.put(com.renritor.storysaver.ui.favorite.FavoritesViewModel.class, () -> new com.renritor.storysaver.ui.favorite.FavoritesViewModel());
    viewModels.put(com.renritor.storysaver.ui.favorite.user.FavoriteUserViewModel.class, () -> new com.renritor.storysaver.ui.favorite.user.FavoriteUserViewModel(userRepositoryProvider.get()));
    viewModels.put(com.renritor.storysaver.ui.favorite.tag.FavoriteTagViewModel.class, () -> new com.renritor.storysaver.ui.favorite.tag.FavoriteTagViewModel(tagRepositoryProvider.get()));
    // createLoader runs each time this view model is built, on a data source that is not cached
    // either, so every SavedFeedViewModel starts from a new loader.
    viewModels.put(com.renritor.storysaver.ui.savedFeed.SavedFeedViewModel.class, () -> new com.renritor.storysaver.ui.savedFeed.SavedFeedViewModel(postDataSourceProvider.get().createLoader(), downloadControllerProvider.get()));
    viewModels.put(com.renritor.storysaver.ui.settings.SettingsViewModel.class, () -> new com.renritor.storysaver.ui.settings.SettingsViewModel(prefRepositoryProvider.get(), billingRepoProvider.get(), sessionStoreProvider.get(), tagRepositoryProvider.get(), userRepositoryProvider.get()));
    viewModels.put(com.renritor.storysaver.ui.moreApps.MoreAppsViewModel.class, () -> new com.renritor.storysaver.ui.moreApps.MoreAppsViewModel(jsonRepositoryProvider.get(), prefRepositoryProvider.get()));

    // ViewModelFactory keeps this map itself, not a copy, so view model entries have to be put
    // before the first view model is requested; all of them are put above.
    viewModelFactoryProvider = singleton(() -> new ViewModelFactory(viewModels));

    // Injectors of the start screens: splash, sign-in, main, timeline, search
    register(com.renritor.storysaver.ui.splash.SplashActivity.class, this::injectBaseActivity);
    // The method reference only compiles when the registered class extends BaseActivity, so an
    // activity on another base class needs its own members method.
    register(com.renritor.storysaver.ui.login.LoginActivity.class, this::injectBaseActivity);
    register(com.renritor.storysaver.ui.main.MainActivity.class, this::injectBaseActivity);
    register(com.renritor.storysaver.ui.search.SearchActivity.class, this::injectBaseActivity);
    // Likewise, fragments registered with injectViewModelFragment must extend
    // BaseViewModelFragment.
    register(com.renritor.storysaver.ui.main.latest.LatestStoryFragment.class, this::injectViewModelFragment);
    register(com.renritor.storysaver.ui.main.timeline.TimelineFragment.class, this::injectViewModelFragment);
    register(com.renritor.storysaver.ui.search.userSearch.UserSearchFragment.class, this::injectViewModelFragment);
    register(com.renritor.storysaver.ui.search.tagSearch.TagSearchFragment.class, this::injectViewModelFragment);

    // Injectors of the profile, media, highlight, tag and follows screens
    register(com.renritor.storysaver.ui.userDetail.UserDetailActivity.class, this::injectBaseActivity);
    register(com.renritor.storysaver.ui.userDetail.postFragment.PostsFragment.class, this::injectViewModelFragment);
    register(com.renritor.storysaver.ui.mediaDetail.MediaDetailActivity.class, this::injectBaseActivity);
    register(com.renritor.storysaver.ui.highLightDetail.HighLightDetailActivity.class, this::injectBaseActivity);
    register(com.renritor.storysaver.ui.tagDetail.TagDetailActivity.class, this::injectBaseActivity);
    register(com.renritor.storysaver.ui.userFollows.UserFollowsActivity.class, this::injectBaseActivity);
    // The activity and its fragment are registered separately, because the injector is found by
    // the exact class of the object being injected.
    register(com.renritor.storysaver.ui.userFollows.UserFollowsFragment.class, this::injectViewModelFragment);

    // Injectors of downloads, favourites, saved feed, settings, more apps
    register(com.renritor.storysaver.ui.downloadedPost.DownloadedPostActivity.class, this::injectBaseActivity);
    register(com.renritor.storysaver.ui.favorite.FavoriteUserActivity.class, this::injectBaseActivity);
    register(com.renritor.storysaver.ui.favorite.user.FavoriteUserFragment.class, this::injectViewModelFragment);
    register(com.renritor.storysaver.ui.favorite.tag.FavoriteTagFragment.class, this::injectViewModelFragment);
    register(com.renritor.storysaver.ui.savedFeed.SavedFeedActivity.class, this::injectBaseActivity);
    register(com.renritor.storysaver.ui.settings.SettingsActivity.class, this::injectBaseActivity);
    // FolderPickerActivity has no entry in the viewModels map, yet injectBaseActivity still gives
    // it the shared factory.
    register(com.renritor.storysaver.ui.folderPicker.FolderPickerActivity.class, this::injectBaseActivity);
    register(com.renritor.storysaver.ui.moreApps.MoreAppsActivity.class, this::injectBaseActivity);
    register(com.renritor.storysaver.ui.upgrade.UpgradeActivity.class, this::injectBaseActivity);

    // Built on the first androidInjector() call, over the androidInjectors map filled by the
    // register calls above. The second, name-keyed map is empty because nothing is registered by
    // class name.
    androidInjectorProvider = singleton(() -> DispatchingAndroidInjector_Factory.<Object>newInstance(
        androidInjectors, Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap()));
  }

  /** AndroidInjection.inject(instance), or a DaggerFragment's onAttach, then runs members on it. */
  private <T> void register(Class<T> type, MembersInjector<T> members) {
    // The factory ignores the instance it is given and returns an injector that runs members on
    // whatever it injects, so it holds no state per instance. The provider hands back that one
    // factory every time.
    AndroidInjector.Factory<T> factory = instance -> members::injectMembers;
    androidInjectors.put(type, () -> factory);
  }

  /** The @Inject fields of activities extending base.BaseActivity. */
  private void injectBaseActivity(BaseActivity<?, ?> instance) {
    // All three come from cached providers, so every activity shares one view model factory, one
    // billing repository and one preferences repository.
    instance.viewModelFactory = viewModelFactoryProvider.get();
    instance.billing = billingRepoProvider.get();
    instance.prefs = prefRepositoryProvider.get();
  }

  /** The @Inject fields of fragments extending base.BaseViewModelFragment. */
  private void injectViewModelFragment(BaseViewModelFragment<?> instance) {
    // Gives the fragment the app-wide dispatcher, through which fragments nested in it are
    // injected.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
    instance.viewModelFactory = viewModelFactoryProvider.get();
    instance.adRepo = adRepositoryProvider.get();
    // appUserRepo receives a SessionStore; its provider is not cached, so each fragment's
    // injection gets one from the factory anew.
    instance.appUserRepo = sessionStoreProvider.get();
  }

  /**
   * The accessors only call their providers: this one, prefRepository, billingRepo and
   * downloadController return one shared instance, while the rest return what their factory builds
   * on that call.
   */
  @Override public DispatchingAndroidInjector<Object> androidInjector() { return androidInjectorProvider.get(); }
  @Override public PrefRepository prefRepository() { return prefRepositoryProvider.get(); }
  @Override public BillingRepo billingRepo() { return billingRepoProvider.get(); }
  @Override public AppFeatureRepository appFeatureRepository() { return appFeatureRepositoryProvider.get(); }
  @Override public SessionRepository sessionRepository() { return sessionRepositoryProvider.get(); }
  @Override public SessionStore sessionStore() { return sessionStoreProvider.get(); }
  @Override public UserRepositoryContract userRepository() { return userRepositoryProvider.get(); }
  @Override public TagRepository tagRepository() { return tagRepositoryProvider.get(); }
  @Override public MediaQueryService mediaQueryService() { return mediaQueryServiceProvider.get(); }
  @Override public UserTimelineSource userTimelineSource() { return userTimelineSourceProvider.get(); }
  @Override public PostDataSource postDataSource() { return postDataSourceProvider.get(); }
  @Override public UserPostRepository userPostRepository() { return userPostRepositoryProvider.get(); }
  @Override public TaggedFeedRepository taggedFeedRepository() { return taggedFeedRepositoryProvider.get(); }
  @Override public IgTvRepository igTvRepository() { return igTvRepositoryProvider.get(); }
  @Override public StoryRepository storyRepository() { return storyRepositoryProvider.get(); }
  @Override public HighlightRepository highlightRepository() { return highlightRepositoryProvider.get(); }
  @Override public FollowsRepository followsRepository() { return followsRepositoryProvider.get(); }
  @Override public MediaLoader mediaLoader() { return mediaLoaderProvider.get(); }
  @Override public JsonRepository jsonRepository() { return jsonRepositoryProvider.get(); }
  @Override public DownloadController downloadController() { return downloadControllerProvider.get(); }
  @Override public DownloadedPostRepository downloadedPostRepository() { return downloadedPostRepositoryProvider.get(); }

  /**
   * The same cached dispatcher, preferences and billing instances that activities and fragments
   * receive.
   */
  @Override public void inject(InstaApp app) {
    InstaAppInjector.injectAndroidInjector(app, androidInjector());
    InstaAppInjector.injectPref(app, prefRepositoryProvider.get());
    InstaAppInjector.injectBillingRepo(app, billingRepoProvider.get());
  }

  /** Builds the view models registered in the graph. */
  private static final class ViewModelFactory implements ViewModelProvider.Factory {
    private final Map<Class<? extends ViewModel>, Provider<ViewModel>> creators;

    ViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
      this.creators = creators;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
      // Lookup is by exact class, so a subclass of a registered view model is not found; an
      // unregistered class throws with its name, and there is no other way to build it.
      Provider<ViewModel> creator = creators.get(modelClass);
      if (creator == null) {
        throw new IllegalArgumentException("No view model registered for " + modelClass);
      }
      // The unchecked cast holds because each key in the map was put with a lambda that builds
      // that same class.
      return (T) creator.get();
    }
  }

  /**
   * Each build makes an independent graph with its own cached singletons, so two builds would hold
   * two databases and two downloaders.
   */
  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // A null module fails here at once rather than at build.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public AppComponent build() {
      // Throws if appModule was never called; there is no default module.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerAppComponent(appModule);
    }
  }
}
