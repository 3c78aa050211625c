/*
 * Builds VoiceRepository objects for Dagger. get() asks the held provider for a NetworkRepository
 * and passes it to newInstance, which calls the constructor, so each get() call returns a new
 * repository.
 */
package com.robot.aiya.ui.voice;

import com.robot.aiya.network.repository.NetworkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VoiceRepository_Factory implements Factory<VoiceRepository> {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  public VoiceRepository_Factory(Provider<NetworkRepository> networkRepositoryProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  @Override
  public VoiceRepository get() {
    return newInstance(networkRepositoryProvider.get());
  }

  public static VoiceRepository_Factory create(
      Provider<NetworkRepository> networkRepositoryProvider) {
    return new VoiceRepository_Factory(networkRepositoryProvider);
  }

  /**
   * Static path that skips providers, for callers that already hold a NetworkRepository.
   */
  public static VoiceRepository newInstance(NetworkRepository networkRepository) {
    return new VoiceRepository(networkRepository);
  }
}
