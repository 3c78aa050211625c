/*
 * Supplies a NetworkRepository to Dagger by taking an ApiService from its provider and handing it
 * to the NetworkModule singleton's provide method, which fails if that returns null. Callers that
 * already hold an ApiService can call the static method directly.
 */
package com.robot.aiya.di;

import com.robot.aiya.network.ApiService;
import com.robot.aiya.network.repository.NetworkRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideNetworkRepositoryFactory implements Factory<NetworkRepository> {
  private final Provider<ApiService> apiServiceProvider;

  public NetworkModule_ProvideNetworkRepositoryFactory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public NetworkRepository get() {
    // This factory caches nothing, so the provider is queried again on every get.
    return provideNetworkRepository(apiServiceProvider.get());
  }

  public static NetworkModule_ProvideNetworkRepositoryFactory create(
      Provider<ApiService> apiServiceProvider) {
    return new NetworkModule_ProvideNetworkRepositoryFactory(apiServiceProvider);
  }

  public static NetworkRepository provideNetworkRepository(ApiService apiService) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideNetworkRepository(apiService));
  }
}
