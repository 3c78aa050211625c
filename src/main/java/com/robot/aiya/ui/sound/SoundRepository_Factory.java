/*
 * Builds SoundRepository objects from a NetworkRepository provider. get resolves the provider on
 * every call and delegates to newInstance, which only calls the constructor. create wraps a
 * provider in a new factory.
 */
package com.robot.aiya.ui.sound;

import com.robot.aiya.network.repository.NetworkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SoundRepository_Factory implements Factory<SoundRepository> {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  public SoundRepository_Factory(Provider<NetworkRepository> networkRepositoryProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  @Override
  public SoundRepository get() {
    // A new repository is built per get; whether the network repository is shared depends on the
    // provider.
    return newInstance(networkRepositoryProvider.get());
  }

  public static SoundRepository_Factory create(
      Provider<NetworkRepository> networkRepositoryProvider) {
    return new SoundRepository_Factory(networkRepositoryProvider);
  }

  /**
   * Lets callers that already hold a NetworkRepository build the repository without a provider.
   */
  public static SoundRepository newInstance(NetworkRepository networkRepository) {
    return new SoundRepository(networkRepository);
  }
}
