/*
 * Declares the single method through which a QrCodeScanActivity instance receives its injected
 * dependencies.
 */
package com.robot.aiya.ui.qrcode;

public interface QrCodeScanActivity_GeneratedInjector {
  void injectQrCodeScanActivity(QrCodeScanActivity qrCodeScanActivity);
}
