/*
 * Creates PhotoListViewModel instances from a PhotoListRepository provider and an AppDataStore
 * provider. create or the constructor keeps both providers. get pulls one value from each and
 * passes them to newInstance, which runs the constructor, so each get yields a new view model.
 */
package com.robot.aiya.ui.photo;

import com.robot.aiya.data.AppDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhotoListViewModel_Factory implements Factory<PhotoListViewModel> {
  private final Provider<PhotoListRepository> repositoryProvider;

  private final Provider<AppDataStore> appDataStoreProvider;

  public PhotoListViewModel_Factory(Provider<PhotoListRepository> repositoryProvider,
      Provider<AppDataStore> appDataStoreProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appDataStoreProvider = appDataStoreProvider;
  }

  @Override
  public PhotoListViewModel get() {
    // Repository first, data store second, in the constructor's parameter order.
    return newInstance(repositoryProvider.get(), appDataStoreProvider.get());
  }

  public static PhotoListViewModel_Factory create(
      Provider<PhotoListRepository> repositoryProvider,
      Provider<AppDataStore> appDataStoreProvider) {
    return new PhotoListViewModel_Factory(repositoryProvider, appDataStoreProvider);
  }

  public static PhotoListViewModel newInstance(PhotoListRepository repository,
      AppDataStore appDataStore) {
    return new PhotoListViewModel(repository, appDataStore);
  }
}
