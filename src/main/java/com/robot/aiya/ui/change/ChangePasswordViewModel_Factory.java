/*
 * Supplies ChangePasswordViewModel to Dagger by combining a ChangePasswordRepository and an
 * AppDataStore taken from two providers. The create method only stores the providers, and nothing
 * is resolved until get runs. At that point both providers are read and the results are passed to
 * newInstance, which can also be called with objects the caller already has.
 */
package com.robot.aiya.ui.change;

import com.robot.aiya.data.AppDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePasswordViewModel_Factory implements Factory<ChangePasswordViewModel> {
  private final Provider<ChangePasswordRepository> repositoryProvider;

  private final Provider<AppDataStore> appDataStoreProvider;

  public ChangePasswordViewModel_Factory(
      Provider<ChangePasswordRepository> repositoryProvider,
      Provider<AppDataStore> appDataStoreProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appDataStoreProvider = appDataStoreProvider;
  }

  @Override
  public ChangePasswordViewModel get() {
    // Builds a new view model on every call; this factory caches nothing. The arguments follow the
    // constructor order: repository first, then data store.
    return newInstance(repositoryProvider.get(), appDataStoreProvider.get());
  }

  public static ChangePasswordViewModel_Factory create(
      Provider<ChangePasswordRepository> repositoryProvider,
      Provider<AppDataStore> appDataStoreProvider) {
    return new ChangePasswordViewModel_Factory(repositoryProvider, appDataStoreProvider);
  }

  public static ChangePasswordViewModel newInstance(ChangePasswordRepository repository,
      AppDataStore appDataStore) {
    return new ChangePasswordViewModel(repository, appDataStore);
  }
}
