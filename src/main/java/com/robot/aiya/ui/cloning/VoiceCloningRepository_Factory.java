/*
 * Builds VoiceCloningRepository objects for Dagger from a NetworkRepository provider. The create
 * method wraps a provider in a factory, and newInstance builds a repository from a
 * NetworkRepository the caller already has.
 */
package com.robot.aiya.ui.cloning;

import com.robot.aiya.network.repository.NetworkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VoiceCloningRepository_Factory implements Factory<VoiceCloningRepository> {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  public VoiceCloningRepository_Factory(Provider<NetworkRepository> networkRepositoryProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  @Override
  public VoiceCloningRepository get() {
    // The provider is read on every call. Whether repositories share one NetworkRepository depends
    // on how that provider is scoped, not on this factory.
    return newInstance(networkRepositoryProvider.get());
  }

  public static VoiceCloningRepository_Factory create(
      Provider<NetworkRepository> networkRepositoryProvider) {
    return new VoiceCloningRepository_Factory(networkRepositoryProvider);
  }

  public static VoiceCloningRepository newInstance(NetworkRepository networkRepository) {
    return new VoiceCloningRepository(networkRepository);
  }
}
