/*
 * Builds MainRepository objects, which need two dependencies, a NetworkRequest and a
 * NetworkRepository. get resolves both providers and passes the results to newInstance, which
 * calls the two-argument constructor. create just stores the providers in a new factory.
 */
package com.robot.aiya.ui.main;

import com.robot.aiya.network.NetworkRequest;
import com.robot.aiya.network.repository.NetworkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainRepository_Factory implements Factory<MainRepository> {
  private final Provider<NetworkRequest> networkRequestProvider;

  private final Provider<NetworkRepository> networkRepositoryProvider;

  public MainRepository_Factory(Provider<NetworkRequest> networkRequestProvider,
      Provider<NetworkRepository> networkRepositoryProvider) {
    this.networkRequestProvider = networkRequestProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  @Override
  public MainRepository get() {
    // Arguments are evaluated left to right, NetworkRequest before NetworkRepository, and both are
    // fetched again on each call.
    return newInstance(networkRequestProvider.get(), networkRepositoryProvider.get());
  }

  public static MainRepository_Factory create(Provider<NetworkRequest> networkRequestProvider,
      Provider<NetworkRepository> networkRepositoryProvider) {
    return new MainRepository_Factory(networkRequestProvider, networkRepositoryProvider);
  }

  /**
   * The parameter order must follow MainRepository's constructor.
   */
  public static MainRepository newInstance(NetworkRequest networkRequest,
      NetworkRepository networkRepository) {
    return new MainRepository(networkRequest, networkRepository);
  }
}
