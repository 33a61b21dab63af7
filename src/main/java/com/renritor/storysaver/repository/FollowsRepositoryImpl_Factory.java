package com.renritor.storysaver.repository;

import com.renritor.storysaver.api.InstaService;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() creates a new FollowsRepositoryImpl. Its InstaService is taken from the provider at
 * that moment.
 */
public final class FollowsRepositoryImpl_Factory implements Factory<FollowsRepositoryImpl> {
  private final Provider<InstaService> serviceProvider;

  public FollowsRepositoryImpl_Factory(Provider<InstaService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static FollowsRepositoryImpl_Factory create(Provider<InstaService> serviceProvider) {
    return new FollowsRepositoryImpl_Factory(serviceProvider);
  }

  /**
   * Static, so a FollowsRepositoryImpl can be built from a service already in hand.
   */
  public static FollowsRepositoryImpl newInstance(InstaService service) {
    return new FollowsRepositoryImpl(service);
  }

  @Override
  public FollowsRepositoryImpl get() {
    return newInstance(serviceProvider.get());
  }
}
