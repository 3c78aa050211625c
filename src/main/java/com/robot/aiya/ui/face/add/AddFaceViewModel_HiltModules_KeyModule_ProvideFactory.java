/*
 * Exposes AddFaceViewModel's key string from KeyModule.provide as a Dagger Factory. Because it has
 * no fields, a single shared instance serves every create call.
 */
package com.robot.aiya.ui.face.add;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddFaceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddFaceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails with an exception if the module returns null. It returns a fixed literal, so in
    // practice the check never fires.
    return Preconditions.checkNotNullFromProvides(AddFaceViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder defers building INSTANCE until create first touches it, and class
   * initialization guarantees only one instance is built.
   */
  private static final class InstanceHolder {
    private static final AddFaceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddFaceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
