/*
 * Injects GrowthStageSelectActivity's appDataStore field. injectMembers fetches an AppDataStore
 * from the provider and delegates to the static injectAppDataStore, which assigns the field
 * directly. The field therefore has to remain reachable from this package, and it holds no
 * injected value until injectMembers has been called on the activity.
 */
package com.robot.aiya.ui.growthstage;

import com.robot.aiya.data.AppDataStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GrowthStageSelectActivity_MembersInjector implements MembersInjector<GrowthStageSelectActivity> {
  private final Provider<AppDataStore> appDataStoreProvider;

  public GrowthStageSelectActivity_MembersInjector(Provider<AppDataStore> appDataStoreProvider) {
    this.appDataStoreProvider = appDataStoreProvider;
  }

  public static MembersInjector<GrowthStageSelectActivity> create(
      Provider<AppDataStore> appDataStoreProvider) {
    return new GrowthStageSelectActivity_MembersInjector(appDataStoreProvider);
  }

  @Override
  public void injectMembers(GrowthStageSelectActivity instance) {
    injectAppDataStore(instance, appDataStoreProvider.get());
  }

  /**
   * Does no null check, so the value passed in is stored unchanged.
   */
  public static void injectAppDataStore(GrowthStageSelectActivity instance,
      AppDataStore appDataStore) {
    instance.appDataStore = appDataStore;
  }
}
