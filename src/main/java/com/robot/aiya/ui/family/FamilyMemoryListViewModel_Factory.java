/*
 * Builds FamilyMemoryListViewModel from a FamilyMemoryListRepository and an AppDataStore, each
 * obtained from its own provider whenever get runs. create only packages the two providers.
 * newInstance is the single constructor call used by get and by outside code. This class keeps no
 * reference to what it builds.
 */
package com.robot.aiya.ui.family;

import com.robot.aiya.data.AppDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FamilyMemoryListViewModel_Factory implements Factory<FamilyMemoryListViewModel> {
  private final Provider<FamilyMemoryListRepository> repositoryProvider;

  private final Provider<AppDataStore> appDataStoreProvider;

  public FamilyMemoryListViewModel_Factory(Provider<FamilyMemoryListRepository> repositoryProvider,
      Provider<AppDataStore> appDataStoreProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appDataStoreProvider = appDataStoreProvider;
  }

  @Override
  public FamilyMemoryListViewModel get() {
    // Java's left-to-right argument evaluation means the repository is fetched first. If either
    // provider throws, get fails with that exception.
    return newInstance(repositoryProvider.get(), appDataStoreProvider.get());
  }

  public static FamilyMemoryListViewModel_Factory create(
      Provider<FamilyMemoryListRepository> repositoryProvider,
      Provider<AppDataStore> appDataStoreProvider) {
    return new FamilyMemoryListViewModel_Factory(repositoryProvider, appDataStoreProvider);
  }

  public static FamilyMemoryListViewModel newInstance(FamilyMemoryListRepository repository,
      AppDataStore appDataStore) {
    return new FamilyMemoryListViewModel(repository, appDataStore);
  }
}
