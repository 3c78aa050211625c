/*
 * Fills GuideSecondFragment's AppDataStore field for Dagger. Each injectMembers call takes one
 * AppDataStore from the provider and writes it through the static injectAppDataStore. A component
 * that already holds a value can also call that static method directly.
 */
package com.robot.aiya.ui.guide.fragment;

import com.robot.aiya.data.AppDataStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GuideSecondFragment_MembersInjector implements MembersInjector<GuideSecondFragment> {
  private final Provider<AppDataStore> appDataStoreProvider;

  public GuideSecondFragment_MembersInjector(
      Provider<AppDataStore> appDataStoreProvider) {
    this.appDataStoreProvider = appDataStoreProvider;
  }

  public static MembersInjector<GuideSecondFragment> create(
      Provider<AppDataStore> appDataStoreProvider) {
    return new GuideSecondFragment_MembersInjector(appDataStoreProvider);
  }

  @Override
  public void injectMembers(GuideSecondFragment instance) {
    injectAppDataStore(instance, appDataStoreProvider.get());
  }

  public static void injectAppDataStore(GuideSecondFragment instance, AppDataStore appDataStore) {
    // This is a direct field write, so the field cannot be private and stays unset until injection
    // runs.
    instance.appDataStore = appDataStore;
  }
}
