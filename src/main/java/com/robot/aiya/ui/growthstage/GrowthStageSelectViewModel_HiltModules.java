/*
 * Registers GrowthStageSelectViewModel with Hilt's view model lookup. BindsModule places it in a
 * map of ViewModel bindings keyed by its fully qualified class name. KeyModule adds that same name
 * to a set of keys, so the two entries use an identical string.
 */
package com.robot.aiya.ui.growthstage;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GrowthStageSelectViewModel_HiltModules {
  /**
   * The private constructor keeps this class from being instantiated, since it only groups
   * BindsModule and KeyModule.
   */
  private GrowthStageSelectViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.robot.aiya.ui.growthstage.GrowthStageSelectViewModel")
    public abstract ViewModel binds(GrowthStageSelectViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.robot.aiya.ui.growthstage.GrowthStageSelectViewModel";
    }
  }
}
