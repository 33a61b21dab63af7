/*
 * Dagger factory for PostDownloader. It holds providers for a Context, a DownloadedPostRepository
 * and a PrefRepository, and resolves all three each time get() is called, so every call returns a
 * new downloader.
 */
package com.renritor.storysaver.repository;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PostDownloader_Factory implements Factory<PostDownloader> {
  private final Provider<Context> contextProvider;

  private final Provider<DownloadedPostRepository> helperProvider;

  private final Provider<PrefRepository> repositoryProvider;

  public PostDownloader_Factory(Provider<Context> contextProvider,
      Provider<DownloadedPostRepository> helperProvider, Provider<PrefRepository> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.helperProvider = helperProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static PostDownloader_Factory create(Provider<Context> contextProvider,
      Provider<DownloadedPostRepository> helperProvider, Provider<PrefRepository> repositoryProvider) {
    return new PostDownloader_Factory(contextProvider, helperProvider, repositoryProvider);
  }

  /**
   * The PrefRepository from repositoryProvider arrives here as spref. The order context, helper,
   * spref must match the PostDownloader constructor.
   */
  public static PostDownloader newInstance(Context context, DownloadedPostRepository helper,
      PrefRepository spref) {
    return new PostDownloader(context, helper, spref);
  }

  @Override
  public PostDownloader get() {
    // Arguments are evaluated left to right, so the Context provider is queried first and the
    // PrefRepository provider last.
    return newInstance(contextProvider.get(), helperProvider.get(), repositoryProvider.get());
  }
}
