/*
 * Supplies UpdateRepository instances to Dagger, each built around a NetworkRepository. The
 * NetworkRepository is fetched from the stored provider at get() time, not when the factory is
 * made.
 */
package com.robot.aiya.ui.update;

import com.robot.aiya.network.repository.NetworkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateRepository_Factory implements Factory<UpdateRepository> {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  public UpdateRepository_Factory(Provider<NetworkRepository> networkRepositoryProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  @Override
  public UpdateRepository get() {
    return newInstance(networkRepositoryProvider.get());
  }

  /**
   * Only wraps the provider; nothing is resolved until get() is called.
   */
  public static UpdateRepository_Factory create(
      Provider<NetworkRepository> networkRepositoryProvider) {
    return new UpdateRepository_Factory(networkRepositoryProvider);
  }

  /**
   * get() also builds its result through this method, so this is the one place that calls the
   * constructor.
   */
  public static UpdateRepository newInstance(NetworkRepository networkRepository) {
    return new UpdateRepository(networkRepository);
  }
}
