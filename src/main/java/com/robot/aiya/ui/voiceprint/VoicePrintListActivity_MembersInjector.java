/*
 * Fills the dataStore field of a VoicePrintListActivity. injectMembers takes an AppDataStore from
 * the provider and passes it to injectDataStore, which assigns it to the field.
 */
package com.robot.aiya.ui.voiceprint;

import com.robot.aiya.data.AppDataStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoicePrintListActivity_MembersInjector implements MembersInjector<VoicePrintListActivity> {
  private final Provider<AppDataStore> dataStoreProvider;

  public VoicePrintListActivity_MembersInjector(Provider<AppDataStore> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface rather than the concrete class.
   */
  public static MembersInjector<VoicePrintListActivity> create(
      Provider<AppDataStore> dataStoreProvider) {
    return new VoicePrintListActivity_MembersInjector(dataStoreProvider);
  }

  @Override
  public void injectMembers(VoicePrintListActivity instance) {
    injectDataStore(instance, dataStoreProvider.get());
  }

  public static void injectDataStore(VoicePrintListActivity instance, AppDataStore dataStore) {
    // This is a direct field write, so dataStore cannot be private. The field stays null until
    // this method runs.
    instance.dataStore = dataStore;
  }
}
