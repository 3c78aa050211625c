/*
 * Builds GrowthStageSelectViewModel objects for Dagger from two providers, one for
 * GrowthStageRepository and one for AppDataStore. get() resolves both providers on each call and
 * hands them to newInstance, so every call yields a new view model. create() wraps the providers
 * for later use.
 */
package com.robot.aiya.ui.growthstage;

import com.robot.aiya.data.AppDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GrowthStageSelectViewModel_Factory implements Factory<GrowthStageSelectViewModel> {
  private final Provider<GrowthStageRepository> repositoryProvider;

  private final Provider<AppDataStore> appDataStoreProvider;

  public GrowthStageSelectViewModel_Factory(Provider<GrowthStageRepository> repositoryProvider,
      Provider<AppDataStore> appDataStoreProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appDataStoreProvider = appDataStoreProvider;
  }

  @Override
  public GrowthStageSelectViewModel get() {
    // The repository is resolved first and then the data store, in the same order as the
    // constructor arguments.
    return newInstance(repositoryProvider.get(), appDataStoreProvider.get());
  }

  public static GrowthStageSelectViewModel_Factory create(
      Provider<GrowthStageRepository> repositoryProvider,
      Provider<AppDataStore> appDataStoreProvider) {
    return new GrowthStageSelectViewModel_Factory(repositoryProvider, appDataStoreProvider);
  }

  public static GrowthStageSelectViewModel newInstance(GrowthStageRepository repository,
      AppDataStore appDataStore) {
    return new GrowthStageSelectViewModel(repository, appDataStore);
  }
}
