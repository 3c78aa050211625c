/*
 * Supplies VoiceCloningListViewModel to Dagger from a VoiceCloningRepository provider and an
 * AppDataStore provider. The create method only stores the providers. Each get call reads both
 * providers and passes the results to newInstance, which callers can also use directly with
 * objects they already have.
 */
package com.robot.aiya.ui.cloning;

import com.robot.aiya.data.AppDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VoiceCloningListViewModel_Factory implements Factory<VoiceCloningListViewModel> {
  private final Provider<VoiceCloningRepository> repositoryProvider;

  private final Provider<AppDataStore> appDataStoreProvider;

  public VoiceCloningListViewModel_Factory(Provider<VoiceCloningRepository> repositoryProvider,
      Provider<AppDataStore> appDataStoreProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appDataStoreProvider = appDataStoreProvider;
  }

  @Override
  public VoiceCloningListViewModel get() {
    // A new view model is built on every call, with the repository passed first and the data store
    // second, matching the constructor.
    return newInstance(repositoryProvider.get(), appDataStoreProvider.get());
  }

  public static VoiceCloningListViewModel_Factory create(
      Provider<VoiceCloningRepository> repositoryProvider,
      Provider<AppDataStore> appDataStoreProvider) {
    return new VoiceCloningListViewModel_Factory(repositoryProvider, appDataStoreProvider);
  }

  public static VoiceCloningListViewModel newInstance(VoiceCloningRepository repository,
      AppDataStore appDataStore) {
    return new VoiceCloningListViewModel(repository, appDataStore);
  }
}
