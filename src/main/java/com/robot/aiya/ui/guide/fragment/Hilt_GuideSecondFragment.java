/*
 * Adds Hilt field injection to a ViewBinding-based fragment on BaseFragment. Each onAttach
 * overload builds the component context, a wrapper of the host context that carries this fragment,
 * before calling inject(). inject() casts the component of a lazily created
 * FragmentComponentManager to GuideSecondFragment_GeneratedInjector. The default ViewModel factory
 * becomes Hilt's fragment factory wrapped around the inherited one.
 */
package com.robot.aiya.ui.guide.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.robot.aiya.base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of GuideSecondFragment. Injection runs once, in onAttach. getContext() and the layout
 * inflater hand out a context wrapper that carries this fragment, so views inflated here can reach
 * the fragment component.
 */
public abstract class Hilt_GuideSecondFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManagerHolder {
  /**
   * Created once by initializeComponentContext() and kept from then on. onAttach(Activity)
   * compares its activity with the one being attached.
   */
  private ContextWrapper componentContext;

  /**
   * Set in the same step that builds componentContext. While it is false, getContext() returns
   * null whenever there is no host context.
   */
  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_GuideSecondFragment() {
    super();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  @SuppressWarnings("deprecation")
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The first attach alone sets componentContext. Re-attaching to the same activity passes, and
    // any other activity fails this check with the message shown.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    // Skipped once the wrapper exists, so the onAttach overloads and getContext() can each call it
    // safely in any order.
    if (componentContext == null) {
      // The wrapper is made from the host's base context, so its LayoutInflater is not a clone of
      // the one Fragment would give.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Example: before attach, super.getContext() is null and the flag is still false, so null
    // returns. The flag can only be true after the wrapper was built, and that wrapper is then
    // returned even with no host.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call makes a new wrapper around the inflater from super and does not reuse
    // componentContext.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The first check skips the lock once the field is set, and the recheck under
    // componentManagerLock keeps a single manager when threads race.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    // Set before the injector runs and never reset, so the second onAttach overload or any repeat
    // call skips injection.
    if (!injected) {
      injected = true;
      ((GuideSecondFragment_GeneratedInjector) this.generatedComponent()).injectGuideSecondFragment(UnsafeCasts.<GuideSecondFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
