/*
 * Builds SimpleSoundViewModel objects from an AppDataStore provider and a SimplifySoundRepository
 * provider. Unlike the other view model factories, the data store comes first: get resolves it,
 * then the repository, and passes both to newInstance in that order. create only stores the
 * providers in a new factory.
 */
package com.robot.aiya.ui.sound.simplify;

import com.robot.aiya.data.AppDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SimpleSoundViewModel_Factory implements Factory<SimpleSoundViewModel> {
  private final Provider<AppDataStore> appDataStoreProvider;

  private final Provider<SimplifySoundRepository> repositoryProvider;

  public SimpleSoundViewModel_Factory(Provider<AppDataStore> appDataStoreProvider,
      Provider<SimplifySoundRepository> repositoryProvider) {
    this.appDataStoreProvider = appDataStoreProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SimpleSoundViewModel get() {
    // Both providers are queried on every call, so each get yields a new view model.
    return newInstance(appDataStoreProvider.get(), repositoryProvider.get());
  }

  public static SimpleSoundViewModel_Factory create(
      Provider<AppDataStore> appDataStoreProvider,
      Provider<SimplifySoundRepository> repositoryProvider) {
    return new SimpleSoundViewModel_Factory(appDataStoreProvider, repositoryProvider);
  }

  public static SimpleSoundViewModel newInstance(AppDataStore appDataStore,
      SimplifySoundRepository repository) {
    // Argument order must follow the SimpleSoundViewModel constructor: data store first, then the
    // repository.
    return new SimpleSoundViewModel(appDataStore, repository);
  }
}
