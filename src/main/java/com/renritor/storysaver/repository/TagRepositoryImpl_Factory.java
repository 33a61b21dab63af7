/*
 * Builds TagRepositoryImpl objects for Dagger from a TagDao provider and an InstaService provider.
 * Both are resolved again on every get(), so each call returns a new repository.
 */
package com.renritor.storysaver.repository;

import com.renritor.storysaver.api.InstaService;
import com.renritor.storysaver.db.dao.TagDao;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TagRepositoryImpl_Factory implements Factory<TagRepositoryImpl> {
  private final Provider<TagDao> dbProvider;

  private final Provider<InstaService> serviceProvider;

  public TagRepositoryImpl_Factory(Provider<TagDao> dbProvider, Provider<InstaService> serviceProvider) {
    this.dbProvider = dbProvider;
    this.serviceProvider = serviceProvider;
  }

  public static TagRepositoryImpl_Factory create(Provider<TagDao> dbProvider,
      Provider<InstaService> serviceProvider) {
    return new TagRepositoryImpl_Factory(dbProvider, serviceProvider);
  }

  public static TagRepositoryImpl newInstance(TagDao db, InstaService service) {
    // Argument order is TagDao first, then InstaService, and must match the TagRepositoryImpl
    // constructor.
    return new TagRepositoryImpl(db, service);
  }

  @Override
  public TagRepositoryImpl get() {
    // The DAO provider is queried before the service provider, because Java evaluates arguments
    // left to right.
    return newInstance(dbProvider.get(), serviceProvider.get());
  }
}
