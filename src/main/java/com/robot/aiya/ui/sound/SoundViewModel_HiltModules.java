/*
 * Registers SoundViewModel for Hilt's view model lookup. BindsModule puts the view model into a
 * ViewModel map keyed by its fully qualified class name, and KeyModule adds the identical name to
 * a string set.
 */
package com.robot.aiya.ui.sound;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SoundViewModel_HiltModules {
  /**
   * Private constructor: the outer class only groups the two modules.
   */
  private SoundViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.robot.aiya.ui.sound.SoundViewModel")
    public abstract ViewModel binds(SoundViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.robot.aiya.ui.sound.SoundViewModel";
    }
  }
}
