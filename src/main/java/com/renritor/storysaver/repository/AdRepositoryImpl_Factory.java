package com.renritor.storysaver.repository;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new AdRepositoryImpl. All four providers are queried on every call, not when
 * the factory is created.
 */
public final class AdRepositoryImpl_Factory implements Factory<AdRepositoryImpl> {
  private final Provider<PrefRepository> repositoryProvider;

  private final Provider<BillingRepo> mediaProvider;

  private final Provider<Context> contextProvider;

  private final Provider<RemoteConfigRepository> settingsProvider;

  public AdRepositoryImpl_Factory(Provider<PrefRepository> repositoryProvider,
      Provider<BillingRepo> mediaProvider, Provider<Context> contextProvider,
      Provider<RemoteConfigRepository> settingsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mediaProvider = mediaProvider;
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }

  public static AdRepositoryImpl_Factory create(Provider<PrefRepository> repositoryProvider,
      Provider<BillingRepo> mediaProvider, Provider<Context> contextProvider,
      Provider<RemoteConfigRepository> settingsProvider) {
    return new AdRepositoryImpl_Factory(repositoryProvider, mediaProvider, contextProvider, settingsProvider);
  }

  /**
   * Argument order must match the AdRepositoryImpl constructor: repository, media, context,
   * settings. Swapping two providers of different types would fail to compile, so order is
   * checked.
   */
  public static AdRepositoryImpl newInstance(PrefRepository repository, BillingRepo media,
      Context context, RemoteConfigRepository settings) {
    return new AdRepositoryImpl(repository, media, context, settings);
  }

  @Override
  public AdRepositoryImpl get() {
    return newInstance(repositoryProvider.get(), mediaProvider.get(), contextProvider.get(), settingsProvider.get());
  }
}
