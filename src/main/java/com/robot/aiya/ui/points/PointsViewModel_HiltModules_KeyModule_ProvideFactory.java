/*
 * Exposes KeyModule's key string as a Factory. The create method returns one shared instance,
 * built when the nested holder class first loads. The provide method throws if the module method
 * returns null.
 */
package com.robot.aiya.ui.points;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PointsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PointsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PointsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PointsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PointsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
