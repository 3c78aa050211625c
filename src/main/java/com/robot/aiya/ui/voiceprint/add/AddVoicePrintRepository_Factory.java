/*
 * Produces AddVoicePrintRepository objects for Dagger. get() takes a NetworkRepository from the
 * provider each time and gives it to newInstance, which calls the constructor, so repeated get()
 * calls return distinct repositories.
 */
package com.robot.aiya.ui.voiceprint.add;

import com.robot.aiya.network.repository.NetworkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddVoicePrintRepository_Factory implements Factory<AddVoicePrintRepository> {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  public AddVoicePrintRepository_Factory(Provider<NetworkRepository> networkRepositoryProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  @Override
  public AddVoicePrintRepository get() {
    // NetworkRepository is resolved only when get() runs, not when the factory is built.
    return newInstance(networkRepositoryProvider.get());
  }

  public static AddVoicePrintRepository_Factory create(
      Provider<NetworkRepository> networkRepositoryProvider) {
    return new AddVoicePrintRepository_Factory(networkRepositoryProvider);
  }

  /**
   * Static path that builds the repository directly from an existing NetworkRepository, skipping
   * providers.
   */
  public static AddVoicePrintRepository newInstance(NetworkRepository networkRepository) {
    return new AddVoicePrintRepository(networkRepository);
  }
}
