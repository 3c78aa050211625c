/*
 * Supplies VoicePrintRepository objects to Dagger. get() pulls a NetworkRepository from the stored
 * provider on each call and passes it through newInstance to the constructor, so every call yields
 * a new repository.
 */
package com.robot.aiya.ui.voiceprint;

import com.robot.aiya.network.repository.NetworkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VoicePrintRepository_Factory implements Factory<VoicePrintRepository> {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  public VoicePrintRepository_Factory(Provider<NetworkRepository> networkRepositoryProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  @Override
  public VoicePrintRepository get() {
    // The provider is consulted at call time, not at construction, so NetworkRepository is not
    // created until a repository is requested.
    return newInstance(networkRepositoryProvider.get());
  }

  public static VoicePrintRepository_Factory create(
      Provider<NetworkRepository> networkRepositoryProvider) {
    return new VoicePrintRepository_Factory(networkRepositoryProvider);
  }

  /**
   * Static constructor shortcut for callers that already hold a NetworkRepository.
   */
  public static VoicePrintRepository newInstance(NetworkRepository networkRepository) {
    return new VoicePrintRepository(networkRepository);
  }
}
