/*
 * Creates PasswordLoginRepository instances from a NetworkRepository provider. create wraps the
 * provider in a new factory. get pulls a NetworkRepository from it and hands it to newInstance,
 * which runs the constructor. Nothing is cached, so each get returns a new repository, and
 * newInstance can be called directly with a NetworkRepository already in hand.
 */
package com.robot.aiya.ui.password;

import com.robot.aiya.network.repository.NetworkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswordLoginRepository_Factory implements Factory<PasswordLoginRepository> {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  public PasswordLoginRepository_Factory(Provider<NetworkRepository> networkRepositoryProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  @Override
  public PasswordLoginRepository get() {
    return newInstance(networkRepositoryProvider.get());
  }

  public static PasswordLoginRepository_Factory create(
      Provider<NetworkRepository> networkRepositoryProvider) {
    return new PasswordLoginRepository_Factory(networkRepositoryProvider);
  }

  public static PasswordLoginRepository newInstance(NetworkRepository networkRepository) {
    return new PasswordLoginRepository(networkRepository);
  }
}
