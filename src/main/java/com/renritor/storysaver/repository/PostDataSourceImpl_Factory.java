/*
 * Creates a new PostDataSourceImpl for Dagger on every get(), with the InstaService resolved from
 * the provider on each call.
 */
package com.renritor.storysaver.repository;

import com.renritor.storysaver.api.InstaService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PostDataSourceImpl_Factory implements Factory<PostDataSourceImpl> {
  private final Provider<InstaService> serviceProvider;

  public PostDataSourceImpl_Factory(Provider<InstaService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static PostDataSourceImpl_Factory create(Provider<InstaService> serviceProvider) {
    return new PostDataSourceImpl_Factory(serviceProvider);
  }

  /**
   * Static, so the data source can be built directly from a service already resolved elsewhere.
   */
  public static PostDataSourceImpl newInstance(InstaService service) {
    return new PostDataSourceImpl(service);
  }

  @Override
  public PostDataSourceImpl get() {
    return newInstance(serviceProvider.get());
  }
}
