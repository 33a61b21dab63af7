/*
 * Dagger factory that returns a new StoryRepositoryImpl on each get(), built from the InstaService
 * the provider hands back at that moment.
 */
package com.renritor.storysaver.repository;

import com.renritor.storysaver.api.InstaService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class StoryRepositoryImpl_Factory implements Factory<StoryRepositoryImpl> {
  private final Provider<InstaService> serviceProvider;

  public StoryRepositoryImpl_Factory(Provider<InstaService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static StoryRepositoryImpl_Factory create(Provider<InstaService> serviceProvider) {
    return new StoryRepositoryImpl_Factory(serviceProvider);
  }

  /**
   * Static, so the repository can be built directly from a service that has already been resolved.
   */
  public static StoryRepositoryImpl newInstance(InstaService service) {
    return new StoryRepositoryImpl(service);
  }

  @Override
  public StoryRepositoryImpl get() {
    return newInstance(serviceProvider.get());
  }
}
