/*
 * Builds VoicePrintListViewModel objects for Dagger from two providers, one for
 * VoicePrintRepository and one for AppDataStore. get() resolves both on every call and hands them
 * to newInstance, which invokes the constructor.
 */
package com.robot.aiya.ui.voiceprint;

import com.robot.aiya.data.AppDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VoicePrintListViewModel_Factory implements Factory<VoicePrintListViewModel> {
  private final Provider<VoicePrintRepository> repositoryProvider;

  private final Provider<AppDataStore> appDataStoreProvider;

  public VoicePrintListViewModel_Factory(Provider<VoicePrintRepository> repositoryProvider,
      Provider<AppDataStore> appDataStoreProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appDataStoreProvider = appDataStoreProvider;
  }

  @Override
  public VoicePrintListViewModel get() {
    // Java evaluates the arguments left to right, so the repository provider is queried before the
    // data store provider.
    return newInstance(repositoryProvider.get(), appDataStoreProvider.get());
  }

  public static VoicePrintListViewModel_Factory create(
      Provider<VoicePrintRepository> repositoryProvider,
      Provider<AppDataStore> appDataStoreProvider) {
    return new VoicePrintListViewModel_Factory(repositoryProvider, appDataStoreProvider);
  }

  /**
   * Accepts ready-made dependencies and bypasses the providers. The parameter order follows the
   * constructor: repository first, then data store.
   */
  public static VoicePrintListViewModel newInstance(VoicePrintRepository repository,
      AppDataStore appDataStore) {
    return new VoicePrintListViewModel(repository, appDataStore);
  }
}
