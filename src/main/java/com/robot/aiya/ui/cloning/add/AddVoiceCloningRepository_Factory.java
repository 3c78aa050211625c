/*
 * Builds AddVoiceCloningRepository objects for Dagger from a provider of NetworkRepository. The
 * provider is stored once at construction, and each get() call asks it for a NetworkRepository and
 * passes that to newInstance, so every call yields a new repository.
 */
package com.robot.aiya.ui.cloning.add;

import com.robot.aiya.network.repository.NetworkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddVoiceCloningRepository_Factory implements Factory<AddVoiceCloningRepository> {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  public AddVoiceCloningRepository_Factory(
      Provider<NetworkRepository> networkRepositoryProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  @Override
  public AddVoiceCloningRepository get() {
    return newInstance(networkRepositoryProvider.get());
  }

  public static AddVoiceCloningRepository_Factory create(
      Provider<NetworkRepository> networkRepositoryProvider) {
    return new AddVoiceCloningRepository_Factory(networkRepositoryProvider);
  }

  /**
   * Static path for callers that already hold a NetworkRepository and need no provider or factory
   * object.
   */
  public static AddVoiceCloningRepository newInstance(NetworkRepository networkRepository) {
    return new AddVoiceCloningRepository(networkRepository);
  }
}
