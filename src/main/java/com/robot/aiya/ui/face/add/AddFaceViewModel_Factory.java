/*
 * Builds AddFaceViewModel from an AddFaceRepository and an AppDataStore, taking one of each from
 * its provider on every get. create just stores the providers. newInstance holds the constructor
 * call so get and external code build it the same way. No view model is retained by this class.
 */
package com.robot.aiya.ui.face.add;

import com.robot.aiya.data.AppDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddFaceViewModel_Factory implements Factory<AddFaceViewModel> {
  private final Provider<AddFaceRepository> repositoryProvider;

  private final Provider<AppDataStore> appDataStoreProvider;

  public AddFaceViewModel_Factory(Provider<AddFaceRepository> repositoryProvider,
      Provider<AppDataStore> appDataStoreProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appDataStoreProvider = appDataStoreProvider;
  }

  @Override
  public AddFaceViewModel get() {
    // The repository provider runs before the data-store provider because Java evaluates arguments
    // left to right. A failure in either propagates out of get.
    return newInstance(repositoryProvider.get(), appDataStoreProvider.get());
  }

  public static AddFaceViewModel_Factory create(
      Provider<AddFaceRepository> repositoryProvider,
      Provider<AppDataStore> appDataStoreProvider) {
    return new AddFaceViewModel_Factory(repositoryProvider, appDataStoreProvider);
  }

  public static AddFaceViewModel newInstance(AddFaceRepository repository,
      AppDataStore appDataStore) {
    return new AddFaceViewModel(repository, appDataStore);
  }
}
