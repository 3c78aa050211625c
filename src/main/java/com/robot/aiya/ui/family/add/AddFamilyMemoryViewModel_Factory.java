/*
 * Builds AddFamilyMemoryViewModel objects for Dagger from two providers, one for
 * AddFamilyMemoryRepository and one for AppDataStore. get() resolves both providers on every call
 * and hands the results to newInstance, so each call yields a fresh view model. create() is the
 * static entry point that wraps the two providers.
 */
package com.robot.aiya.ui.family.add;

import com.robot.aiya.data.AppDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddFamilyMemoryViewModel_Factory implements Factory<AddFamilyMemoryViewModel> {
  private final Provider<AddFamilyMemoryRepository> repositoryProvider;

  private final Provider<AppDataStore> appDataStoreProvider;

  public AddFamilyMemoryViewModel_Factory(Provider<AddFamilyMemoryRepository> repositoryProvider,
      Provider<AppDataStore> appDataStoreProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appDataStoreProvider = appDataStoreProvider;
  }

  @Override
  public AddFamilyMemoryViewModel get() {
    // The repository is resolved before the data store, which matches the constructor's parameter
    // order.
    return newInstance(repositoryProvider.get(), appDataStoreProvider.get());
  }

  public static AddFamilyMemoryViewModel_Factory create(
      Provider<AddFamilyMemoryRepository> repositoryProvider,
      Provider<AppDataStore> appDataStoreProvider) {
    return new AddFamilyMemoryViewModel_Factory(repositoryProvider, appDataStoreProvider);
  }

  public static AddFamilyMemoryViewModel newInstance(AddFamilyMemoryRepository repository,
      AppDataStore appDataStore) {
    return new AddFamilyMemoryViewModel(repository, appDataStore);
  }
}
