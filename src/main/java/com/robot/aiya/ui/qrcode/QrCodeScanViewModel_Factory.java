/*
 * Builds QrCodeScanViewModel objects from two providers. The get method pulls a QrCodeRepository
 * and an AppDataStore and passes both to newInstance, which calls the constructor. The static
 * create method only stores the providers, so nothing is resolved until get runs.
 */
package com.robot.aiya.ui.qrcode;

import com.robot.aiya.data.AppDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QrCodeScanViewModel_Factory implements Factory<QrCodeScanViewModel> {
  private final Provider<QrCodeRepository> repositoryProvider;

  private final Provider<AppDataStore> appDataStoreProvider;

  public QrCodeScanViewModel_Factory(Provider<QrCodeRepository> repositoryProvider,
      Provider<AppDataStore> appDataStoreProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appDataStoreProvider = appDataStoreProvider;
  }

  @Override
  public QrCodeScanViewModel get() {
    // Both providers are queried on each call, repository first, so each view model receives
    // whatever instances the providers hand out at that moment.
    return newInstance(repositoryProvider.get(), appDataStoreProvider.get());
  }

  public static QrCodeScanViewModel_Factory create(
      Provider<QrCodeRepository> repositoryProvider,
      Provider<AppDataStore> appDataStoreProvider) {
    return new QrCodeScanViewModel_Factory(repositoryProvider, appDataStoreProvider);
  }

  public static QrCodeScanViewModel newInstance(QrCodeRepository repository,
      AppDataStore appDataStore) {
    return new QrCodeScanViewModel(repository, appDataStore);
  }
}
