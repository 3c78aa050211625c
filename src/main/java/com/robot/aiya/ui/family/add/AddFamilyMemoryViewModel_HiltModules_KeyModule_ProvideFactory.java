/*
 * Supplies AddFamilyMemoryViewModel's key string to Dagger. get() and the static provide() both
 * return KeyModule.provide(), checked so that a null result throws. create() returns one shared
 * instance held in a holder class.
 */
package com.robot.aiya.ui.family.add;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddFamilyMemoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddFamilyMemoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AddFamilyMemoryViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The instance is built once, when the holder class is first initialized on the first call to
     * create().
     */
    private static final AddFamilyMemoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddFamilyMemoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
