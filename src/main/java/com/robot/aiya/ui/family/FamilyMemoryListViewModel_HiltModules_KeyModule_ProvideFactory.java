/*
 * Returns FamilyMemoryListViewModel's key string from KeyModule.provide through Dagger's Factory
 * interface. A single stateless instance is shared by every create call.
 */
package com.robot.aiya.ui.family;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FamilyMemoryListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FamilyMemoryListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Raises an exception when the module method yields null. Since it returns a constant literal,
    // the check always passes.
    return Preconditions.checkNotNullFromProvides(FamilyMemoryListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder idiom builds INSTANCE lazily on the first create call, relying on JVM class
   * initialization to make that creation happen exactly once, even across threads.
   */
  private static final class InstanceHolder {
    private static final FamilyMemoryListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FamilyMemoryListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
