/*
 * Abstract data-binding type for fragment_mine holding thirteen views: two images, three texts,
 * two user-info containers, five option rows and a plain View. The concrete subclass passes them
 * to the protected constructor, which stores them, and there are no variables. The inflate and
 * bind overloads create or look up that subclass through the data binding library, using the
 * default component unless one is given.
 */
package com.robot.aiya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.robot.aiya.R;

/**
 * Binding for fragment_mine. No variables; MineFragment fills the user header and the
 * growth card and sets the listeners of the option rows.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivPersonality;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final RelativeLayout optionAddRobot;

  @NonNull
  public final RelativeLayout optionFeedback;

  @NonNull
  public final RelativeLayout optionHelpCenter;

  @NonNull
  public final RelativeLayout optionMyDevices;

  @NonNull
  public final RelativeLayout optionSecretManual;

  @NonNull
  public final RelativeLayout rlUserInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvNickname;

  /**
   * Typed as plain View, so callers get only View methods. The subclass casts its slot to View
   * alone.
   */
  @NonNull
  public final View viewSpaceMineTop;

  /**
   * Views are stored as given, with no null checks. _localFieldCount is how many observable fields
   * the subclass watches, and the subclass passes 0.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar, ImageView ivPersonality, LinearLayout llUserInfo,
      RelativeLayout optionAddRobot, RelativeLayout optionFeedback, RelativeLayout optionHelpCenter,
      RelativeLayout optionMyDevices, RelativeLayout optionSecretManual, RelativeLayout rlUserInfo,
      TextView tvName, TextView tvNameTitle, TextView tvNickname, View viewSpaceMineTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivPersonality = ivPersonality;
    this.llUserInfo = llUserInfo;
    this.optionAddRobot = optionAddRobot;
    this.optionFeedback = optionFeedback;
    this.optionHelpCenter = optionHelpCenter;
    this.optionMyDevices = optionMyDevices;
    this.optionSecretManual = optionSecretManual;
    this.rlUserInfo = rlUserInfo;
    this.tvName = tvName;
    this.tvNameTitle = tvNameTitle;
    this.tvNickname = tvNickname;
    this.viewSpaceMineTop = viewSpaceMineTop;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot reach the layout inflater unchanged, and the component is passed on as
    // is.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's XML layout params are not applied and nothing is attached.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  /**
   * The view must be the root of fragment_mine, or the returned binding is not of this type.
   */
  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class the library builds for the view.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
