/*
 * Exposes KeyModule.provide() as a Dagger Factory of String. Both get() and the static provide()
 * return the key after a non-null check, and create() returns a single shared instance.
 */
package com.robot.aiya.ui.voiceprint;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VoicePrintListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VoicePrintListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(VoicePrintListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder lets the JVM create INSTANCE once, on first call to create(), without
   * explicit locking.
   */
  private static final class InstanceHolder {
    private static final VoicePrintListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VoicePrintListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
