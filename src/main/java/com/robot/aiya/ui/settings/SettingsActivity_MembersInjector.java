/*
 * Fills the appDataStore field of a SettingsActivity that already exists. injectMembers pulls one
 * AppDataStore from the held provider and passes it to the static setter, which assigns the field
 * directly.
 */
package com.robot.aiya.ui.settings;

import com.robot.aiya.data.AppDataStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<AppDataStore> appDataStoreProvider;

  public SettingsActivity_MembersInjector(Provider<AppDataStore> appDataStoreProvider) {
    this.appDataStoreProvider = appDataStoreProvider;
  }

  public static MembersInjector<SettingsActivity> create(
      Provider<AppDataStore> appDataStoreProvider) {
    return new SettingsActivity_MembersInjector(appDataStoreProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // Each call asks the provider again, so whether activities share one store depends on how that
    // provider is scoped.
    injectAppDataStore(instance, appDataStoreProvider.get());
  }

  /**
   * Assigns without any check, so a null argument leaves the field null.
   */
  public static void injectAppDataStore(SettingsActivity instance, AppDataStore appDataStore) {
    instance.appDataStore = appDataStore;
  }
}
