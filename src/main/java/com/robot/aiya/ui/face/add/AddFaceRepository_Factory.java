/*
 * Builds AddFaceRepository objects. Each get call fetches a NetworkRepository from the stored
 * provider and passes it to newInstance, which runs the constructor. Nothing is kept between calls
 * here.
 */
package com.robot.aiya.ui.face.add;

import com.robot.aiya.network.repository.NetworkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddFaceRepository_Factory implements Factory<AddFaceRepository> {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  public AddFaceRepository_Factory(Provider<NetworkRepository> networkRepositoryProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  @Override
  public AddFaceRepository get() {
    return newInstance(networkRepositoryProvider.get());
  }

  public static AddFaceRepository_Factory create(
      Provider<NetworkRepository> networkRepositoryProvider) {
    return new AddFaceRepository_Factory(networkRepositoryProvider);
  }

  /**
   * Lets callers holding a NetworkRepository build the repository directly, without wrapping it in
   * a provider.
   */
  public static AddFaceRepository newInstance(NetworkRepository networkRepository) {
    return new AddFaceRepository(networkRepository);
  }
}
