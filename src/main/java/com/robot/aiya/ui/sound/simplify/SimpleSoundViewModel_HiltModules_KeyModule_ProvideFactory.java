/*
 * Exposes the SimpleSoundViewModel key string as a Factory. get and provide both return
 * KeyModule.provide's value after a not-null check, and create always returns one shared instance.
 */
package com.robot.aiya.ui.sound.simplify;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SimpleSoundViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SimpleSoundViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SimpleSoundViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder is initialized only on first use by create, and Java class initialization builds
   * INSTANCE exactly once.
   */
  private static final class InstanceHolder {
    private static final SimpleSoundViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SimpleSoundViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
