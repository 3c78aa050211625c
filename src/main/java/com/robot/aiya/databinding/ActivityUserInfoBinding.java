/*
 * Abstract data-binding base for activity_user_info. It keeps the views that have ids as final
 * fields and the activity and viewModel variables as protected fields. A generated subclass
 * supplies the setters and the view updates. The static inflate methods create the layout through
 * ViewDataBinding.inflateInternal, and the bind methods wrap a view that is already inflated; the
 * overloads without a component pass DataBindingUtil.getDefaultComponent(). A caller inflates or
 * binds first, then sets the variables.
 */
package com.robot.aiya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.robot.aiya.R;
import com.robot.aiya.ui.userinfo.UserInfoActivity;
import com.robot.aiya.ui.userinfo.UserInfoViewModel;

/**
 * Holds the two variables activity_user_info binds (activity and viewModel) and the views
 * with ids: avatar, back button, the three gender radio buttons and the birthday text.
 */
public abstract class ActivityUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RadioButton rbFemale;

  @NonNull
  public final RadioButton rbMale;

  @NonNull
  public final RadioButton rbSecret;

  @NonNull
  public final TextView tvBirthday;

  @Bindable
  protected UserInfoActivity mActivity;

  @Bindable
  protected UserInfoViewModel mViewModel;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding as the number of observable fields the
   * subclass tracks. The views arrive already found and cast by the subclass, so this constructor
   * only stores them.
   */
  protected ActivityUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, ImageView btnBack, RadioButton rbFemale, RadioButton rbMale,
      RadioButton rbSecret, TextView tvBirthday) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.btnBack = btnBack;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.rbSecret = rbSecret;
    this.tvBirthday = tvBirthday;
  }

  /**
   * The subclass stores the value in mActivity and schedules a rebind. getActivity only returns
   * that field, so it is null until a value has been set.
   */
  public abstract void setActivity(@Nullable UserInfoActivity activity);

  @Nullable
  public UserInfoActivity getActivity() {
    return mActivity;
  }

  public abstract void setViewModel(@Nullable UserInfoViewModel viewModel);

  @Nullable
  public UserInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which generated subclass the library creates; root and attachToRoot
    // are passed on to the inflation unchanged.
    return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, null, false, component);
  }

  /**
   * The view must be the root of activity_user_info, or the returned binding is not of this type.
   */
  public static ActivityUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUserInfoBinding)bind(component, view, R.layout.activity_user_info);
  }
}
