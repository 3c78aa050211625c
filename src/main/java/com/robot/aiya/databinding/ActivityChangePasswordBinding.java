/*
 * Declares the typed handle for the change-password screen layout. It exposes the two views it
 * holds directly, the view-model and activity variables the layout reads, and static factories
 * that either inflate that layout or bind an already-inflated view to it. The setters are
 * abstract, so a concrete subclass decides how assigning a variable schedules a view refresh. The
 * getters return the last value assigned.
 */
package com.robot.aiya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.robot.aiya.ui.change.ChangePasswordActivity;
import com.robot.aiya.ui.change.ChangePasswordViewModel;

public abstract class ActivityChangePasswordBinding extends ViewDataBinding {
  @Bindable
  protected ChangePasswordViewModel mViewModel;

  @Bindable
  protected ChangePasswordActivity mActivity;

  public final ImageView ivBack;

  public final TextView titleText;

  /**
   * _localFieldCount tells the base class how many observable sources this binding can track at
   * the same time.
   */
  protected ActivityChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable ChangePasswordViewModel viewModel);

  public @Nullable ChangePasswordViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setActivity(@Nullable ChangePasswordActivity activity);

  public @Nullable ChangePasswordActivity getActivity() {
    return mActivity;
  }

  /**
   * Passes the default binding component; the deprecated overloads let the caller supply one.
   */
  public static ActivityChangePasswordBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangePasswordBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, com.robot.aiya.R.layout.activity_change_password, root, attachToRoot, component);
  }

  public static ActivityChangePasswordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangePasswordBinding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, com.robot.aiya.R.layout.activity_change_password, null, false, component);
  }

  public static ActivityChangePasswordBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangePasswordBinding bind(View view, @Nullable Object component) {
    // The base bind looks up the binding for the given layout, and the cast expects a view
    // inflated from activity_change_password.
    return (ActivityChangePasswordBinding)bind(component, view, com.robot.aiya.R.layout.activity_change_password);
  }
}
