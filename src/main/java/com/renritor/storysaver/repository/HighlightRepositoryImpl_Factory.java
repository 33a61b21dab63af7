package com.renritor.storysaver.repository;

import com.renritor.storysaver.api.InstaService;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new HighlightRepositoryImpl. Both the service and the Gson instance are
 * resolved per call, service first.
 */
public final class HighlightRepositoryImpl_Factory implements Factory<HighlightRepositoryImpl> {
  private final Provider<InstaService> serviceProvider;

  private final Provider<com.google.gson.Gson> gsonProvider;

  public HighlightRepositoryImpl_Factory(Provider<InstaService> serviceProvider,
      Provider<com.google.gson.Gson> gsonProvider) {
    this.serviceProvider = serviceProvider;
    this.gsonProvider = gsonProvider;
  }

  public static HighlightRepositoryImpl_Factory create(Provider<InstaService> serviceProvider,
      Provider<com.google.gson.Gson> gsonProvider) {
    return new HighlightRepositoryImpl_Factory(serviceProvider, gsonProvider);
  }

  /**
   * Argument order follows the HighlightRepositoryImpl constructor: InstaService, then Gson.
   */
  public static HighlightRepositoryImpl newInstance(InstaService service, com.google.gson.Gson gson) {
    return new HighlightRepositoryImpl(service, gson);
  }

  @Override
  public HighlightRepositoryImpl get() {
    return newInstance(serviceProvider.get(), gsonProvider.get());
  }
}
