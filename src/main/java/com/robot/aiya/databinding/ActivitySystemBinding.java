/*
 * Declares the binding type for the settings layout activity_system. Eight RelativeLayout option
 * rows and a version TextView are exposed as final fields for outside code to attach behaviour and
 * text to. A single @Bindable activity variable is read by the subclass's click wiring. The
 * inflate overloads go through inflateInternal with R.layout.activity_system, and the bind
 * overloads resolve an inflated root, using DataBindingUtil's default component unless one is
 * passed.
 */
package com.robot.aiya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.robot.aiya.R;
import com.robot.aiya.ui.system.SystemActivity;

/**
 * Holds the activity variable of activity_system and the option rows SystemActivity sets
 * click listeners on, plus the version text.
 */
public abstract class ActivitySystemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout optionCancelAccount;

  @NonNull
  public final RelativeLayout optionChangePassword;

  @NonNull
  public final RelativeLayout optionCheckUpdate;

  @NonNull
  public final RelativeLayout optionHardwareInfo;

  @NonNull
  public final RelativeLayout optionLogout;

  @NonNull
  public final RelativeLayout optionPrivacyCenter;

  @NonNull
  public final RelativeLayout optionUserCenter;

  @NonNull
  public final RelativeLayout optionUserPerson;

  @NonNull
  public final TextView tvVersion;

  /**
   * The subclass reads this when a click arrives; change it through setActivity, so the property
   * change is announced.
   */
  @Bindable
  protected SystemActivity mActivity;

  /**
   * The parameters follow the alphabetical order of the field names, not the order of the layout;
   * the subclass maps each array slot to the matching position.
   */
  protected ActivitySystemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout optionCancelAccount, RelativeLayout optionChangePassword,
      RelativeLayout optionCheckUpdate, RelativeLayout optionHardwareInfo,
      RelativeLayout optionLogout, RelativeLayout optionPrivacyCenter,
      RelativeLayout optionUserCenter, RelativeLayout optionUserPerson, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optionCancelAccount = optionCancelAccount;
    this.optionChangePassword = optionChangePassword;
    this.optionCheckUpdate = optionCheckUpdate;
    this.optionHardwareInfo = optionHardwareInfo;
    this.optionLogout = optionLogout;
    this.optionPrivacyCenter = optionPrivacyCenter;
    this.optionUserCenter = optionUserCenter;
    this.optionUserPerson = optionUserPerson;
    this.tvVersion = tvVersion;
  }

  /**
   * Implementations store the value and announce the change; the value only takes effect at the
   * next click.
   */
  public abstract void setActivity(@Nullable SystemActivity activity);

  @Nullable
  public SystemActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivitySystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout id and returns the binding registered for it.
    return ViewDataBinding.<ActivitySystemBinding>inflateInternal(inflater, R.layout.activity_system, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller places the returned root.
    return ViewDataBinding.<ActivitySystemBinding>inflateInternal(inflater, R.layout.activity_system, null, false, component);
  }

  /**
   * The view must be the root of activity_system, or the returned binding is not of this type.
   */
  public static ActivitySystemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySystemBinding bind(@NonNull View view, @Nullable Object component) {
    // A view that already has a binding returns that existing instance instead of a new one.
    return (ActivitySystemBinding)bind(component, view, R.layout.activity_system);
  }
}
