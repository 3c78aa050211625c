/*
 * Builds WebViewModel instances for Dagger: get asks the stored provider for a SavedStateHandle on
 * every call and passes it to newInstance, so each call yields a new model.
 */
package com.robot.aiya.ui.webview;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebViewModel_Factory implements Factory<WebViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public WebViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public WebViewModel get() {
    return newInstance(savedStateHandleProvider.get());
  }

  public static WebViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new WebViewModel_Factory(savedStateHandleProvider);
  }

  /**
   * Holds the one constructor call in this class, shared by get and by callers that already hold a
   * handle.
   */
  public static WebViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new WebViewModel(savedStateHandle);
  }
}
