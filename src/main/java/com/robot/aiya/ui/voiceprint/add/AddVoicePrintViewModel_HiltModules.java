/*
 * Registers AddVoicePrintViewModel with Hilt's view-model lookup. KeyModule puts the fully
 * qualified class name into a string set, and BindsModule maps that same name to the instance
 * typed as ViewModel.
 */
package com.robot.aiya.ui.voiceprint.add;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AddVoicePrintViewModel_HiltModules {
  /**
   * Only a namespace for the nested modules and is never instantiated.
   */
  private AddVoicePrintViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.robot.aiya.ui.voiceprint.add.AddVoicePrintViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key repeats the KeyModule string exactly, so the set entry and the map binding name
     * the same view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.robot.aiya.ui.voiceprint.add.AddVoicePrintViewModel")
    public abstract ViewModel binds(AddVoicePrintViewModel vm);
  }
}
