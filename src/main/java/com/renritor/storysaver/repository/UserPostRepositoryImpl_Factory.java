package com.renritor.storysaver.repository;

import com.renritor.storysaver.api.InstaService;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new UserPostRepositoryImpl. Its InstaService comes from the provider at call
 * time.
 */
public final class UserPostRepositoryImpl_Factory implements Factory<UserPostRepositoryImpl> {
  private final Provider<InstaService> serviceProvider;

  public UserPostRepositoryImpl_Factory(Provider<InstaService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static UserPostRepositoryImpl_Factory create(Provider<InstaService> serviceProvider) {
    return new UserPostRepositoryImpl_Factory(serviceProvider);
  }

  /**
   * Static, so the repository can be built from an already-resolved service.
   */
  public static UserPostRepositoryImpl newInstance(InstaService service) {
    return new UserPostRepositoryImpl(service);
  }

  @Override
  public UserPostRepositoryImpl get() {
    return newInstance(serviceProvider.get());
  }
}
