/*
 * Supplies UserInfoRepository instances to Dagger, each built around a NetworkRepository. The
 * NetworkRepository is fetched from the stored provider at get() time, not when the factory is
 * made.
 */
package com.robot.aiya.ui.userinfo;

import com.robot.aiya.network.repository.NetworkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserInfoRepository_Factory implements Factory<UserInfoRepository> {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  public UserInfoRepository_Factory(Provider<NetworkRepository> networkRepositoryProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  @Override
  public UserInfoRepository get() {
    return newInstance(networkRepositoryProvider.get());
  }

  /**
   * Only wraps the provider; nothing is resolved until get() is called.
   */
  public static UserInfoRepository_Factory create(
      Provider<NetworkRepository> networkRepositoryProvider) {
    return new UserInfoRepository_Factory(networkRepositoryProvider);
  }

  /**
   * get() also builds its result through this method, so this is the one place that calls the
   * constructor.
   */
  public static UserInfoRepository newInstance(NetworkRepository networkRepository) {
    return new UserInfoRepository(networkRepository);
  }
}
