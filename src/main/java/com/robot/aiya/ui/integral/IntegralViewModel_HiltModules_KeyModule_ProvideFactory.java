/*
 * Supplies the IntegralViewModel key string to Dagger. provide delegates to KeyModule.provide and
 * throws if that returns null, and create hands back one shared instance.
 */
package com.robot.aiya.ui.integral;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IntegralViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static IntegralViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(IntegralViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder means INSTANCE is built only when create first reads it.
   */
  private static final class InstanceHolder {
    private static final IntegralViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IntegralViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
