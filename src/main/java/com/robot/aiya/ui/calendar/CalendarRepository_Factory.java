/*
 * Builds a CalendarRepository for Dagger from a NetworkRepository obtained through the held
 * provider. The chain therefore runs from ApiService to NetworkRepository to CalendarRepository.
 */
package com.robot.aiya.ui.calendar;

import com.robot.aiya.network.repository.NetworkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CalendarRepository_Factory implements Factory<CalendarRepository> {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  public CalendarRepository_Factory(Provider<NetworkRepository> networkRepositoryProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  @Override
  public CalendarRepository get() {
    // The provider is queried only when get runs, not at construction, so the NetworkRepository is
    // resolved late.
    return newInstance(networkRepositoryProvider.get());
  }

  public static CalendarRepository_Factory create(
      Provider<NetworkRepository> networkRepositoryProvider) {
    return new CalendarRepository_Factory(networkRepositoryProvider);
  }

  public static CalendarRepository newInstance(NetworkRepository networkRepository) {
    return new CalendarRepository(networkRepository);
  }
}
