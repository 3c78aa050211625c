/*
 * Declares the password login binding. It holds the checkbox, back image and three text views that
 * the layout names by id, plus two bindable references: the screen's activity and its view model.
 * The setters are abstract, and the subclass stores the value, sets a dirty bit and requests a
 * rebind. The getters just return the stored fields. Static inflate and bind overloads build the
 * binding for R.layout.activity_password_login; those without a component argument forward with
 * DataBindingUtil.getDefaultComponent().
 */
package com.robot.aiya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.robot.aiya.R;
import com.robot.aiya.ui.password.PasswordLoginActivity;
import com.robot.aiya.ui.password.PasswordLoginViewModel;

public abstract class ActivityPasswordLoginBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvLoginHint1;

  @NonNull
  public final TextView tvLoginHint2;

  /**
   * Read by the subclass's click handlers for the back image and the phone-login view when a click
   * arrives; while null, those clicks do nothing.
   */
  @Bindable
  protected PasswordLoginActivity mActivity;

  /**
   * Source of the phone number, password, password visibility and agreement state shown by the
   * layout, and target of its text, click and check callbacks. While null, the bound views get
   * null text and false flags.
   */
  @Bindable
  protected PasswordLoginViewModel mViewModel;

  /**
   * The subclass passes 4 for _localFieldCount, one slot for each StateFlow it observes.
   */
  protected ActivityPasswordLoginBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbAgreement, ImageView ivBack, TextView tvAgreement,
      TextView tvLoginHint1, TextView tvLoginHint2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAgreement = cbAgreement;
    this.ivBack = ivBack;
    this.tvAgreement = tvAgreement;
    this.tvLoginHint1 = tvLoginHint1;
    this.tvLoginHint2 = tvLoginHint2;
  }

  /**
   * In the subclass, setting the activity marks only its own dirty bit and requests a rebind; the
   * value is consulted at click time.
   */
  public abstract void setActivity(@Nullable PasswordLoginActivity activity);

  @Nullable
  public PasswordLoginActivity getActivity() {
    return mActivity;
  }

  public abstract void setViewModel(@Nullable PasswordLoginViewModel viewModel);

  @Nullable
  public PasswordLoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPasswordLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPasswordLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Both inflate paths end here or in the two-argument variant, and both use the same layout
    // resource, so either path yields the same concrete binding.
    return ViewDataBinding.<ActivityPasswordLoginBinding>inflateInternal(inflater, R.layout.activity_password_login, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityPasswordLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPasswordLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPasswordLoginBinding>inflateInternal(inflater, R.layout.activity_password_login, null, false, component);
  }

  /**
   * For a view already inflated from activity_password_login; the cast below narrows the base
   * binding to this type.
   */
  public static ActivityPasswordLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPasswordLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPasswordLoginBinding)bind(component, view, R.layout.activity_password_login);
  }
}
