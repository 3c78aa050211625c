/*
 * Builds AddFamilyMemoryRepository objects for Dagger. get() pulls a NetworkRepository from the
 * stored provider at call time and passes it to newInstance, which runs the constructor, so each
 * get() returns a new repository. Whether the NetworkRepository is shared depends on the provider
 * given to create().
 */
package com.robot.aiya.ui.family.add;

import com.robot.aiya.network.repository.NetworkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddFamilyMemoryRepository_Factory implements Factory<AddFamilyMemoryRepository> {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  public AddFamilyMemoryRepository_Factory(
      Provider<NetworkRepository> networkRepositoryProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  @Override
  public AddFamilyMemoryRepository get() {
    return newInstance(networkRepositoryProvider.get());
  }

  public static AddFamilyMemoryRepository_Factory create(
      Provider<NetworkRepository> networkRepositoryProvider) {
    return new AddFamilyMemoryRepository_Factory(networkRepositoryProvider);
  }

  /**
   * Static, so code that already holds a NetworkRepository can build the repository without a
   * factory instance.
   */
  public static AddFamilyMemoryRepository newInstance(NetworkRepository networkRepository) {
    return new AddFamilyMemoryRepository(networkRepository);
  }
}
