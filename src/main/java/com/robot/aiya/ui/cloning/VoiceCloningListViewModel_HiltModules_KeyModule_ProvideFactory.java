/*
 * Exposes the name returned by KeyModule.provide as a Dagger Factory of String. The factory is a
 * single object created lazily through InstanceHolder.
 */
package com.robot.aiya.ui.cloning;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VoiceCloningListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VoiceCloningListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the provides method returns null. A null key therefore
    // fails here instead of being added to the set.
    return Preconditions.checkNotNullFromProvides(VoiceCloningListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final VoiceCloningListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VoiceCloningListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
