/*
 * Creates MineViewModel objects from a single dependency. get fetches an AppDataStore from the
 * provider and passes it to newInstance, which calls the constructor; create wraps a provider in a
 * new factory.
 */
package com.robot.aiya.ui.mine;

import com.robot.aiya.data.AppDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MineViewModel_Factory implements Factory<MineViewModel> {
  private final Provider<AppDataStore> appDataStoreProvider;

  public MineViewModel_Factory(Provider<AppDataStore> appDataStoreProvider) {
    this.appDataStoreProvider = appDataStoreProvider;
  }

  @Override
  public MineViewModel get() {
    // Each get asks the provider again, so instance sharing follows the AppDataStore binding's
    // scope.
    return newInstance(appDataStoreProvider.get());
  }

  public static MineViewModel_Factory create(Provider<AppDataStore> appDataStoreProvider) {
    return new MineViewModel_Factory(appDataStoreProvider);
  }

  public static MineViewModel newInstance(AppDataStore appDataStore) {
    return new MineViewModel(appDataStore);
  }
}
