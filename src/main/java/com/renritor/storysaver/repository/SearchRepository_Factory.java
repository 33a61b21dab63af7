/*
 * Produces a new SearchRepository for Dagger on every get(), passing in the InstaService its
 * provider returns for that call.
 */
package com.renritor.storysaver.repository;

import com.renritor.storysaver.api.InstaService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SearchRepository_Factory implements Factory<SearchRepository> {
  private final Provider<InstaService> serviceProvider;

  public SearchRepository_Factory(Provider<InstaService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static SearchRepository_Factory create(Provider<InstaService> serviceProvider) {
    return new SearchRepository_Factory(serviceProvider);
  }

  /**
   * Static, so the repository can also be made from a service the caller already holds.
   */
  public static SearchRepository newInstance(InstaService service) {
    return new SearchRepository(service);
  }

  @Override
  public SearchRepository get() {
    return newInstance(serviceProvider.get());
  }
}
