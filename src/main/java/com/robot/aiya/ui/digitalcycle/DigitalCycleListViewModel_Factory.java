/*
 * Supplies DigitalCycleListViewModel instances to Dagger from two stored providers, one for
 * DigitalCycleRepository and one for AppDataStore. create and the constructor only keep the
 * providers. Each get() resolves both providers and passes the values to newInstance, which runs
 * the view model constructor, so every call returns a new view model.
 */
package com.robot.aiya.ui.digitalcycle;

import com.robot.aiya.data.AppDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DigitalCycleListViewModel_Factory implements Factory<DigitalCycleListViewModel> {
  private final Provider<DigitalCycleRepository> repositoryProvider;

  private final Provider<AppDataStore> appDataStoreProvider;

  public DigitalCycleListViewModel_Factory(
      Provider<DigitalCycleRepository> repositoryProvider,
      Provider<AppDataStore> appDataStoreProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appDataStoreProvider = appDataStoreProvider;
  }

  @Override
  public DigitalCycleListViewModel get() {
    // Arguments evaluate left to right, so the repository is obtained before the AppDataStore.
    return newInstance(repositoryProvider.get(), appDataStoreProvider.get());
  }

  public static DigitalCycleListViewModel_Factory create(
      Provider<DigitalCycleRepository> repositoryProvider,
      Provider<AppDataStore> appDataStoreProvider) {
    return new DigitalCycleListViewModel_Factory(repositoryProvider, appDataStoreProvider);
  }

  /**
   * Usable directly with ready dependencies; the argument order follows the view model
   * constructor.
   */
  public static DigitalCycleListViewModel newInstance(DigitalCycleRepository repository,
      AppDataStore appDataStore) {
    return new DigitalCycleListViewModel(repository, appDataStore);
  }
}
