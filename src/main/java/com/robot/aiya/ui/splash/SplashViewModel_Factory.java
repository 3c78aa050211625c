/*
 * Builds SplashViewModel instances for Dagger. get() asks the stored provider for an AppDataStore
 * on every call and passes it to newInstance, which calls the constructor, so each get() returns a
 * new view model.
 */
package com.robot.aiya.ui.splash;

import com.robot.aiya.data.AppDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  /**
   * Only stored here; it is first called inside get().
   */
  private final Provider<AppDataStore> appDataStoreProvider;

  public SplashViewModel_Factory(Provider<AppDataStore> appDataStoreProvider) {
    this.appDataStoreProvider = appDataStoreProvider;
  }

  @Override
  public SplashViewModel get() {
    return newInstance(appDataStoreProvider.get());
  }

  public static SplashViewModel_Factory create(Provider<AppDataStore> appDataStoreProvider) {
    return new SplashViewModel_Factory(appDataStoreProvider);
  }

  public static SplashViewModel newInstance(AppDataStore appDataStore) {
    return new SplashViewModel(appDataStore);
  }
}
