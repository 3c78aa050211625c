/*
 * Registers VoiceSelectViewModel with Hilt's view-model lookup. KeyModule adds the class name to a
 * set of strings, and BindsModule maps that same name to the view model typed as ViewModel.
 */
package com.robot.aiya.ui.voice;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VoiceSelectViewModel_HiltModules {
  /**
   * Acts only as a holder for the nested modules and is never instantiated.
   */
  private VoiceSelectViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.robot.aiya.ui.voice.VoiceSelectViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key repeats the string KeyModule provides, so the set entry and the map entry name the
     * same view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.robot.aiya.ui.voice.VoiceSelectViewModel")
    public abstract ViewModel binds(VoiceSelectViewModel vm);
  }
}
