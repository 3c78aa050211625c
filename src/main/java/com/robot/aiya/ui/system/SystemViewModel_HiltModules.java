/*
 * Registers SystemViewModel with Hilt's view model lookup. BindsModule puts it into a String-keyed
 * map of ViewModel, and KeyModule adds the matching class-name string to a set of keys.
 */
package com.robot.aiya.ui.system;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SystemViewModel_HiltModules {
  private SystemViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.robot.aiya.ui.system.SystemViewModel")
    public abstract ViewModel binds(SystemViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This is the same string used as the StringKey in BindsModule.
      return "com.robot.aiya.ui.system.SystemViewModel";
    }
  }
}
