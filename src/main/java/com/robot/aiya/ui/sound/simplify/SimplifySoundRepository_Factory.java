/*
 * Builds SimplifySoundRepository objects from a NetworkRepository provider. get resolves the
 * provider on every call and delegates to newInstance, which only calls the constructor. create
 * wraps a provider in a new factory.
 */
package com.robot.aiya.ui.sound.simplify;

import com.robot.aiya.network.repository.NetworkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SimplifySoundRepository_Factory implements Factory<SimplifySoundRepository> {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  public SimplifySoundRepository_Factory(Provider<NetworkRepository> networkRepositoryProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  @Override
  public SimplifySoundRepository get() {
    // Each get builds a new repository; whether the network repository is shared depends on the
    // provider's scope.
    return newInstance(networkRepositoryProvider.get());
  }

  public static SimplifySoundRepository_Factory create(
      Provider<NetworkRepository> networkRepositoryProvider) {
    return new SimplifySoundRepository_Factory(networkRepositoryProvider);
  }

  /**
   * Lets callers that already hold a NetworkRepository build the repository without a provider.
   */
  public static SimplifySoundRepository newInstance(NetworkRepository networkRepository) {
    return new SimplifySoundRepository(networkRepository);
  }
}
