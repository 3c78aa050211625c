/*
 * Exposes KeyModule's key string as a Factory. The create method returns one shared instance,
 * built when the nested holder class first loads. The provide method throws if the module method
 * returns null, so callers never receive a null key.
 */
package com.robot.aiya.ui.qrcode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QrCodeScanViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static QrCodeScanViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(QrCodeScanViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final QrCodeScanViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QrCodeScanViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
