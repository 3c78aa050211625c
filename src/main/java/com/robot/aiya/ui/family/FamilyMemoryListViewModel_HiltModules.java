/*
 * Registers FamilyMemoryListViewModel with Dagger multibindings. BindsModule binds the view model
 * into a ViewModel map under its class name, and KeyModule supplies that same string to a set of
 * keys.
 */
package com.robot.aiya.ui.family;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FamilyMemoryListViewModel_HiltModules {
  /**
   * The private constructor: this outer class only holds the two modules and is never
   * instantiated.
   */
  private FamilyMemoryListViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This string key and the literal returned by KeyModule.provide must match exactly. They are
     * independent copies, so change both together.
     */
    @Binds
    @IntoMap
    @StringKey("com.robot.aiya.ui.family.FamilyMemoryListViewModel")
    public abstract ViewModel binds(FamilyMemoryListViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.robot.aiya.ui.family.FamilyMemoryListViewModel";
    }
  }
}
