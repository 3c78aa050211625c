/*
 * Builds FaceListViewModel from a FaceListRepository and an AppDataStore, each drawn from its own
 * provider on every get. create only wraps the two providers. newInstance is the constructor call
 * that get and outside callers share. This factory itself keeps no instance between calls.
 */
package com.robot.aiya.ui.face;

import com.robot.aiya.data.AppDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FaceListViewModel_Factory implements Factory<FaceListViewModel> {
  private final Provider<FaceListRepository> repositoryProvider;

  private final Provider<AppDataStore> appDataStoreProvider;

  public FaceListViewModel_Factory(Provider<FaceListRepository> repositoryProvider,
      Provider<AppDataStore> appDataStoreProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appDataStoreProvider = appDataStoreProvider;
  }

  @Override
  public FaceListViewModel get() {
    // Java evaluates arguments left to right, so the repository provider is asked first. An
    // exception from either provider escapes get.
    return newInstance(repositoryProvider.get(), appDataStoreProvider.get());
  }

  public static FaceListViewModel_Factory create(
      Provider<FaceListRepository> repositoryProvider,
      Provider<AppDataStore> appDataStoreProvider) {
    return new FaceListViewModel_Factory(repositoryProvider, appDataStoreProvider);
  }

  public static FaceListViewModel newInstance(FaceListRepository repository,
      AppDataStore appDataStore) {
    return new FaceListViewModel(repository, appDataStore);
  }
}
