/*
 * Builds GrowthViewModel objects for Dagger from a GrowthRepository provider and an AppDataStore
 * provider. Each get() resolves both providers and forwards the results to newInstance, which
 * calls the constructor, so each call gives a new view model. create() wraps the providers without
 * resolving them yet.
 */
package com.robot.aiya.ui.growth;

import com.robot.aiya.data.AppDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GrowthViewModel_Factory implements Factory<GrowthViewModel> {
  private final Provider<GrowthRepository> repositoryProvider;

  private final Provider<AppDataStore> appDataStoreProvider;

  public GrowthViewModel_Factory(Provider<GrowthRepository> repositoryProvider,
      Provider<AppDataStore> appDataStoreProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appDataStoreProvider = appDataStoreProvider;
  }

  @Override
  public GrowthViewModel get() {
    // The repository is resolved before the data store, in the same order as the constructor
    // parameters.
    return newInstance(repositoryProvider.get(), appDataStoreProvider.get());
  }

  public static GrowthViewModel_Factory create(Provider<GrowthRepository> repositoryProvider,
      Provider<AppDataStore> appDataStoreProvider) {
    return new GrowthViewModel_Factory(repositoryProvider, appDataStoreProvider);
  }

  public static GrowthViewModel newInstance(GrowthRepository repository,
      AppDataStore appDataStore) {
    return new GrowthViewModel(repository, appDataStore);
  }
}
