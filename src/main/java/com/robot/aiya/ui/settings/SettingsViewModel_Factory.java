/*
 * Builds SettingsViewModel objects from a SettingsRepository provider and an AppDataStore
 * provider. get resolves both providers, repository first, and hands them to newInstance in the
 * constructor's order. create only stores the two providers in a new factory.
 */
package com.robot.aiya.ui.settings;

import com.robot.aiya.data.AppDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<SettingsRepository> repositoryProvider;

  private final Provider<AppDataStore> appDataStoreProvider;

  public SettingsViewModel_Factory(Provider<SettingsRepository> repositoryProvider,
      Provider<AppDataStore> appDataStoreProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appDataStoreProvider = appDataStoreProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Both providers are queried on every call, so each get yields a new view model built from
    // whatever instances they return.
    return newInstance(repositoryProvider.get(), appDataStoreProvider.get());
  }

  public static SettingsViewModel_Factory create(Provider<SettingsRepository> repositoryProvider,
      Provider<AppDataStore> appDataStoreProvider) {
    return new SettingsViewModel_Factory(repositoryProvider, appDataStoreProvider);
  }

  public static SettingsViewModel newInstance(SettingsRepository repository,
      AppDataStore appDataStore) {
    // Argument order here must follow the SettingsViewModel constructor: repository first, then
    // the data store.
    return new SettingsViewModel(repository, appDataStore);
  }
}
