/*
 * Lets Dagger obtain SessionRepositoryImpl through a factory that holds a single SessionDao
 * provider and is made by create().
 */
package com.renritor.storysaver.repository;

import com.renritor.storysaver.db.dao.SessionDao;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new SessionRepositoryImpl. Its SessionDao is resolved at call time.
 */
public final class SessionRepositoryImpl_Factory implements Factory<SessionRepositoryImpl> {
  private final Provider<SessionDao> daoProvider;

  public SessionRepositoryImpl_Factory(Provider<SessionDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  public static SessionRepositoryImpl_Factory create(Provider<SessionDao> daoProvider) {
    return new SessionRepositoryImpl_Factory(daoProvider);
  }

  /**
   * Static, so code that already holds a SessionDao can build the repository without a provider.
   */
  public static SessionRepositoryImpl newInstance(SessionDao dao) {
    return new SessionRepositoryImpl(dao);
  }

  @Override
  public SessionRepositoryImpl get() {
    return newInstance(daoProvider.get());
  }
}
