/*
 * Builds FamilyMemoryListRepository objects. On every get, the stored NetworkRepository provider
 * supplies a dependency, and newInstance passes it to the constructor. The factory holds only the
 * provider, so any reuse of instances comes from the provider's own scoping.
 */
package com.robot.aiya.ui.family;

import com.robot.aiya.network.repository.NetworkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FamilyMemoryListRepository_Factory implements Factory<FamilyMemoryListRepository> {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  public FamilyMemoryListRepository_Factory(
      Provider<NetworkRepository> networkRepositoryProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  @Override
  public FamilyMemoryListRepository get() {
    return newInstance(networkRepositoryProvider.get());
  }

  public static FamilyMemoryListRepository_Factory create(
      Provider<NetworkRepository> networkRepositoryProvider) {
    return new FamilyMemoryListRepository_Factory(networkRepositoryProvider);
  }

  /**
   * Static entry point for building the repository from a NetworkRepository already in hand,
   * skipping the provider.
   */
  public static FamilyMemoryListRepository newInstance(NetworkRepository networkRepository) {
    return new FamilyMemoryListRepository(networkRepository);
  }
}
