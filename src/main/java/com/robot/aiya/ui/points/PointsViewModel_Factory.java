/*
 * Builds PointsViewModel objects from two providers. The get method pulls a PointsRepository and
 * an AppDataStore and hands both to newInstance, which calls the constructor. The static create
 * method only stores the providers, so nothing is resolved until get runs.
 */
package com.robot.aiya.ui.points;

import com.robot.aiya.data.AppDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PointsViewModel_Factory implements Factory<PointsViewModel> {
  private final Provider<PointsRepository> repositoryProvider;

  private final Provider<AppDataStore> appDataStoreProvider;

  public PointsViewModel_Factory(Provider<PointsRepository> repositoryProvider,
      Provider<AppDataStore> appDataStoreProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appDataStoreProvider = appDataStoreProvider;
  }

  @Override
  public PointsViewModel get() {
    // Both providers are queried on each call, repository first, so each view model receives
    // whatever instances the providers hand out at that moment.
    return newInstance(repositoryProvider.get(), appDataStoreProvider.get());
  }

  public static PointsViewModel_Factory create(Provider<PointsRepository> repositoryProvider,
      Provider<AppDataStore> appDataStoreProvider) {
    return new PointsViewModel_Factory(repositoryProvider, appDataStoreProvider);
  }

  public static PointsViewModel newInstance(PointsRepository repository,
      AppDataStore appDataStore) {
    return new PointsViewModel(repository, appDataStore);
  }
}
