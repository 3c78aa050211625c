/*
 * Dagger factory for the key string that SystemViewModel_HiltModules.KeyModule provides. It keeps
 * no state, so create() hands out one shared instance, and both get() and provide() return the
 * string after a not-null check.
 */
package com.robot.aiya.ui.system;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SystemViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SystemViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SystemViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM builds this holder only on first use, so INSTANCE is created when create() first runs.
   */
  private static final class InstanceHolder {
    private static final SystemViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SystemViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
