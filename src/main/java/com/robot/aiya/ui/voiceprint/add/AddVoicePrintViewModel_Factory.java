/*
 * Builds AddVoicePrintViewModel objects for Dagger from an AddVoicePrintRepository provider and an
 * AppDataStore provider. Each get() call resolves both dependencies and passes them to
 * newInstance, which invokes the constructor.
 */
package com.robot.aiya.ui.voiceprint.add;

import com.robot.aiya.data.AppDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddVoicePrintViewModel_Factory implements Factory<AddVoicePrintViewModel> {
  private final Provider<AddVoicePrintRepository> repositoryProvider;

  private final Provider<AppDataStore> appDataStoreProvider;

  public AddVoicePrintViewModel_Factory(Provider<AddVoicePrintRepository> repositoryProvider,
      Provider<AppDataStore> appDataStoreProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appDataStoreProvider = appDataStoreProvider;
  }

  @Override
  public AddVoicePrintViewModel get() {
    // Arguments are evaluated left to right, so the repository is obtained before the data store
    // on each call.
    return newInstance(repositoryProvider.get(), appDataStoreProvider.get());
  }

  public static AddVoicePrintViewModel_Factory create(
      Provider<AddVoicePrintRepository> repositoryProvider,
      Provider<AppDataStore> appDataStoreProvider) {
    return new AddVoicePrintViewModel_Factory(repositoryProvider, appDataStoreProvider);
  }

  /**
   * Takes already resolved dependencies, bypassing the providers. The argument order matches the
   * constructor: repository first, then data store.
   */
  public static AddVoicePrintViewModel newInstance(AddVoicePrintRepository repository,
      AppDataStore appDataStore) {
    return new AddVoicePrintViewModel(repository, appDataStore);
  }
}
