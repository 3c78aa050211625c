/*
 * Exposes the SoundViewModel key string as a Factory. get and provide both return
 * KeyModule.provide's value after a not-null check, and create always returns one shared instance.
 */
package com.robot.aiya.ui.sound;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SoundViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SoundViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SoundViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder is initialized only when create first reads it, and Java class
   * initialization builds INSTANCE exactly once.
   */
  private static final class InstanceHolder {
    private static final SoundViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SoundViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
