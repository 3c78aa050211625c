/*
 * Supplies SystemViewModel instances to Dagger from two providers, one for AppDataStore and one
 * for SystemRepository. get() resolves both on each call and passes them to newInstance, which
 * calls the constructor in that same order.
 */
package com.robot.aiya.ui.system;

import com.robot.aiya.data.AppDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SystemViewModel_Factory implements Factory<SystemViewModel> {
  private final Provider<AppDataStore> appDataStoreProvider;

  /**
   * SystemRepository_Factory in this package can fill this provider, building each repository from
   * a NetworkRepository.
   */
  private final Provider<SystemRepository> systemRepositoryProvider;

  public SystemViewModel_Factory(Provider<AppDataStore> appDataStoreProvider,
      Provider<SystemRepository> systemRepositoryProvider) {
    this.appDataStoreProvider = appDataStoreProvider;
    this.systemRepositoryProvider = systemRepositoryProvider;
  }

  @Override
  public SystemViewModel get() {
    // The AppDataStore provider is called before the repository provider, and every call builds a
    // new view model.
    return newInstance(appDataStoreProvider.get(), systemRepositoryProvider.get());
  }

  public static SystemViewModel_Factory create(Provider<AppDataStore> appDataStoreProvider,
      Provider<SystemRepository> systemRepositoryProvider) {
    return new SystemViewModel_Factory(appDataStoreProvider, systemRepositoryProvider);
  }

  public static SystemViewModel newInstance(AppDataStore appDataStore,
      SystemRepository systemRepository) {
    return new SystemViewModel(appDataStore, systemRepository);
  }
}
