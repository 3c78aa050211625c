/*
 * Gives Dagger GrowthViewModel's key string. get() delegates to the static provide(), which calls
 * KeyModule.provide() and throws if the result is null. create() returns a single shared instance.
 */
package com.robot.aiya.ui.growth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GrowthViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GrowthViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(GrowthViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The instance is created on the first call to create(), when this holder class initializes,
     * and is reused afterwards.
     */
    private static final GrowthViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GrowthViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
