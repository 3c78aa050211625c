/*
 * Supplies AddVoiceCloningViewModel instances to Dagger from two stored providers, one for the
 * repository and one for AppDataStore. create and the constructor only keep the providers. Each
 * get() resolves both providers and hands the values to newInstance, which calls the view model
 * constructor, so every call yields a new view model.
 */
package com.robot.aiya.ui.cloning.add;

import com.robot.aiya.data.AppDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddVoiceCloningViewModel_Factory implements Factory<AddVoiceCloningViewModel> {
  private final Provider<AddVoiceCloningRepository> repositoryProvider;

  private final Provider<AppDataStore> appDataStoreProvider;

  public AddVoiceCloningViewModel_Factory(Provider<AddVoiceCloningRepository> repositoryProvider,
      Provider<AppDataStore> appDataStoreProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appDataStoreProvider = appDataStoreProvider;
  }

  @Override
  public AddVoiceCloningViewModel get() {
    // Java evaluates arguments left to right, so the repository provider is queried before the
    // AppDataStore provider.
    return newInstance(repositoryProvider.get(), appDataStoreProvider.get());
  }

  public static AddVoiceCloningViewModel_Factory create(
      Provider<AddVoiceCloningRepository> repositoryProvider,
      Provider<AppDataStore> appDataStoreProvider) {
    return new AddVoiceCloningViewModel_Factory(repositoryProvider, appDataStoreProvider);
  }

  /**
   * Usable directly with ready dependencies; the argument order matches the view model
   * constructor.
   */
  public static AddVoiceCloningViewModel newInstance(AddVoiceCloningRepository repository,
      AppDataStore appDataStore) {
    return new AddVoiceCloningViewModel(repository, appDataStore);
  }
}
