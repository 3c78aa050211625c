/*
 * Supplies UserInfoViewModel instances to Dagger from two providers, one for UserInfoRepository
 * and one for AppDataStore. get() resolves both on each call and passes them to newInstance, which
 * calls the constructor with the repository first.
 */
package com.robot.aiya.ui.userinfo;

import com.robot.aiya.data.AppDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserInfoViewModel_Factory implements Factory<UserInfoViewModel> {
  /**
   * UserInfoRepository_Factory in this package can fill this provider, building each repository
   * from a NetworkRepository.
   */
  private final Provider<UserInfoRepository> repositoryProvider;

  private final Provider<AppDataStore> appDataStoreProvider;

  public UserInfoViewModel_Factory(Provider<UserInfoRepository> repositoryProvider,
      Provider<AppDataStore> appDataStoreProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appDataStoreProvider = appDataStoreProvider;
  }

  @Override
  public UserInfoViewModel get() {
    // The repository provider is called before the AppDataStore provider, and every call builds a
    // new view model.
    return newInstance(repositoryProvider.get(), appDataStoreProvider.get());
  }

  public static UserInfoViewModel_Factory create(Provider<UserInfoRepository> repositoryProvider,
      Provider<AppDataStore> appDataStoreProvider) {
    return new UserInfoViewModel_Factory(repositoryProvider, appDataStoreProvider);
  }

  public static UserInfoViewModel newInstance(UserInfoRepository repository,
      AppDataStore appDataStore) {
    return new UserInfoViewModel(repository, appDataStore);
  }
}
