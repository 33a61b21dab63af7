package com.renritor.storysaver.repository;

import com.renritor.storysaver.api.InstaService;
import com.renritor.storysaver.db.dao.UserDao;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() yields a new UserRepositoryImpl. Dao, service and preferences are resolved per call.
 */
public final class UserRepositoryImpl_Factory implements Factory<UserRepositoryImpl> {
  private final Provider<UserDao> dbProvider;

  private final Provider<InstaService> serviceProvider;

  private final Provider<PrefRepository> repositoryProvider;

  public UserRepositoryImpl_Factory(Provider<UserDao> dbProvider,
      Provider<InstaService> serviceProvider, Provider<PrefRepository> repositoryProvider) {
    this.dbProvider = dbProvider;
    this.serviceProvider = serviceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static UserRepositoryImpl_Factory create(Provider<UserDao> dbProvider,
      Provider<InstaService> serviceProvider, Provider<PrefRepository> repositoryProvider) {
    return new UserRepositoryImpl_Factory(dbProvider, serviceProvider, repositoryProvider);
  }

  /**
   * Argument order must stay aligned with the UserRepositoryImpl constructor: UserDao,
   * InstaService, PrefRepository.
   */
  public static UserRepositoryImpl newInstance(UserDao db, InstaService service,
      PrefRepository repository) {
    return new UserRepositoryImpl(db, service, repository);
  }

  @Override
  public UserRepositoryImpl get() {
    return newInstance(dbProvider.get(), serviceProvider.get(), repositoryProvider.get());
  }
}
