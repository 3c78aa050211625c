/*
 * Builds IntegralRepository objects for Dagger. Each get call pulls a NetworkRepository from the
 * held provider and passes it to newInstance, which calls the constructor; create wraps a provider
 * in a new factory.
 */
package com.robot.aiya.ui.integral;

import com.robot.aiya.network.repository.NetworkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntegralRepository_Factory implements Factory<IntegralRepository> {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  public IntegralRepository_Factory(Provider<NetworkRepository> networkRepositoryProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  @Override
  public IntegralRepository get() {
    // The provider is asked again on every call, so whether repositories share one
    // NetworkRepository depends on that provider's scope.
    return newInstance(networkRepositoryProvider.get());
  }

  public static IntegralRepository_Factory create(
      Provider<NetworkRepository> networkRepositoryProvider) {
    return new IntegralRepository_Factory(networkRepositoryProvider);
  }

  public static IntegralRepository newInstance(NetworkRepository networkRepository) {
    return new IntegralRepository(networkRepository);
  }
}
