/*
 * Sets the dataStore field of a MineFragment. injectMembers fetches an AppDataStore from the
 * stored provider and passes it to injectDataStore, which assigns the field on an instance that
 * already exists.
 */
package com.robot.aiya.ui.mine;

import com.robot.aiya.data.AppDataStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
  private final Provider<AppDataStore> dataStoreProvider;

  public MineFragment_MembersInjector(Provider<AppDataStore> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  public static MembersInjector<MineFragment> create(Provider<AppDataStore> dataStoreProvider) {
    return new MineFragment_MembersInjector(dataStoreProvider);
  }

  @Override
  public void injectMembers(MineFragment instance) {
    injectDataStore(instance, dataStoreProvider.get());
  }

  public static void injectDataStore(MineFragment instance, AppDataStore dataStore) {
    // Direct assignment means dataStore must remain accessible from this package.
    instance.dataStore = dataStore;
  }
}
