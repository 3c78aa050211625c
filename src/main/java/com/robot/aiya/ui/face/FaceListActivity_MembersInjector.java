/*
 * Fills FaceListActivity's dataStore field. injectMembers pulls one AppDataStore from the stored
 * provider and passes it to the static injectDataStore, which does the actual assignment.
 */
package com.robot.aiya.ui.face;

import com.robot.aiya.data.AppDataStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FaceListActivity_MembersInjector implements MembersInjector<FaceListActivity> {
  private final Provider<AppDataStore> dataStoreProvider;

  public FaceListActivity_MembersInjector(Provider<AppDataStore> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  public static MembersInjector<FaceListActivity> create(
      Provider<AppDataStore> dataStoreProvider) {
    return new FaceListActivity_MembersInjector(dataStoreProvider);
  }

  @Override
  public void injectMembers(FaceListActivity instance) {
    injectDataStore(instance, dataStoreProvider.get());
  }

  /**
   * Writes the field directly, so dataStore cannot be private. Callers that already hold a store
   * can use this without a provider.
   */
  public static void injectDataStore(FaceListActivity instance, AppDataStore dataStore) {
    instance.dataStore = dataStore;
  }
}
