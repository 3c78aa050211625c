/*
 * Builds HomeRepository instances for Dagger from a NetworkRepository provider. Each get() asks
 * the provider for a dependency and forwards it to newInstance, so sharing of one
 * NetworkRepository depends on that provider's scope.
 */
package com.robot.aiya.ui.home;

import com.robot.aiya.network.repository.NetworkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeRepository_Factory implements Factory<HomeRepository> {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  public HomeRepository_Factory(Provider<NetworkRepository> networkRepositoryProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  @Override
  public HomeRepository get() {
    return newInstance(networkRepositoryProvider.get());
  }

  public static HomeRepository_Factory create(
      Provider<NetworkRepository> networkRepositoryProvider) {
    return new HomeRepository_Factory(networkRepositoryProvider);
  }

  /**
   * Static path for callers that already hold the NetworkRepository.
   */
  public static HomeRepository newInstance(NetworkRepository networkRepository) {
    return new HomeRepository(networkRepository);
  }
}
