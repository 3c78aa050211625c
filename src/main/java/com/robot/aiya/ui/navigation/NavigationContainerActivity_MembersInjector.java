/*
 * Writes an AppDataStore into a NavigationContainerActivity's dataStore field. injectMembers reads
 * the provider kept by create or the constructor at injection time. It passes the value to the
 * static injectDataStore, which does the write and can also be called on its own.
 */
package com.robot.aiya.ui.navigation;

import com.robot.aiya.data.AppDataStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigationContainerActivity_MembersInjector implements MembersInjector<NavigationContainerActivity> {
  private final Provider<AppDataStore> dataStoreProvider;

  public NavigationContainerActivity_MembersInjector(Provider<AppDataStore> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  public static MembersInjector<NavigationContainerActivity> create(
      Provider<AppDataStore> dataStoreProvider) {
    return new NavigationContainerActivity_MembersInjector(dataStoreProvider);
  }

  @Override
  public void injectMembers(NavigationContainerActivity instance) {
    // The provider is read anew on each injection; nothing is cached here.
    injectDataStore(instance, dataStoreProvider.get());
  }

  public static void injectDataStore(NavigationContainerActivity instance,
      AppDataStore dataStore) {
    instance.dataStore = dataStore;
  }
}
