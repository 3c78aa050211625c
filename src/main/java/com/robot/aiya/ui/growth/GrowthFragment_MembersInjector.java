/*
 * Fills GrowthFragment's appDataStore field. injectMembers fetches an AppDataStore from the stored
 * provider and passes it to the static injectAppDataStore, which assigns the field directly.
 * Because of this, the field must stay visible to this package, and it holds no injected value
 * until injectMembers has run on the instance.
 */
package com.robot.aiya.ui.growth;

import com.robot.aiya.data.AppDataStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GrowthFragment_MembersInjector implements MembersInjector<GrowthFragment> {
  private final Provider<AppDataStore> appDataStoreProvider;

  public GrowthFragment_MembersInjector(Provider<AppDataStore> appDataStoreProvider) {
    this.appDataStoreProvider = appDataStoreProvider;
  }

  public static MembersInjector<GrowthFragment> create(
      Provider<AppDataStore> appDataStoreProvider) {
    return new GrowthFragment_MembersInjector(appDataStoreProvider);
  }

  @Override
  public void injectMembers(GrowthFragment instance) {
    injectAppDataStore(instance, appDataStoreProvider.get());
  }

  /**
   * A plain field write with no null check, so whatever appDataStore is passed is stored as is.
   */
  public static void injectAppDataStore(GrowthFragment instance, AppDataStore appDataStore) {
    instance.appDataStore = appDataStore;
  }
}
