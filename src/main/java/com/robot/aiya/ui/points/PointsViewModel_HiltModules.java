/*
 * Registers PointsViewModel under one string key. KeyModule adds the class name to a set of
 * strings, and BindsModule puts the view model into a ViewModel map under the same key.
 */
package com.robot.aiya.ui.points;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PointsViewModel_HiltModules {
  private PointsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey on binds exactly, or the set entry and map entry no longer pair
      // up.
      return "com.robot.aiya.ui.points.PointsViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.robot.aiya.ui.points.PointsViewModel")
    public abstract ViewModel binds(PointsViewModel vm);
  }
}
