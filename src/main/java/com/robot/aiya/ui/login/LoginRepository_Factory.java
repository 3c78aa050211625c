/*
 * Produces LoginRepository objects. get takes a NetworkRepository from the stored provider and
 * passes it to newInstance, which runs the constructor; create wraps a provider in a fresh
 * factory.
 */
package com.robot.aiya.ui.login;

import com.robot.aiya.network.repository.NetworkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginRepository_Factory implements Factory<LoginRepository> {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  public LoginRepository_Factory(Provider<NetworkRepository> networkRepositoryProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  @Override
  public LoginRepository get() {
    // A fresh lookup happens on each get, so sharing of the NetworkRepository follows that
    // provider's binding scope.
    return newInstance(networkRepositoryProvider.get());
  }

  public static LoginRepository_Factory create(
      Provider<NetworkRepository> networkRepositoryProvider) {
    return new LoginRepository_Factory(networkRepositoryProvider);
  }

  public static LoginRepository newInstance(NetworkRepository networkRepository) {
    return new LoginRepository(networkRepository);
  }
}
