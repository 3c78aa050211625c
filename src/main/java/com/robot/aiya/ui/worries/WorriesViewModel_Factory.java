package com.robot.aiya.ui.worries;

import com.robot.aiya.data.AppDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds WorriesViewModel instances for Dagger from one WorriesRepository provider and one
 * AppDataStore provider. create wraps both providers in a factory; get resolves them anew on each
 * call and hands them to newInstance, which calls the constructor.
 */
public final class WorriesViewModel_Factory implements Factory<WorriesViewModel> {
  private final Provider<WorriesRepository> repositoryProvider;

  private final Provider<AppDataStore> appDataStoreProvider;

  public WorriesViewModel_Factory(Provider<WorriesRepository> repositoryProvider,
      Provider<AppDataStore> appDataStoreProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appDataStoreProvider = appDataStoreProvider;
  }

  @Override
  public WorriesViewModel get() {
    // The argument order, repository then data store, must match the WorriesViewModel constructor.
    return newInstance(repositoryProvider.get(), appDataStoreProvider.get());
  }

  public static WorriesViewModel_Factory create(Provider<WorriesRepository> repositoryProvider,
      Provider<AppDataStore> appDataStoreProvider) {
    return new WorriesViewModel_Factory(repositoryProvider, appDataStoreProvider);
  }

  public static WorriesViewModel newInstance(WorriesRepository repository,
      AppDataStore appDataStore) {
    return new WorriesViewModel(repository, appDataStore);
  }
}
