/*
 * Creates IntegralViewModel objects from two providers, one for IntegralRepository and one for
 * AppDataStore. get resolves both and hands them to newInstance. The static create and newInstance
 * let callers build either the factory or the view model directly, without going through get.
 */
package com.robot.aiya.ui.integral;

import com.robot.aiya.data.AppDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntegralViewModel_Factory implements Factory<IntegralViewModel> {
  private final Provider<IntegralRepository> repositoryProvider;

  private final Provider<AppDataStore> appDataStoreProvider;

  public IntegralViewModel_Factory(Provider<IntegralRepository> repositoryProvider,
      Provider<AppDataStore> appDataStoreProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appDataStoreProvider = appDataStoreProvider;
  }

  @Override
  public IntegralViewModel get() {
    // Java evaluates the arguments left to right, so the repository is resolved before the data
    // store, and both are resolved again on each call.
    return newInstance(repositoryProvider.get(), appDataStoreProvider.get());
  }

  public static IntegralViewModel_Factory create(Provider<IntegralRepository> repositoryProvider,
      Provider<AppDataStore> appDataStoreProvider) {
    return new IntegralViewModel_Factory(repositoryProvider, appDataStoreProvider);
  }

  public static IntegralViewModel newInstance(IntegralRepository repository,
      AppDataStore appDataStore) {
    return new IntegralViewModel(repository, appDataStore);
  }
}
