/*
 * Exposes the String from EmotionViewModel_HiltModules.KeyModule.provide() as a Dagger Factory. A
 * null result is rejected by checkNotNullFromProvides.
 */
package com.robot.aiya.ui.emotion;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EmotionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EmotionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(EmotionViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is loaded on the first create() call, so the one shared instance is made
   * lazily without explicit locking.
   */
  private static final class InstanceHolder {
    private static final EmotionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EmotionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
