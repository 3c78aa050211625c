/*
 * Supplies the FaceListViewModel key string from KeyModule.provide through Dagger's Factory
 * interface. It hands out one shared instance, because the factory holds no state.
 */
package com.robot.aiya.ui.face;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FaceListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FaceListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null. That method returns a constant, so the check
    // always passes.
    return Preconditions.checkNotNullFromProvides(FaceListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class delays creating INSTANCE until the first create call. JVM class
   * initialization makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final FaceListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FaceListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
