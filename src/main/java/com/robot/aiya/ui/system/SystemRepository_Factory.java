/*
 * Supplies SystemRepository instances to Dagger, each built around a NetworkRepository. The
 * NetworkRepository is fetched from the stored provider at get() time, not when the factory is
 * made.
 */
package com.robot.aiya.ui.system;

import com.robot.aiya.network.repository.NetworkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SystemRepository_Factory implements Factory<SystemRepository> {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  public SystemRepository_Factory(Provider<NetworkRepository> networkRepositoryProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  @Override
  public SystemRepository get() {
    return newInstance(networkRepositoryProvider.get());
  }

  /**
   * Only wraps the provider; nothing is resolved until get() is called.
   */
  public static SystemRepository_Factory create(
      Provider<NetworkRepository> networkRepositoryProvider) {
    return new SystemRepository_Factory(networkRepositoryProvider);
  }

  /**
   * get() also builds its result through this method, so this is the one place that calls the
   * constructor.
   */
  public static SystemRepository newInstance(NetworkRepository networkRepository) {
    return new SystemRepository(networkRepository);
  }
}
