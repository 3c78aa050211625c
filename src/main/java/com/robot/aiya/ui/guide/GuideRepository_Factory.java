/*
 * Builds GuideRepository instances for Dagger from a NetworkRepository provider. Each get() asks
 * the provider for a dependency and passes it to newInstance, so whether repositories share one
 * NetworkRepository depends on that provider's scope.
 */
package com.robot.aiya.ui.guide;

import com.robot.aiya.network.repository.NetworkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GuideRepository_Factory implements Factory<GuideRepository> {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  public GuideRepository_Factory(Provider<NetworkRepository> networkRepositoryProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  @Override
  public GuideRepository get() {
    return newInstance(networkRepositoryProvider.get());
  }

  public static GuideRepository_Factory create(
      Provider<NetworkRepository> networkRepositoryProvider) {
    return new GuideRepository_Factory(networkRepositoryProvider);
  }

  /**
   * Static path for callers that already hold the NetworkRepository and need no provider.
   */
  public static GuideRepository newInstance(NetworkRepository networkRepository) {
    return new GuideRepository(networkRepository);
  }
}
