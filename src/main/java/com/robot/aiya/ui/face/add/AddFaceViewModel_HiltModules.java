/*
 * Registers AddFaceViewModel with Dagger multibindings. BindsModule binds the view model into a
 * ViewModel map keyed by its class name, and KeyModule contributes that same name to a string set.
 */
package com.robot.aiya.ui.face.add;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AddFaceViewModel_HiltModules {
  /**
   * The private constructor keeps this grouping class from being created.
   */
  private AddFaceViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key duplicates the literal in KeyModule.provide, and nothing ties the two together.
     * Renaming or moving the class means editing both.
     */
    @Binds
    @IntoMap
    @StringKey("com.robot.aiya.ui.face.add.AddFaceViewModel")
    public abstract ViewModel binds(AddFaceViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.robot.aiya.ui.face.add.AddFaceViewModel";
    }
  }
}
