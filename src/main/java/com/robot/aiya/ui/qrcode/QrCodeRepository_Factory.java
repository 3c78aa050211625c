/*
 * Builds QrCodeRepository objects for Dagger. The get method asks the NetworkRepository provider
 * for an instance and passes it to newInstance, which calls the constructor. The static create
 * method wraps a provider in a new factory.
 */
package com.robot.aiya.ui.qrcode;

import com.robot.aiya.network.repository.NetworkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QrCodeRepository_Factory implements Factory<QrCodeRepository> {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  public QrCodeRepository_Factory(Provider<NetworkRepository> networkRepositoryProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  @Override
  public QrCodeRepository get() {
    // A new QrCodeRepository is built on every call, so any sharing comes only from what the
    // provider returns.
    return newInstance(networkRepositoryProvider.get());
  }

  public static QrCodeRepository_Factory create(
      Provider<NetworkRepository> networkRepositoryProvider) {
    return new QrCodeRepository_Factory(networkRepositoryProvider);
  }

  public static QrCodeRepository newInstance(NetworkRepository networkRepository) {
    return new QrCodeRepository(networkRepository);
  }
}
