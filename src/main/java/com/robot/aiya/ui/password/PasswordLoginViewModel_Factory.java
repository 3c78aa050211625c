/*
 * Creates PasswordLoginViewModel instances from a PasswordLoginRepository provider and an
 * AppDataStore provider. create or the constructor stores both providers. get pulls one value from
 * each and passes them to newInstance, which runs the constructor, so every get yields a new view
 * model.
 */
package com.robot.aiya.ui.password;

import com.robot.aiya.data.AppDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswordLoginViewModel_Factory implements Factory<PasswordLoginViewModel> {
  private final Provider<PasswordLoginRepository> repositoryProvider;

  private final Provider<AppDataStore> appDataStoreProvider;

  public PasswordLoginViewModel_Factory(Provider<PasswordLoginRepository> repositoryProvider,
      Provider<AppDataStore> appDataStoreProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appDataStoreProvider = appDataStoreProvider;
  }

  @Override
  public PasswordLoginViewModel get() {
    // Repository goes first and data store second, matching the constructor's parameter order.
    return newInstance(repositoryProvider.get(), appDataStoreProvider.get());
  }

  public static PasswordLoginViewModel_Factory create(
      Provider<PasswordLoginRepository> repositoryProvider,
      Provider<AppDataStore> appDataStoreProvider) {
    return new PasswordLoginViewModel_Factory(repositoryProvider, appDataStoreProvider);
  }

  public static PasswordLoginViewModel newInstance(PasswordLoginRepository repository,
      AppDataStore appDataStore) {
    return new PasswordLoginViewModel(repository, appDataStore);
  }
}
