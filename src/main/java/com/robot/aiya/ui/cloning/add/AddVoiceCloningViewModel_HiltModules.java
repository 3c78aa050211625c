/*
 * Registers AddVoiceCloningViewModel with Hilt's view model lookup. BindsModule puts the instance
 * into a String-keyed map of ViewModel, and KeyModule adds the same class name to a set of keys.
 */
package com.robot.aiya.ui.cloning.add;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AddVoiceCloningViewModel_HiltModules {
  private AddVoiceCloningViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key text is identical to the string KeyModule contributes, so the map entry and the set
     * entry name the same view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.robot.aiya.ui.cloning.add.AddVoiceCloningViewModel")
    public abstract ViewModel binds(AddVoiceCloningViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.robot.aiya.ui.cloning.add.AddVoiceCloningViewModel";
    }
  }
}
