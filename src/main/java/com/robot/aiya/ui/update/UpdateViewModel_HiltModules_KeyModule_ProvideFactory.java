/*
 * Provides Dagger with the String from UpdateViewModel_HiltModules.KeyModule.provide(). get() and
 * the static provide() both pass it through checkNotNullFromProvides, which rejects null. create()
 * hands out one stateless shared instance.
 */
package com.robot.aiya.ui.update;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UpdateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UpdateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(UpdateViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built when create() first loads this holder class.
   */
  private static final class InstanceHolder {
    private static final UpdateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UpdateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
