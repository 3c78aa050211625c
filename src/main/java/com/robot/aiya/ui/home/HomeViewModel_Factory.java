/*
 * Supplies HomeViewModel instances for Dagger. The create method stores providers for an
 * AppDataStore and a HomeRepository. Each get() pulls one value from each provider and passes both
 * to newInstance, which builds a new view model.
 */
package com.robot.aiya.ui.home;

import com.robot.aiya.data.AppDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<AppDataStore> appDataStoreProvider;

  private final Provider<HomeRepository> repositoryProvider;

  public HomeViewModel_Factory(Provider<AppDataStore> appDataStoreProvider,
      Provider<HomeRepository> repositoryProvider) {
    this.appDataStoreProvider = appDataStoreProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HomeViewModel get() {
    // Unlike the other view-model factories, the data store comes first here, matching
    // HomeViewModel's constructor order.
    return newInstance(appDataStoreProvider.get(), repositoryProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<AppDataStore> appDataStoreProvider,
      Provider<HomeRepository> repositoryProvider) {
    return new HomeViewModel_Factory(appDataStoreProvider, repositoryProvider);
  }

  public static HomeViewModel newInstance(AppDataStore appDataStore, HomeRepository repository) {
    return new HomeViewModel(appDataStore, repository);
  }
}
