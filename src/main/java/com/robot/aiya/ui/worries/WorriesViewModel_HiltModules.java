/*
 * Registers WorriesViewModel with Hilt's view-model lookup through two Dagger modules: one binds
 * it into a string-keyed map of ViewModel, the other adds a key string to a set.
 */
package com.robot.aiya.ui.worries;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WorriesViewModel_HiltModules {
  private WorriesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must equal the string KeyModule adds to the set.
     */
    @Binds
    @IntoMap
    @StringKey("com.robot.aiya.ui.worries.WorriesViewModel")
    public abstract ViewModel binds(WorriesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.robot.aiya.ui.worries.WorriesViewModel";
    }
  }
}
