/*
 * Fills the dataStore field of VoiceCloningListActivity after the activity has been constructed.
 * injectMembers takes an AppDataStore from the provider and writes it through the static
 * injectDataStore.
 */
package com.robot.aiya.ui.cloning;

import com.robot.aiya.data.AppDataStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoiceCloningListActivity_MembersInjector implements MembersInjector<VoiceCloningListActivity> {
  private final Provider<AppDataStore> dataStoreProvider;

  public VoiceCloningListActivity_MembersInjector(Provider<AppDataStore> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  public static MembersInjector<VoiceCloningListActivity> create(
      Provider<AppDataStore> dataStoreProvider) {
    return new VoiceCloningListActivity_MembersInjector(dataStoreProvider);
  }

  @Override
  public void injectMembers(VoiceCloningListActivity instance) {
    injectDataStore(instance, dataStoreProvider.get());
  }

  public static void injectDataStore(VoiceCloningListActivity instance, AppDataStore dataStore) {
    // This is a plain field assignment, so dataStore keeps its default value until injectMembers
    // or this method has run on the instance.
    instance.dataStore = dataStore;
  }
}
