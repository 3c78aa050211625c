/*
 * Exposes KeyModule's class-name string as a Dagger Factory, sharing one stateless instance.
 */
package com.robot.aiya.ui.cloning.add;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddVoiceCloningViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddVoiceCloningViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so a null key never
    // reaches the set.
    return Preconditions.checkNotNullFromProvides(AddVoiceCloningViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM creates INSTANCE on the first create() call, with no explicit locking.
   */
  private static final class InstanceHolder {
    private static final AddVoiceCloningViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddVoiceCloningViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
