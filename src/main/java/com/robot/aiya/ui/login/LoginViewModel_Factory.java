/*
 * Creates LoginViewModel objects from a LoginRepository provider and an AppDataStore provider. get
 * resolves both and forwards them to newInstance. The static create and newInstance let
 * Dagger-built code make the factory or the view model without an existing factory.
 */
package com.robot.aiya.ui.login;

import com.robot.aiya.data.AppDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<LoginRepository> repositoryProvider;

  private final Provider<AppDataStore> appDataStoreProvider;

  public LoginViewModel_Factory(Provider<LoginRepository> repositoryProvider,
      Provider<AppDataStore> appDataStoreProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appDataStoreProvider = appDataStoreProvider;
  }

  @Override
  public LoginViewModel get() {
    // Arguments resolve left to right, repository first, then data store, and both are looked up
    // anew on every get.
    return newInstance(repositoryProvider.get(), appDataStoreProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<LoginRepository> repositoryProvider,
      Provider<AppDataStore> appDataStoreProvider) {
    return new LoginViewModel_Factory(repositoryProvider, appDataStoreProvider);
  }

  public static LoginViewModel newInstance(LoginRepository repository,
      AppDataStore appDataStore) {
    return new LoginViewModel(repository, appDataStore);
  }
}
