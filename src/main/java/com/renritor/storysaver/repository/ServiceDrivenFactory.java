package com.renritor.storysaver.repository;

import com.renritor.storysaver.api.InstaService;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() returns a fresh ServiceClient. Its InstaService is pulled from the provider at call
 * time.
 */
public final class ServiceDrivenFactory implements Factory<ServiceClient> {
  private final Provider<InstaService> serviceProvider;

  public ServiceDrivenFactory(Provider<InstaService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static ServiceDrivenFactory create(Provider<InstaService> serviceProvider) {
    return new ServiceDrivenFactory(serviceProvider);
  }

  /**
   * Static, so a ServiceClient can be made from an already-resolved service.
   */
  public static ServiceClient newInstance(InstaService service) {
    return new ServiceClient(service);
  }

  @Override
  public ServiceClient get() {
    return newInstance(serviceProvider.get());
  }
}
