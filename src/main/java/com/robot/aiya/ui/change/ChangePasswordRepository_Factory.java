/*
 * Builds ChangePasswordRepository objects for Dagger from one NetworkRepository provider. The
 * static create method wraps a provider in a factory. The static newInstance method builds a
 * repository straight from a NetworkRepository the caller already has.
 */
package com.robot.aiya.ui.change;

import com.robot.aiya.network.repository.NetworkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePasswordRepository_Factory implements Factory<ChangePasswordRepository> {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  public ChangePasswordRepository_Factory(Provider<NetworkRepository> networkRepositoryProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  @Override
  public ChangePasswordRepository get() {
    // The provider is asked on every call. Whether repositories share one NetworkRepository
    // therefore depends on how that provider is scoped, not on this factory.
    return newInstance(networkRepositoryProvider.get());
  }

  public static ChangePasswordRepository_Factory create(
      Provider<NetworkRepository> networkRepositoryProvider) {
    return new ChangePasswordRepository_Factory(networkRepositoryProvider);
  }

  public static ChangePasswordRepository newInstance(NetworkRepository networkRepository) {
    return new ChangePasswordRepository(networkRepository);
  }
}
