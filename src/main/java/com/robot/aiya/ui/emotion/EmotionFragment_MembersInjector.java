/*
 * Sets the dataStore field of an existing EmotionFragment from an AppDataStore provider held since
 * construction.
 */
package com.robot.aiya.ui.emotion;

import com.robot.aiya.data.AppDataStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmotionFragment_MembersInjector implements MembersInjector<EmotionFragment> {
  private final Provider<AppDataStore> dataStoreProvider;

  public EmotionFragment_MembersInjector(Provider<AppDataStore> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public void injectMembers(EmotionFragment instance) {
    // A fresh provider lookup happens on every injectMembers call.
    injectDataStore(instance, dataStoreProvider.get());
  }

  public static MembersInjector<EmotionFragment> create(Provider<AppDataStore> dataStoreProvider) {
    return new EmotionFragment_MembersInjector(dataStoreProvider);
  }

  /**
   * Writes the field directly, so dataStore must be non-private and reachable from this package.
   * Static, so no injector instance is needed.
   */
  public static void injectDataStore(EmotionFragment instance, AppDataStore dataStore) {
    instance.dataStore = dataStore;
  }
}
