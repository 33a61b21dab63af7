/*
 * Gives Dagger a new PostRepositoryImpl on each get(), built around the InstaDao that daoProvider
 * returns for that call.
 */
package com.renritor.storysaver.repository;

import com.renritor.storysaver.db.dao.InstaDao;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PostRepositoryImpl_Factory implements Factory<PostRepositoryImpl> {
  private final Provider<InstaDao> daoProvider;

  public PostRepositoryImpl_Factory(Provider<InstaDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  public static PostRepositoryImpl_Factory create(Provider<InstaDao> daoProvider) {
    return new PostRepositoryImpl_Factory(daoProvider);
  }

  /**
   * Static, so a repository can be created directly from a DAO that has already been resolved.
   */
  public static PostRepositoryImpl newInstance(InstaDao dao) {
    return new PostRepositoryImpl(dao);
  }

  @Override
  public PostRepositoryImpl get() {
    return newInstance(daoProvider.get());
  }
}
