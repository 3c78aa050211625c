/*
 * Wraps KeyModule's class-name string in a Dagger Factory, sharing a single stateless instance.
 */
package com.robot.aiya.ui.digitalcycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DigitalCycleListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DigitalCycleListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws when the module method yields null, so the key set never
    // receives null.
    return Preconditions.checkNotNullFromProvides(DigitalCycleListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is created by the JVM on the first create() call, without explicit synchronization.
   */
  private static final class InstanceHolder {
    private static final DigitalCycleListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DigitalCycleListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
