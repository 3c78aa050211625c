/*
 * Supplies GuideViewModel instances for Dagger by taking a GuideRepository and an AppDataStore
 * from their providers and passing them to the constructor. The create method wraps the two
 * providers once, and each get() then builds a new view model.
 */
package com.robot.aiya.ui.guide;

import com.robot.aiya.data.AppDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GuideViewModel_Factory implements Factory<GuideViewModel> {
  private final Provider<GuideRepository> repositoryProvider;

  private final Provider<AppDataStore> appDataStoreProvider;

  public GuideViewModel_Factory(Provider<GuideRepository> repositoryProvider,
      Provider<AppDataStore> appDataStoreProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appDataStoreProvider = appDataStoreProvider;
  }

  @Override
  public GuideViewModel get() {
    // Arguments follow the GuideViewModel constructor order: the repository first, then the data
    // store.
    return newInstance(repositoryProvider.get(), appDataStoreProvider.get());
  }

  public static GuideViewModel_Factory create(Provider<GuideRepository> repositoryProvider,
      Provider<AppDataStore> appDataStoreProvider) {
    return new GuideViewModel_Factory(repositoryProvider, appDataStoreProvider);
  }

  public static GuideViewModel newInstance(GuideRepository repository,
      AppDataStore appDataStore) {
    return new GuideViewModel(repository, appDataStore);
  }
}
