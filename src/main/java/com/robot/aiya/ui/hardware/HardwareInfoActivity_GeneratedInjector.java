/*
 * Declares the hook a Dagger component uses to inject HardwareInfoActivity's members.
 */
package com.robot.aiya.ui.hardware;

public interface HardwareInfoActivity_GeneratedInjector {
  void injectHardwareInfoActivity(HardwareInfoActivity hardwareInfoActivity);
}
