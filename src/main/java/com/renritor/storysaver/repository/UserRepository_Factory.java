/*
 * Dagger factory for UserRepository that combines a UserEntityDao, an InstaService and a
 * PrefRepository. The constructor only stores the three providers, and each get() resolves all of
 * them and calls newInstance, so every call returns a new repository.
 */
package com.renritor.storysaver.repository;

import com.renritor.storysaver.api.InstaService;
import com.renritor.storysaver.db.dao.UserEntityDao;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserRepository_Factory implements Factory<UserRepository> {
  private final Provider<UserEntityDao> dbProvider;

  private final Provider<InstaService> serviceProvider;

  private final Provider<PrefRepository> repositoryProvider;

  /**
   * Only stores the providers. None is queried until get() runs, so building the factory has no
   * dependency cost.
   */
  public UserRepository_Factory(Provider<UserEntityDao> dbProvider,
      Provider<InstaService> serviceProvider, Provider<PrefRepository> repositoryProvider) {
    this.dbProvider = dbProvider;
    this.serviceProvider = serviceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static UserRepository_Factory create(Provider<UserEntityDao> dbProvider,
      Provider<InstaService> serviceProvider, Provider<PrefRepository> repositoryProvider) {
    return new UserRepository_Factory(dbProvider, serviceProvider, repositoryProvider);
  }

  /**
   * Argument order must stay aligned with the UserRepository constructor: UserEntityDao,
   * InstaService, PrefRepository.
   */
  public static UserRepository newInstance(UserEntityDao db, InstaService service,
      PrefRepository repository) {
    return new UserRepository(db, service, repository);
  }

  @Override
  public UserRepository get() {
    // Providers are queried left to right on every call. If one throws, no repository is created
    // and the remaining providers are not queried.
    return newInstance(dbProvider.get(), serviceProvider.get(), repositoryProvider.get());
  }
}
