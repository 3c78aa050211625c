/*
 * Fills the appDataStore field of a RobotListActivity. The injectMembers method takes one
 * AppDataStore from the provider and passes it to the static injectAppDataStore, which writes the
 * field directly. The field must therefore stay visible within this package.
 */
package com.robot.aiya.ui.robot;

import com.robot.aiya.data.AppDataStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RobotListActivity_MembersInjector implements MembersInjector<RobotListActivity> {
  private final Provider<AppDataStore> appDataStoreProvider;

  public RobotListActivity_MembersInjector(Provider<AppDataStore> appDataStoreProvider) {
    this.appDataStoreProvider = appDataStoreProvider;
  }

  public static MembersInjector<RobotListActivity> create(
      Provider<AppDataStore> appDataStoreProvider) {
    return new RobotListActivity_MembersInjector(appDataStoreProvider);
  }

  @Override
  public void injectMembers(RobotListActivity instance) {
    injectAppDataStore(instance, appDataStoreProvider.get());
  }

  public static void injectAppDataStore(RobotListActivity instance, AppDataStore appDataStore) {
    // This is a plain assignment, so any earlier value is replaced and a null argument is stored
    // as given.
    instance.appDataStore = appDataStore;
  }
}
