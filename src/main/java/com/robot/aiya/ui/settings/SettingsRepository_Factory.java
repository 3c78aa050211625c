/*
 * Builds SettingsRepository objects from a NetworkRepository provider. get resolves the provider
 * on every call and delegates to newInstance, which only calls the constructor. create wraps a
 * provider in a new factory.
 */
package com.robot.aiya.ui.settings;

import com.robot.aiya.network.repository.NetworkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsRepository_Factory implements Factory<SettingsRepository> {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  public SettingsRepository_Factory(Provider<NetworkRepository> networkRepositoryProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  @Override
  public SettingsRepository get() {
    // A new repository is built per get; sharing depends on the provider's scope, not on this
    // class.
    return newInstance(networkRepositoryProvider.get());
  }

  public static SettingsRepository_Factory create(
      Provider<NetworkRepository> networkRepositoryProvider) {
    return new SettingsRepository_Factory(networkRepositoryProvider);
  }

  /**
   * Lets callers that already hold a NetworkRepository build the repository without a provider.
   */
  public static SettingsRepository newInstance(NetworkRepository networkRepository) {
    return new SettingsRepository(networkRepository);
  }
}
