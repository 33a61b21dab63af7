/*
 * Dagger factory that creates a new AppRepository on every get(), taking the AppDao from its
 * provider at that moment.
 */
package com.renritor.storysaver.repository;

import com.renritor.storysaver.db.dao.AppDao;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AppRepository_Factory implements Factory<AppRepository> {
  private final Provider<AppDao> dbProvider;

  public AppRepository_Factory(Provider<AppDao> dbProvider) {
    this.dbProvider = dbProvider;
  }

  public static AppRepository_Factory create(Provider<AppDao> dbProvider) {
    return new AppRepository_Factory(dbProvider);
  }

  public static AppRepository newInstance(AppDao db) {
    return new AppRepository(db);
  }

  @Override
  public AppRepository get() {
    // The provider is queried on each call, so whether repositories share one AppDao depends on
    // how that provider is scoped.
    return newInstance(dbProvider.get());
  }
}
