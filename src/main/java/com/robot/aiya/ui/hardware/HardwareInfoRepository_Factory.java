/*
 * Builds HardwareInfoRepository instances for Dagger from a NetworkRepository provider. Each get()
 * asks the provider for a dependency and forwards it to newInstance, so whether repositories share
 * one NetworkRepository depends on that provider's scope.
 */
package com.robot.aiya.ui.hardware;

import com.robot.aiya.network.repository.NetworkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HardwareInfoRepository_Factory implements Factory<HardwareInfoRepository> {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  public HardwareInfoRepository_Factory(Provider<NetworkRepository> networkRepositoryProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  @Override
  public HardwareInfoRepository get() {
    return newInstance(networkRepositoryProvider.get());
  }

  public static HardwareInfoRepository_Factory create(
      Provider<NetworkRepository> networkRepositoryProvider) {
    return new HardwareInfoRepository_Factory(networkRepositoryProvider);
  }

  /**
   * Static path for callers that already hold the NetworkRepository and need no provider.
   */
  public static HardwareInfoRepository newInstance(NetworkRepository networkRepository) {
    return new HardwareInfoRepository(networkRepository);
  }
}
