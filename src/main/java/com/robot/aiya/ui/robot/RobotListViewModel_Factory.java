/*
 * Builds RobotListViewModel objects from two providers. The get method pulls a RobotListRepository
 * and an AppDataStore and passes both to newInstance, which calls the constructor. The static
 * create method only stores the providers, so nothing is resolved until get runs.
 */
package com.robot.aiya.ui.robot;

import com.robot.aiya.data.AppDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RobotListViewModel_Factory implements Factory<RobotListViewModel> {
  private final Provider<RobotListRepository> repositoryProvider;

  private final Provider<AppDataStore> appDataStoreProvider;

  public RobotListViewModel_Factory(Provider<RobotListRepository> repositoryProvider,
      Provider<AppDataStore> appDataStoreProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appDataStoreProvider = appDataStoreProvider;
  }

  @Override
  public RobotListViewModel get() {
    // Both providers are queried on each call, repository first, so each view model receives
    // whatever instances the providers hand out at that moment.
    return newInstance(repositoryProvider.get(), appDataStoreProvider.get());
  }

  public static RobotListViewModel_Factory create(
      Provider<RobotListRepository> repositoryProvider,
      Provider<AppDataStore> appDataStoreProvider) {
    return new RobotListViewModel_Factory(repositoryProvider, appDataStoreProvider);
  }

  public static RobotListViewModel newInstance(RobotListRepository repository,
      AppDataStore appDataStore) {
    return new RobotListViewModel(repository, appDataStore);
  }
}
