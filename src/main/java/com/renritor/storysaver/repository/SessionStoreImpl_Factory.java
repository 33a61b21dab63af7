/*
 * Hands out SessionStoreImpl objects to the dependency graph. create only wraps the three
 * providers. get draws one value from each provider and passes them to newInstance, which calls
 * the constructor directly.
 */
package com.renritor.storysaver.repository;

import com.renritor.storysaver.api.InstaService;
import com.renritor.storysaver.db.dao.UserDao;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() yields a new SessionStoreImpl. Dao, service and preferences are resolved per call.
 */
public final class SessionStoreImpl_Factory implements Factory<SessionStoreImpl> {
  /**
   * Despite its name, this provider supplies the UserDao, not a database.
   */
  private final Provider<UserDao> dbProvider;

  private final Provider<InstaService> serviceProvider;

  private final Provider<PrefRepository> repositoryProvider;

  public SessionStoreImpl_Factory(Provider<UserDao> dbProvider,
      Provider<InstaService> serviceProvider, Provider<PrefRepository> repositoryProvider) {
    this.dbProvider = dbProvider;
    this.serviceProvider = serviceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Does the same as the constructor, as a static entry point for the graph.
   */
  public static SessionStoreImpl_Factory create(Provider<UserDao> dbProvider,
      Provider<InstaService> serviceProvider, Provider<PrefRepository> repositoryProvider) {
    return new SessionStoreImpl_Factory(dbProvider, serviceProvider, repositoryProvider);
  }

  /**
   * Argument order must stay aligned with the SessionStoreImpl constructor: UserDao,
   * InstaService, PrefRepository.
   */
  public static SessionStoreImpl newInstance(UserDao db, InstaService service,
      PrefRepository repository) {
    return new SessionStoreImpl(db, service, repository);
  }

  @Override
  public SessionStoreImpl get() {
    // Each call draws fresh provider values, so two calls can return stores backed by different
    // instances if the providers are unscoped.
    return newInstance(dbProvider.get(), serviceProvider.get(), repositoryProvider.get());
  }
}
