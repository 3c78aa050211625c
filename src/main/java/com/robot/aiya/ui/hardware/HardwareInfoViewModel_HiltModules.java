/*
 * Registers HardwareInfoViewModel with Hilt's view-model lookup. BindsModule binds it into a
 * ViewModel map under its class-name key, and KeyModule contributes the same string to a set of
 * keys.
 */
package com.robot.aiya.ui.hardware;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HardwareInfoViewModel_HiltModules {
  private HardwareInfoViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.robot.aiya.ui.hardware.HardwareInfoViewModel")
    public abstract ViewModel binds(HardwareInfoViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.robot.aiya.ui.hardware.HardwareInfoViewModel";
    }
  }
}
