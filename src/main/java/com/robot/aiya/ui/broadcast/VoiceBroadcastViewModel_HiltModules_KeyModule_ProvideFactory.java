/*
 * Exposes the VoiceBroadcastViewModel key string from KeyModule as a Dagger factory and fails if
 * it is null. Because it needs no inputs, the factory is shared as one lazily created instance.
 */
package com.robot.aiya.ui.broadcast;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VoiceBroadcastViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VoiceBroadcastViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(VoiceBroadcastViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final VoiceBroadcastViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VoiceBroadcastViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
