/*
 * Supplies AppDataStore instances for dependency injection: get() takes a Gson from the held
 * provider on each call and passes it to the constructor, so every call builds a new store.
 */
package com.robot.aiya.data;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppDataStore_Factory implements Factory<AppDataStore> {
  private final Provider<Gson> gsonProvider;

  public AppDataStore_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AppDataStore get() {
    return newInstance(gsonProvider.get());
  }

  public static AppDataStore_Factory create(Provider<Gson> gsonProvider) {
    return new AppDataStore_Factory(gsonProvider);
  }

  public static AppDataStore newInstance(Gson gson) {
    return new AppDataStore(gson);
  }
}
