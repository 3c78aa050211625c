/*
 * Fills HomeFragment's AppDataStore field for Dagger. Each injectMembers call takes one value from
 * the provider and writes it through the static injectAppDataStore. A component can also call that
 * static method directly with a value it already holds.
 */
package com.robot.aiya.ui.home;

import com.robot.aiya.data.AppDataStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<AppDataStore> appDataStoreProvider;

  public HomeFragment_MembersInjector(Provider<AppDataStore> appDataStoreProvider) {
    this.appDataStoreProvider = appDataStoreProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<AppDataStore> appDataStoreProvider) {
    return new HomeFragment_MembersInjector(appDataStoreProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    injectAppDataStore(instance, appDataStoreProvider.get());
  }

  public static void injectAppDataStore(HomeFragment instance, AppDataStore appDataStore) {
    // This is a direct field write, so the field cannot be private.
    instance.appDataStore = appDataStore;
  }
}
