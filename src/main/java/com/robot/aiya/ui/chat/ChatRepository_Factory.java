/*
 * Builds ChatRepository objects for Dagger from a NetworkRepository provider. Each call to get
 * reads the provider again. The create method wraps a provider in a factory, and newInstance
 * builds a repository from a NetworkRepository the caller already has.
 */
package com.robot.aiya.ui.chat;

import com.robot.aiya.network.repository.NetworkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatRepository_Factory implements Factory<ChatRepository> {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  public ChatRepository_Factory(Provider<NetworkRepository> networkRepositoryProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  @Override
  public ChatRepository get() {
    return newInstance(networkRepositoryProvider.get());
  }

  public static ChatRepository_Factory create(
      Provider<NetworkRepository> networkRepositoryProvider) {
    return new ChatRepository_Factory(networkRepositoryProvider);
  }

  /**
   * get also goes through this method, so both paths build the repository the same way.
   */
  public static ChatRepository newInstance(NetworkRepository networkRepository) {
    return new ChatRepository(networkRepository);
  }
}
