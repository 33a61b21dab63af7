package com.renritor.storysaver.repository;

import com.renritor.storysaver.api.InstaService;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new TaggedFeedRepositoryImpl on every get(). The service is taken from its provider at
 * that moment.
 */
public final class InstaServiceFactory implements Factory<TaggedFeedRepositoryImpl> {
  private final Provider<InstaService> serviceProvider;

  public InstaServiceFactory(Provider<InstaService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static InstaServiceFactory create(Provider<InstaService> serviceProvider) {
    return new InstaServiceFactory(serviceProvider);
  }

  /**
   * Static, so the repository can also be built from an already-resolved service.
   */
  public static TaggedFeedRepositoryImpl newInstance(InstaService service) {
    return new TaggedFeedRepositoryImpl(service);
  }

  @Override
  public TaggedFeedRepositoryImpl get() {
    return newInstance(serviceProvider.get());
  }
}
