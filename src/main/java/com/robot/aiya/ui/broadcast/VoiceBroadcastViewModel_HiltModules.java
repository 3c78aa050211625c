/*
 * Registers VoiceBroadcastViewModel with Hilt through two Dagger modules. One puts the class in a
 * string-keyed ViewModel map, and the other adds its name to a key set.
 */
package com.robot.aiya.ui.broadcast;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VoiceBroadcastViewModel_HiltModules {
  private VoiceBroadcastViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must match the string KeyModule adds to the set, character for character.
     */
    @Binds
    @IntoMap
    @StringKey("com.robot.aiya.ui.broadcast.VoiceBroadcastViewModel")
    public abstract ViewModel binds(VoiceBroadcastViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.robot.aiya.ui.broadcast.VoiceBroadcastViewModel";
    }
  }
}
