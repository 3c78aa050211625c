/*
 * Builds WorriesRepository instances for Dagger from a NetworkRepository provider. get asks that
 * provider on every call and forwards the result to newInstance, so whether repositories share one
 * network object depends on how the provider is scoped.
 */
package com.robot.aiya.ui.worries;

import com.robot.aiya.network.repository.NetworkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorriesRepository_Factory implements Factory<WorriesRepository> {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  public WorriesRepository_Factory(Provider<NetworkRepository> networkRepositoryProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  @Override
  public WorriesRepository get() {
    return newInstance(networkRepositoryProvider.get());
  }

  public static WorriesRepository_Factory create(
      Provider<NetworkRepository> networkRepositoryProvider) {
    return new WorriesRepository_Factory(networkRepositoryProvider);
  }

  public static WorriesRepository newInstance(NetworkRepository networkRepository) {
    return new WorriesRepository(networkRepository);
  }
}
