/*
 * Registers FaceListViewModel with Dagger multibindings. BindsModule puts the view model into a
 * ViewModel map under its class-name key, and KeyModule adds the same string to a set of keys.
 */
package com.robot.aiya.ui.face;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FaceListViewModel_HiltModules {
  /**
   * The private constructor stops instantiation; the class only groups the two modules.
   */
  private FaceListViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key and the string returned by KeyModule.provide are separate literals. Keep them
     * identical by hand.
     */
    @Binds
    @IntoMap
    @StringKey("com.robot.aiya.ui.face.FaceListViewModel")
    public abstract ViewModel binds(FaceListViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.robot.aiya.ui.face.FaceListViewModel";
    }
  }
}
