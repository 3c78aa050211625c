/*
 * Exposes the WorriesViewModel key string to Dagger as a Factory: get and provide both return
 * KeyModule.provide, rejecting a null result, and create always returns one shared instance.
 */
package com.robot.aiya.ui.worries;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WorriesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WorriesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(WorriesViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The instance is built when this holder class is first initialized, on the first create call.
   */
  private static final class InstanceHolder {
    private static final WorriesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WorriesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
