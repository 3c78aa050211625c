/*
 * Builds GrowthRepository objects for Dagger. get() obtains a NetworkRepository from the stored
 * provider on each call and passes it to newInstance, so every call constructs a new
 * GrowthRepository around that dependency.
 */
package com.robot.aiya.ui.growth;

import com.robot.aiya.network.repository.NetworkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GrowthRepository_Factory implements Factory<GrowthRepository> {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  public GrowthRepository_Factory(Provider<NetworkRepository> networkRepositoryProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  @Override
  public GrowthRepository get() {
    return newInstance(networkRepositoryProvider.get());
  }

  public static GrowthRepository_Factory create(
      Provider<NetworkRepository> networkRepositoryProvider) {
    return new GrowthRepository_Factory(networkRepositoryProvider);
  }

  /**
   * Static entry for callers that already have a NetworkRepository and need no provider.
   */
  public static GrowthRepository newInstance(NetworkRepository networkRepository) {
    return new GrowthRepository(networkRepository);
  }
}
