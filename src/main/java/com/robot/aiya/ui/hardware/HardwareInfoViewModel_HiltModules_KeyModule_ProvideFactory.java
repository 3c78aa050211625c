/*
 * Exposes HardwareInfoViewModel's KeyModule key string as a Dagger Factory. The create method
 * returns one shared instance held in InstanceHolder, and both get() and the static provide()
 * forward to KeyModule.provide().
 */
package com.robot.aiya.ui.hardware;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HardwareInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HardwareInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null, so a null never reaches the key set.
    return Preconditions.checkNotNullFromProvides(HardwareInfoViewModel_HiltModules.KeyModule.provide());
  }

  // Lazily created singleton instance of the factory
  private static final class InstanceHolder {
    private static final HardwareInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE =
        new HardwareInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
