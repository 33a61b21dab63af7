/*
 * Builds InstaMediaFetcher objects for Dagger. create() wraps five providers, and each get()
 * resolves all five and passes them to newInstance, which calls the constructor. Nothing is cached
 * here, so every get() yields a new fetcher with dependencies resolved at that moment.
 */
package com.renritor.storysaver.repository;

import com.renritor.storysaver.api.InstaService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class InstaMediaFetcher_Factory implements Factory<InstaMediaFetcher> {
  private final Provider<PrefRepository> repositoryProvider;

  private final Provider<InstaService> serviceProvider;

  private final Provider<HighlightRepository> cacheProvider;

  private final Provider<StoryRepository> databaseProvider;

  private final Provider<RemoteConfigRepository> settingsProvider;

  public InstaMediaFetcher_Factory(Provider<PrefRepository> repositoryProvider,
      Provider<InstaService> serviceProvider, Provider<HighlightRepository> cacheProvider,
      Provider<StoryRepository> databaseProvider, Provider<RemoteConfigRepository> settingsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.serviceProvider = serviceProvider;
    this.cacheProvider = cacheProvider;
    this.databaseProvider = databaseProvider;
    this.settingsProvider = settingsProvider;
  }

  public static InstaMediaFetcher_Factory create(Provider<PrefRepository> repositoryProvider,
      Provider<InstaService> serviceProvider, Provider<HighlightRepository> cacheProvider,
      Provider<StoryRepository> databaseProvider, Provider<RemoteConfigRepository> settingsProvider) {
    return new InstaMediaFetcher_Factory(repositoryProvider, serviceProvider, cacheProvider, databaseProvider, settingsProvider);
  }

  /**
   * Parameter order is repository, service, cache, database, settings, and it must match the
   * InstaMediaFetcher constructor.
   */
  public static InstaMediaFetcher newInstance(PrefRepository repository, InstaService service,
      HighlightRepository cache, StoryRepository database, RemoteConfigRepository settings) {
    return new InstaMediaFetcher(repository, service, cache, database, settings);
  }

  @Override
  public InstaMediaFetcher get() {
    // Java evaluates the arguments left to right, so the providers are queried in parameter order
    // on every call. If one throws, no fetcher is built and the later providers are not queried.
    return newInstance(repositoryProvider.get(), serviceProvider.get(), cacheProvider.get(), databaseProvider.get(), settingsProvider.get());
  }
}
