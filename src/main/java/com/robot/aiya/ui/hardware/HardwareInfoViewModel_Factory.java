/*
 * Supplies HardwareInfoViewModel instances for Dagger. The create method stores providers for a
 * HardwareInfoRepository and an AppDataStore. Each get() pulls one value from each provider and
 * passes both to newInstance, which calls the constructor, so every call yields a new view model.
 */
package com.robot.aiya.ui.hardware;

import com.robot.aiya.data.AppDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HardwareInfoViewModel_Factory implements Factory<HardwareInfoViewModel> {
  private final Provider<HardwareInfoRepository> repositoryProvider;

  private final Provider<AppDataStore> appDataStoreProvider;

  public HardwareInfoViewModel_Factory(Provider<HardwareInfoRepository> repositoryProvider,
      Provider<AppDataStore> appDataStoreProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appDataStoreProvider = appDataStoreProvider;
  }

  @Override
  public HardwareInfoViewModel get() {
    // Arguments follow the constructor order: the repository first, then the data store.
    return newInstance(repositoryProvider.get(), appDataStoreProvider.get());
  }

  public static HardwareInfoViewModel_Factory create(
      Provider<HardwareInfoRepository> repositoryProvider,
      Provider<AppDataStore> appDataStoreProvider) {
    return new HardwareInfoViewModel_Factory(repositoryProvider, appDataStoreProvider);
  }

  public static HardwareInfoViewModel newInstance(HardwareInfoRepository repository,
      AppDataStore appDataStore) {
    return new HardwareInfoViewModel(repository, appDataStore);
  }
}
