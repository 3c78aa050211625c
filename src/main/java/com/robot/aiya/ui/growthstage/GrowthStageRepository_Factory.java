/*
 * Builds GrowthStageRepository objects for Dagger. get() takes a NetworkRepository from the stored
 * provider at call time and passes it to newInstance, so every call constructs a new repository.
 * Whether calls share one NetworkRepository depends on the provider passed to create().
 */
package com.robot.aiya.ui.growthstage;

import com.robot.aiya.network.repository.NetworkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GrowthStageRepository_Factory implements Factory<GrowthStageRepository> {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  public GrowthStageRepository_Factory(Provider<NetworkRepository> networkRepositoryProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  @Override
  public GrowthStageRepository get() {
    return newInstance(networkRepositoryProvider.get());
  }

  public static GrowthStageRepository_Factory create(
      Provider<NetworkRepository> networkRepositoryProvider) {
    return new GrowthStageRepository_Factory(networkRepositoryProvider);
  }

  /**
   * Static, so a GrowthStageRepository can be built directly from a NetworkRepository without a
   * factory.
   */
  public static GrowthStageRepository newInstance(NetworkRepository networkRepository) {
    return new GrowthStageRepository(networkRepository);
  }
}
