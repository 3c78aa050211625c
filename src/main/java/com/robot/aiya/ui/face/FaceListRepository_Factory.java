/*
 * Builds FaceListRepository objects. get asks the NetworkRepository provider for a dependency on
 * every call and hands it to newInstance, which runs the constructor. This factory caches nothing,
 * so whether instances repeat depends on the provider.
 */
package com.robot.aiya.ui.face;

import com.robot.aiya.network.repository.NetworkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FaceListRepository_Factory implements Factory<FaceListRepository> {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  public FaceListRepository_Factory(Provider<NetworkRepository> networkRepositoryProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  @Override
  public FaceListRepository get() {
    return newInstance(networkRepositoryProvider.get());
  }

  public static FaceListRepository_Factory create(
      Provider<NetworkRepository> networkRepositoryProvider) {
    return new FaceListRepository_Factory(networkRepositoryProvider);
  }

  /**
   * Static so code that already has a NetworkRepository can build the repository without going
   * through a provider.
   */
  public static FaceListRepository newInstance(NetworkRepository networkRepository) {
    return new FaceListRepository(networkRepository);
  }
}
