/*
 * Registers ChatViewModel with Hilt's view model lookup. BindsModule puts the view model into a
 * ViewModel map keyed by its class name, and KeyModule adds that same name to a set of strings.
 */
package com.robot.aiya.ui.chat;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ChatViewModel_HiltModules {
  private ChatViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.robot.aiya.ui.chat.ChatViewModel")
    public abstract ViewModel binds(ChatViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must match the StringKey on binds exactly, or the map entry and its key no
      // longer line up.
      return "com.robot.aiya.ui.chat.ChatViewModel";
    }
  }
}
