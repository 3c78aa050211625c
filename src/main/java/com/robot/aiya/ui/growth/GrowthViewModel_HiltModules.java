/*
 * Registers GrowthViewModel for Hilt's view model lookup. BindsModule enters it into a map of
 * ViewModel bindings under its fully qualified class name. KeyModule contributes that same string
 * to a set of keys, so both entries name the same class.
 */
package com.robot.aiya.ui.growth;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GrowthViewModel_HiltModules {
  /**
   * The private constructor keeps this class from being instantiated, since it only holds the two
   * modules.
   */
  private GrowthViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.robot.aiya.ui.growth.GrowthViewModel")
    public abstract ViewModel binds(GrowthViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.robot.aiya.ui.growth.GrowthViewModel";
    }
  }
}
