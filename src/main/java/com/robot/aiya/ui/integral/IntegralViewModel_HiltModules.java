/*
 * Registers IntegralViewModel with Dagger in two halves. BindsModule puts the view model into a
 * map of ViewModel bindings keyed by string, and KeyModule adds the same string to a set of keys.
 */
package com.robot.aiya.ui.integral;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class IntegralViewModel_HiltModules {
  private IntegralViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.robot.aiya.ui.integral.IntegralViewModel")
    public abstract ViewModel binds(IntegralViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey on binds above, or the set entry and the map entry will not line
      // up.
      return "com.robot.aiya.ui.integral.IntegralViewModel";
    }
  }
}
