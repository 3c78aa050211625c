/*
 * Builds DigitalCycleRepository objects for Dagger from a stored NetworkRepository provider. Each
 * get() pulls a NetworkRepository from that provider and passes it to newInstance, so every call
 * produces a new repository.
 */
package com.robot.aiya.ui.digitalcycle;

import com.robot.aiya.network.repository.NetworkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DigitalCycleRepository_Factory implements Factory<DigitalCycleRepository> {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  public DigitalCycleRepository_Factory(Provider<NetworkRepository> networkRepositoryProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  @Override
  public DigitalCycleRepository get() {
    return newInstance(networkRepositoryProvider.get());
  }

  public static DigitalCycleRepository_Factory create(
      Provider<NetworkRepository> networkRepositoryProvider) {
    return new DigitalCycleRepository_Factory(networkRepositoryProvider);
  }

  /**
   * Static route for callers that already have a NetworkRepository and need no factory.
   */
  public static DigitalCycleRepository newInstance(NetworkRepository networkRepository) {
    return new DigitalCycleRepository(networkRepository);
  }
}
