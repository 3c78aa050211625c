/*
 * Wraps KeyModule.provide() as a Dagger Factory of String. get() and the static provide() both
 * return the key after a non-null check, and create() always hands back one shared instance.
 */
package com.robot.aiya.ui.voice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VoiceSelectViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VoiceSelectViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(VoiceSelectViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: the JVM builds INSTANCE once, lazily and thread-safely, on first use of
   * create().
   */
  private static final class InstanceHolder {
    private static final VoiceSelectViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VoiceSelectViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
