/*
 * Writes an AppDataStore into a PersonalityActivity's appDataStore field. injectMembers reads the
 * provider kept by create or the constructor at injection time. It passes the value to the static
 * injectAppDataStore, which does the write and can also be called on its own.
 */
package com.robot.aiya.ui.personality;

import com.robot.aiya.data.AppDataStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalityActivity_MembersInjector implements MembersInjector<PersonalityActivity> {
  private final Provider<AppDataStore> appDataStoreProvider;

  public PersonalityActivity_MembersInjector(Provider<AppDataStore> appDataStoreProvider) {
    this.appDataStoreProvider = appDataStoreProvider;
  }

  public static MembersInjector<PersonalityActivity> create(
      Provider<AppDataStore> appDataStoreProvider) {
    return new PersonalityActivity_MembersInjector(appDataStoreProvider);
  }

  @Override
  public void injectMembers(PersonalityActivity instance) {
    // The provider is read on each injection; this class caches nothing.
    injectAppDataStore(instance, appDataStoreProvider.get());
  }

  public static void injectAppDataStore(PersonalityActivity instance, AppDataStore appDataStore) {
    instance.appDataStore = appDataStore;
  }
}
