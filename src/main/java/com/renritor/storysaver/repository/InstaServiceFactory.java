package com.renritor.storysaver.repository;

import com.renritor.storysaver.api.InstaService;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new ApiServiceWrapper on every get(). The service is taken from its provider at that
 * moment.
 */
public final class InstaServiceFactory implements Factory<ApiServiceWrapper> {
  private final Provider<InstaService> serviceProvider;

  public InstaServiceFactory(Provider<InstaService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static InstaServiceFactory create(Provider<InstaService> serviceProvider) {
    return new InstaServiceFactory(serviceProvider);
  }

  /**
   * Static, so the wrapper can also be built from an already-resolved service.
   */
  public static ApiServiceWrapper newInstance(InstaService service) {
    return new ApiServiceWrapper(service);
  }

  @Override
  public ApiServiceWrapper get() {
    return newInstance(serviceProvider.get());
  }
}
