package com.renritor.storysaver.repository;

import com.renritor.storysaver.db.dao.NotificationDao;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new SessionRepositoryImpl. Its NotificationDao is resolved at call time.
 */
public final class SessionRepositoryImpl_Factory implements Factory<SessionRepositoryImpl> {
  private final Provider<NotificationDao> daoProvider;

  public SessionRepositoryImpl_Factory(Provider<NotificationDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  public static SessionRepositoryImpl_Factory create(Provider<NotificationDao> daoProvider) {
    return new SessionRepositoryImpl_Factory(daoProvider);
  }

  /**
   * Static, so the repository can be built from a dao already in hand.
   */
  public static SessionRepositoryImpl newInstance(NotificationDao dao) {
    return new SessionRepositoryImpl(dao);
  }

  @Override
  public SessionRepositoryImpl get() {
    return newInstance(daoProvider.get());
  }
}
