/*
 * Fills the appDataStore field of a SoundActivity that already exists. injectMembers pulls one
 * AppDataStore from the held provider and passes it to the static setter, which assigns the field
 * directly.
 */
package com.robot.aiya.ui.sound;

import com.robot.aiya.data.AppDataStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SoundActivity_MembersInjector implements MembersInjector<SoundActivity> {
  private final Provider<AppDataStore> appDataStoreProvider;

  public SoundActivity_MembersInjector(Provider<AppDataStore> appDataStoreProvider) {
    this.appDataStoreProvider = appDataStoreProvider;
  }

  public static MembersInjector<SoundActivity> create(
      Provider<AppDataStore> appDataStoreProvider) {
    return new SoundActivity_MembersInjector(appDataStoreProvider);
  }

  @Override
  public void injectMembers(SoundActivity instance) {
    // The provider is asked on every call; sharing of the store depends on its scope.
    injectAppDataStore(instance, appDataStoreProvider.get());
  }

  public static void injectAppDataStore(SoundActivity instance, AppDataStore appDataStore) {
    // Plain assignment with no check; a null argument leaves the field null.
    instance.appDataStore = appDataStore;
  }
}
