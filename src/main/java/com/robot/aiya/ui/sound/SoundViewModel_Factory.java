/*
 * Builds SoundViewModel objects from a SoundRepository provider and an AppDataStore provider. get
 * resolves both providers, repository first, and hands them to newInstance in the constructor's
 * order. create only stores the providers in a new factory.
 */
package com.robot.aiya.ui.sound;

import com.robot.aiya.data.AppDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SoundViewModel_Factory implements Factory<SoundViewModel> {
  private final Provider<SoundRepository> repositoryProvider;

  private final Provider<AppDataStore> appDataStoreProvider;

  public SoundViewModel_Factory(Provider<SoundRepository> repositoryProvider,
      Provider<AppDataStore> appDataStoreProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appDataStoreProvider = appDataStoreProvider;
  }

  @Override
  public SoundViewModel get() {
    // Both providers are queried on every call, so each get yields a new view model.
    return newInstance(repositoryProvider.get(), appDataStoreProvider.get());
  }

  public static SoundViewModel_Factory create(Provider<SoundRepository> repositoryProvider,
      Provider<AppDataStore> appDataStoreProvider) {
    return new SoundViewModel_Factory(repositoryProvider, appDataStoreProvider);
  }

  public static SoundViewModel newInstance(SoundRepository repository,
      AppDataStore appDataStore) {
    // Argument order must follow the SoundViewModel constructor: repository first, then the data
    // store.
    return new SoundViewModel(repository, appDataStore);
  }
}
