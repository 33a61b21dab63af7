package com.renritor.storysaver.repository;

import com.renritor.storysaver.api.InstaService;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() returns a fresh IgTvRepositoryImpl. Its InstaService is pulled from the provider at
 * call time.
 */
public final class IgTvRepositoryImpl_Factory implements Factory<IgTvRepositoryImpl> {
  private final Provider<InstaService> serviceProvider;

  public IgTvRepositoryImpl_Factory(Provider<InstaService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static IgTvRepositoryImpl_Factory create(Provider<InstaService> serviceProvider) {
    return new IgTvRepositoryImpl_Factory(serviceProvider);
  }

  /**
   * Static, so an IgTvRepositoryImpl can be made from an already-resolved service.
   */
  public static IgTvRepositoryImpl newInstance(InstaService service) {
    return new IgTvRepositoryImpl(service);
  }

  @Override
  public IgTvRepositoryImpl get() {
    return newInstance(serviceProvider.get());
  }
}
