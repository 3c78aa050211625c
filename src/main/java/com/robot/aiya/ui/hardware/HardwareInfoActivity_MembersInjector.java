/*
 * Fills HardwareInfoActivity's AppDataStore field for Dagger. Each injectMembers call takes one
 * AppDataStore from the provider and hands it to the static injectAppDataStore. A component that
 * already holds the value can call that static method directly.
 */
package com.robot.aiya.ui.hardware;

import com.robot.aiya.data.AppDataStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HardwareInfoActivity_MembersInjector implements MembersInjector<HardwareInfoActivity> {
  private final Provider<AppDataStore> appDataStoreProvider;

  public HardwareInfoActivity_MembersInjector(Provider<AppDataStore> appDataStoreProvider) {
    this.appDataStoreProvider = appDataStoreProvider;
  }

  public static MembersInjector<HardwareInfoActivity> create(
      Provider<AppDataStore> appDataStoreProvider) {
    return new HardwareInfoActivity_MembersInjector(appDataStoreProvider);
  }

  @Override
  public void injectMembers(HardwareInfoActivity instance) {
    injectAppDataStore(instance, appDataStoreProvider.get());
  }

  public static void injectAppDataStore(HardwareInfoActivity instance,
      AppDataStore appDataStore) {
    // This is a plain field assignment, so the field must not be private and is only set once
    // injection runs.
    instance.appDataStore = appDataStore;
  }
}
