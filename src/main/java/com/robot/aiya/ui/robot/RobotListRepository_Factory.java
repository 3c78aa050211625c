/*
 * Builds RobotListRepository objects for Dagger. The get method asks the NetworkRepository
 * provider for an instance and passes it to newInstance, which calls the constructor. The static
 * create method wraps a provider in a new factory.
 */
package com.robot.aiya.ui.robot;

import com.robot.aiya.network.repository.NetworkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RobotListRepository_Factory implements Factory<RobotListRepository> {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  public RobotListRepository_Factory(Provider<NetworkRepository> networkRepositoryProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  @Override
  public RobotListRepository get() {
    // A new RobotListRepository is built on every call, so any sharing comes only from what the
    // provider returns.
    return newInstance(networkRepositoryProvider.get());
  }

  public static RobotListRepository_Factory create(
      Provider<NetworkRepository> networkRepositoryProvider) {
    return new RobotListRepository_Factory(networkRepositoryProvider);
  }

  public static RobotListRepository newInstance(NetworkRepository networkRepository) {
    return new RobotListRepository(networkRepository);
  }
}
