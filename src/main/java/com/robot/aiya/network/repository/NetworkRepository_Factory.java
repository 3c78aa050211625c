/*
 * Builds a NetworkRepository for Dagger by asking the held provider for an ApiService and passing
 * it to the repository constructor.
 */
package com.robot.aiya.network.repository;

import com.robot.aiya.network.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkRepository_Factory implements Factory<NetworkRepository> {
  private final Provider<ApiService> apiServiceProvider;

  public NetworkRepository_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public NetworkRepository get() {
    // No instance is cached here, so every call constructs a new repository around whatever
    // ApiService the provider returns.
    return newInstance(apiServiceProvider.get());
  }

  public static NetworkRepository_Factory create(Provider<ApiService> apiServiceProvider) {
    return new NetworkRepository_Factory(apiServiceProvider);
  }

  public static NetworkRepository newInstance(ApiService apiService) {
    return new NetworkRepository(apiService);
  }
}
