package com.renritor.storysaver.repository;

import com.renritor.storysaver.api.InstaService;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new TaggedFeedRepositoryImpl on every get(). The service is taken from its provider at
 * that moment.
 */
public final class TaggedFeedRepositoryImpl_Factory implements Factory<TaggedFeedRepositoryImpl> {
  private final Provider<InstaService> serviceProvider;

  public TaggedFeedRepositoryImpl_Factory(Provider<InstaService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static TaggedFeedRepositoryImpl_Factory create(Provider<InstaService> serviceProvider) {
    return new TaggedFeedRepositoryImpl_Factory(serviceProvider);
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
