/*
 * Declares the binding type for the activity_sound_simple layout. It exposes the three views that
 * carry ids as final fields and keeps the viewModel and activity variables in @Bindable fields.
 * The setters that also announce a change and schedule a rebind are left to the subclass. Every
 * inflate overload ends in inflateInternal with R.layout.activity_sound_simple, and the bind
 * overloads resolve an already inflated root, with the shorter forms supplying DataBindingUtil's
 * default component.
 */
package com.robot.aiya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.robot.aiya.R;
import com.robot.aiya.ui.sound.simplify.SimpleSoundActivity;
import com.robot.aiya.ui.sound.simplify.SimpleSoundViewModel;

/**
 * Holds the variables of activity_sound_simple (viewModel and activity) and its three
 * views with ids: back button, Wi-Fi list and the add-other-network button.
 */
public abstract class ActivitySoundSimpleBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAddOtherNetwork;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvWifiList;

  @Bindable
  protected SimpleSoundViewModel mViewModel;

  @Bindable
  protected SimpleSoundActivity mActivity;

  /**
   * _localFieldCount tells the base class how many observables the subclass will watch. The views
   * arrive already resolved from the inflated tree, so this constructor only stores them.
   */
  protected ActivitySoundSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAddOtherNetwork, ImageView ivBack, RecyclerView rvWifiList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddOtherNetwork = btnAddOtherNetwork;
    this.ivBack = ivBack;
    this.rvWifiList = rvWifiList;
  }

  /**
   * Implementations must mark the value dirty and request a rebind as well as store it, because
   * the panels are recomputed only on a dirty pass; writing mViewModel alone would leave the
   * screen unchanged.
   */
  public abstract void setViewModel(@Nullable SimpleSoundViewModel viewModel);

  @Nullable
  public SimpleSoundViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Same contract as setViewModel: the subclass stores the value and announces the change.
   */
  public abstract void setActivity(@Nullable SimpleSoundActivity activity);

  @Nullable
  public SimpleSoundActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivitySoundSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root and attachToRoot false the hierarchy comes back detached; with a root and
    // true, the inflated views are added to that root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySoundSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout id and wraps the result in the binding class
    // registered for it.
    return ViewDataBinding.<ActivitySoundSimpleBinding>inflateInternal(inflater, R.layout.activity_sound_simple, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySoundSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySoundSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller is responsible for placing the
    // returned root.
    return ViewDataBinding.<ActivitySoundSimpleBinding>inflateInternal(inflater, R.layout.activity_sound_simple, null, false, component);
  }

  /**
   * The view must be the root of activity_sound_simple, or the returned binding is not of this type.
   */
  public static ActivitySoundSimpleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySoundSimpleBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks the binding up by layout id, and a view that already has a binding yields that
    // existing instance rather than a new one.
    return (ActivitySoundSimpleBinding)bind(component, view, R.layout.activity_sound_simple);
  }
}
