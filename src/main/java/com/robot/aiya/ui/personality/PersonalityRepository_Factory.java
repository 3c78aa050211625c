/*
 * Creates PersonalityRepository instances from a NetworkRepository provider. get reads the
 * provider on every call and passes the result to newInstance, which runs the constructor, so each
 * get returns a new repository. create only wraps the provider in a new factory.
 */
package com.robot.aiya.ui.personality;

import com.robot.aiya.network.repository.NetworkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonalityRepository_Factory implements Factory<PersonalityRepository> {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  public PersonalityRepository_Factory(Provider<NetworkRepository> networkRepositoryProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  @Override
  public PersonalityRepository get() {
    return newInstance(networkRepositoryProvider.get());
  }

  public static PersonalityRepository_Factory create(
      Provider<NetworkRepository> networkRepositoryProvider) {
    return new PersonalityRepository_Factory(networkRepositoryProvider);
  }

  public static PersonalityRepository newInstance(NetworkRepository networkRepository) {
    return new PersonalityRepository(networkRepository);
  }
}
