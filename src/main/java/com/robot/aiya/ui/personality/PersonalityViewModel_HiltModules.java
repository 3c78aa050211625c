/*
 * Registers PersonalityViewModel for Hilt. BindsModule adds it to a ViewModel map keyed by its
 * fully qualified class name, and KeyModule adds that same name to a string set. The two literals
 * must match the class and each other after any rename or move.
 */
package com.robot.aiya.ui.personality;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PersonalityViewModel_HiltModules {
  private PersonalityViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.robot.aiya.ui.personality.PersonalityViewModel")
    public abstract ViewModel binds(PersonalityViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.robot.aiya.ui.personality.PersonalityViewModel";
    }
  }
}
