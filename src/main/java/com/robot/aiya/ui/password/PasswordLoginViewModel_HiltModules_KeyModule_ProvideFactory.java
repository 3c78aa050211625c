/*
 * Exposes KeyModule.provide as a Factory of the view model's key string.
 */
package com.robot.aiya.ui.password;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PasswordLoginViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PasswordLoginViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws instead of returning if the module method gives back null.
    return Preconditions.checkNotNullFromProvides(PasswordLoginViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazily builds the one shared factory on the first call to create.
   */
  private static final class InstanceHolder {
    private static final PasswordLoginViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PasswordLoginViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
