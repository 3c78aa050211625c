/*
 * Declares the binding type for activity_update, exposing the tip and version TextViews. It keeps
 * the viewModel and activity variables in @Bindable fields, whose change-announcing setters the
 * subclass supplies. The static inflate and bind overloads resolve against
 * R.layout.activity_update, using DataBindingUtil's default component unless one is passed.
 */
package com.robot.aiya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.robot.aiya.R;
import com.robot.aiya.ui.update.UpdateActivity;
import com.robot.aiya.ui.update.UpdateViewModel;

/**
 * Holds the variables of activity_update (viewModel and activity) and the two texts
 * UpdateActivity writes: the current version and the update tip.
 */
public abstract class ActivityUpdateBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvVersion;

  @Bindable
  protected UpdateViewModel mViewModel;

  @Bindable
  protected UpdateActivity mActivity;

  /**
   * tvTip comes before tvVersion, and the subclass passes array slots 4 and 3 in that order.
   */
  protected ActivityUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTip, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTip = tvTip;
    this.tvVersion = tvVersion;
  }

  /**
   * Implementations must mark the value dirty and request a rebind; without that, the update
   * button's visibility is not recomputed.
   */
  public abstract void setViewModel(@Nullable UpdateViewModel viewModel);

  @Nullable
  public UpdateViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The activity is read only when a click arrives, so replacing it needs no view update.
   */
  public abstract void setActivity(@Nullable UpdateActivity activity);

  @Nullable
  public UpdateActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout id and returns the binding registered for it.
    return ViewDataBinding.<ActivityUpdateBinding>inflateInternal(inflater, R.layout.activity_update, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller places the returned root.
    return ViewDataBinding.<ActivityUpdateBinding>inflateInternal(inflater, R.layout.activity_update, null, false, component);
  }

  /**
   * The view must be the root of activity_update, or the returned binding is not of this type.
   */
  public static ActivityUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // A view that already has a binding returns that existing instance.
    return (ActivityUpdateBinding)bind(component, view, R.layout.activity_update);
  }
}
