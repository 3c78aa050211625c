/*
 * Supplies GrowthStageSelectViewModel's key string to Dagger. get() calls the static provide(),
 * which returns KeyModule.provide() and throws if the result is null. create() always returns the
 * one instance stored in a holder class.
 */
package com.robot.aiya.ui.growthstage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GrowthStageSelectViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GrowthStageSelectViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(GrowthStageSelectViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The instance is built once, when InstanceHolder is first initialized on the first call to
     * create().
     */
    private static final GrowthStageSelectViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GrowthStageSelectViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
