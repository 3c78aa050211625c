/*
 * Creates PhotoListRepository instances from a NetworkRepository provider. get reads the provider
 * on every call and passes the result to newInstance, which runs the constructor, so each get
 * returns a new repository. create only wraps the provider in a new factory.
 */
package com.robot.aiya.ui.photo;

import com.robot.aiya.network.repository.NetworkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhotoListRepository_Factory implements Factory<PhotoListRepository> {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  public PhotoListRepository_Factory(Provider<NetworkRepository> networkRepositoryProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  @Override
  public PhotoListRepository get() {
    return newInstance(networkRepositoryProvider.get());
  }

  public static PhotoListRepository_Factory create(
      Provider<NetworkRepository> networkRepositoryProvider) {
    return new PhotoListRepository_Factory(networkRepositoryProvider);
  }

  public static PhotoListRepository newInstance(NetworkRepository networkRepository) {
    return new PhotoListRepository(networkRepository);
  }
}
