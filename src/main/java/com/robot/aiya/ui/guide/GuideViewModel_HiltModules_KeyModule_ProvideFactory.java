/*
 * Exposes the String from GuideViewModel_HiltModules.KeyModule.provide() as a Dagger Factory. A
 * null result is rejected by checkNotNullFromProvides.
 */
package com.robot.aiya.ui.guide;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GuideViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GuideViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(GuideViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is loaded on the first create() call, so the one shared instance is made
   * lazily without explicit locking.
   */
  private static final class InstanceHolder {
    private static final GuideViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GuideViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
