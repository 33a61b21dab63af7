package com.renritor.storysaver.repository;

import com.renritor.storysaver.db.dao.AppDao;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() creates a new AppRepository. The AppDao is fetched from its provider per call.
 */
public final class DbAccessFactory implements Factory<AppRepository> {
  private final Provider<AppDao> dbProvider;

  public DbAccessFactory(Provider<AppDao> dbProvider) {
    this.dbProvider = dbProvider;
  }

  public static DbAccessFactory create(Provider<AppDao> dbProvider) {
    return new DbAccessFactory(dbProvider);
  }

  public static AppRepository newInstance(AppDao db) {
    return new AppRepository(db);
  }

  @Override
  public AppRepository get() {
    return newInstance(dbProvider.get());
  }
}
