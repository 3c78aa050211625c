/*
 * Fills the appDataStore field of an already-constructed DigitalCycleListActivity. The value comes
 * from an AppDataStore provider kept since construction.
 */
package com.robot.aiya.ui.digitalcycle;

import com.robot.aiya.data.AppDataStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DigitalCycleListActivity_MembersInjector implements MembersInjector<DigitalCycleListActivity> {
  private final Provider<AppDataStore> appDataStoreProvider;

  public DigitalCycleListActivity_MembersInjector(Provider<AppDataStore> appDataStoreProvider) {
    this.appDataStoreProvider = appDataStoreProvider;
  }

  @Override
  public void injectMembers(DigitalCycleListActivity instance) {
    // The provider is queried again on every injectMembers call rather than cached here.
    injectAppDataStore(instance, appDataStoreProvider.get());
  }

  public static MembersInjector<DigitalCycleListActivity> create(
      Provider<AppDataStore> appDataStoreProvider) {
    return new DigitalCycleListActivity_MembersInjector(appDataStoreProvider);
  }

  /**
   * Assigns the field directly, so it cannot be private and must be visible from this package.
   * Being static, it works without an injector instance.
   */
  public static void injectAppDataStore(DigitalCycleListActivity instance,
      AppDataStore appDataStore) {
    instance.appDataStore = appDataStore;
  }
}
