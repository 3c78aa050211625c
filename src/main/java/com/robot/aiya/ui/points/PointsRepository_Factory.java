/*
 * Builds PointsRepository objects for Dagger. The get method asks the NetworkRepository provider
 * for an instance and passes it to newInstance, which calls the constructor. The static create
 * method wraps a provider in a new factory.
 */
package com.robot.aiya.ui.points;

import com.robot.aiya.network.repository.NetworkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PointsRepository_Factory implements Factory<PointsRepository> {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  public PointsRepository_Factory(Provider<NetworkRepository> networkRepositoryProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  @Override
  public PointsRepository get() {
    // A new PointsRepository is built on every call, so any sharing comes only from what the
    // provider returns.
    return newInstance(networkRepositoryProvider.get());
  }

  public static PointsRepository_Factory create(
      Provider<NetworkRepository> networkRepositoryProvider) {
    return new PointsRepository_Factory(networkRepositoryProvider);
  }

  public static PointsRepository newInstance(NetworkRepository networkRepository) {
    return new PointsRepository(networkRepository);
  }
}
