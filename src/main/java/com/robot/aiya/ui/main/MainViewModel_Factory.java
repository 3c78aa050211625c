/*
 * Creates MainViewModel objects from a MainRepository provider and an AppDataStore provider. get
 * resolves both and forwards them to newInstance. The static create and newInstance allow building
 * the factory or the view model directly.
 */
package com.robot.aiya.ui.main;

import com.robot.aiya.data.AppDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<MainRepository> repositoryProvider;

  private final Provider<AppDataStore> appDataStoreProvider;

  public MainViewModel_Factory(Provider<MainRepository> repositoryProvider,
      Provider<AppDataStore> appDataStoreProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appDataStoreProvider = appDataStoreProvider;
  }

  @Override
  public MainViewModel get() {
    // The repository is resolved first, then the data store; a new lookup is made each time get
    // runs.
    return newInstance(repositoryProvider.get(), appDataStoreProvider.get());
  }

  public static MainViewModel_Factory create(Provider<MainRepository> repositoryProvider,
      Provider<AppDataStore> appDataStoreProvider) {
    return new MainViewModel_Factory(repositoryProvider, appDataStoreProvider);
  }

  public static MainViewModel newInstance(MainRepository repository, AppDataStore appDataStore) {
    return new MainViewModel(repository, appDataStore);
  }
}
