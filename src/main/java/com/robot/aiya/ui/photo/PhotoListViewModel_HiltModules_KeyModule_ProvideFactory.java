/*
 * Exposes KeyModule.provide as a Factory of PhotoListViewModel's key string.
 */
package com.robot.aiya.ui.photo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhotoListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PhotoListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws rather than returning if the module method gives null.
    return Preconditions.checkNotNullFromProvides(PhotoListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazily builds the one shared factory on the first call to create.
   */
  private static final class InstanceHolder {
    private static final PhotoListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PhotoListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
