/*
 * Fills the appDataStore field of a MainActivity. injectMembers takes a value from the held
 * provider and passes it to injectAppDataStore, which assigns the field. This happens on an
 * existing instance, not through its constructor.
 */
package com.robot.aiya.ui.main;

import com.robot.aiya.data.AppDataStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<AppDataStore> appDataStoreProvider;

  public MainActivity_MembersInjector(Provider<AppDataStore> appDataStoreProvider) {
    this.appDataStoreProvider = appDataStoreProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<AppDataStore> appDataStoreProvider) {
    return new MainActivity_MembersInjector(appDataStoreProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectAppDataStore(instance, appDataStoreProvider.get());
  }

  public static void injectAppDataStore(MainActivity instance, AppDataStore appDataStore) {
    // The field is written directly, so it must stay visible to this package.
    instance.appDataStore = appDataStore;
  }
}
