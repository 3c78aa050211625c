/*
 * Builds a CalendarViewModel from a CalendarRepository and an AppDataStore, each drawn from its
 * own provider when get runs. The static newInstance lets callers that already hold both objects
 * skip the providers.
 */
package com.robot.aiya.ui.calendar;

import com.robot.aiya.data.AppDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CalendarViewModel_Factory implements Factory<CalendarViewModel> {
  private final Provider<CalendarRepository> repositoryProvider;

  private final Provider<AppDataStore> appDataStoreProvider;

  public CalendarViewModel_Factory(Provider<CalendarRepository> repositoryProvider,
      Provider<AppDataStore> appDataStoreProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appDataStoreProvider = appDataStoreProvider;
  }

  @Override
  public CalendarViewModel get() {
    // The providers are read in constructor-argument order, repository first. Both are fetched on
    // every call and nothing is cached.
    return newInstance(repositoryProvider.get(), appDataStoreProvider.get());
  }

  public static CalendarViewModel_Factory create(
      Provider<CalendarRepository> repositoryProvider,
      Provider<AppDataStore> appDataStoreProvider) {
    return new CalendarViewModel_Factory(repositoryProvider, appDataStoreProvider);
  }

  public static CalendarViewModel newInstance(CalendarRepository repository,
      AppDataStore appDataStore) {
    return new CalendarViewModel(repository, appDataStore);
  }
}
