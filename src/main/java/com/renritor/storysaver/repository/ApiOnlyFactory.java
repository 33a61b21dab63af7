package com.renritor.storysaver.repository;

import com.renritor.storysaver.api.InstaService;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new StoryFetcherImpl. Its InstaService comes from the provider at call time.
 */
public final class ApiOnlyFactory implements Factory<StoryFetcherImpl> {
  private final Provider<InstaService> serviceProvider;

  public ApiOnlyFactory(Provider<InstaService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static ApiOnlyFactory create(Provider<InstaService> serviceProvider) {
    return new ApiOnlyFactory(serviceProvider);
  }

  /**
   * Static, so the fetcher can be built from an already-resolved service.
   */
  public static StoryFetcherImpl newInstance(InstaService service) {
    return new StoryFetcherImpl(service);
  }

  @Override
  public StoryFetcherImpl get() {
    return newInstance(serviceProvider.get());
  }
}
