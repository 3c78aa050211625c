/*
 * Binds the views of the activity_personality layout to typed fields and carries two bindable
 * variables, a PersonalityViewModel and a PersonalityActivity. Callers get an instance through the
 * static inflate or bind factories. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and pass on to the component overloads, which hand the
 * work to ViewDataBinding. The variable setters are abstract, so storage and any rebinding are
 * left to a subclass, while the getters just read the protected fields that the subclass sets.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.robot.aiya.R;
import com.robot.aiya.ui.personality.PersonalityActivity;
import com.robot.aiya.ui.personality.PersonalityViewModel;
import com.robot.aiya.view.GradientVerticalTextView;
import com.robot.aiya.view.StrokeTextView;

/**
 * Each view field is final and assigned once in the constructor, so callers reach the views
 * directly and the references stay fixed for the life of the binding.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityPersonalityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPersonalityImage;

  @NonNull
  public final LinearLayout llDescAndProgress;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final RelativeLayout rlPersonalityBg;

  @NonNull
  public final RecyclerView rvPersonalityDetail;

  @NonNull
  public final GradientVerticalTextView tvPersonality;

  @NonNull
  public final TextView tvPersonalityAnalysis;

  @NonNull
  public final TextView tvPersonalityDesc;

  @NonNull
  public final StrokeTextView tvPersonalityName;

  /**
   * Read back by getViewModel. It stays null until a subclass setter assigns it, and it is
   * protected so that setter can write it.
   */
  @Bindable
  protected PersonalityViewModel mViewModel;

  @Bindable
  protected PersonalityActivity mActivity;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass watches;
   * ActivityPersonalityBindingImpl passes 0. The view arguments arrive already cast from the
   * subclass's mapped bindings array.
   */
  protected ActivityPersonalityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivPersonalityImage, LinearLayout llDescAndProgress,
      LinearLayout progressContainer, RelativeLayout rlPersonalityBg,
      RecyclerView rvPersonalityDetail, GradientVerticalTextView tvPersonality,
      TextView tvPersonalityAnalysis, TextView tvPersonalityDesc,
      StrokeTextView tvPersonalityName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivPersonalityImage = ivPersonalityImage;
    this.llDescAndProgress = llDescAndProgress;
    this.progressContainer = progressContainer;
    this.rlPersonalityBg = rlPersonalityBg;
    this.rvPersonalityDetail = rvPersonalityDetail;
    this.tvPersonality = tvPersonality;
    this.tvPersonalityAnalysis = tvPersonalityAnalysis;
    this.tvPersonalityDesc = tvPersonalityDesc;
    this.tvPersonalityName = tvPersonalityName;
  }

  /**
   * In ActivityPersonalityBindingImpl the setter only stores the value and schedules no rebind.
   */
  public abstract void setViewModel(@Nullable PersonalityViewModel viewModel);

  @Nullable
  public PersonalityViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setActivity(@Nullable PersonalityActivity activity);

  @Nullable
  public PersonalityActivity getActivity() {
    return mActivity;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityPersonalityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_personality, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityPersonalityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_personality and returns the binding attached to
    // its root view.
    return ViewDataBinding.<ActivityPersonalityBinding>inflateInternal(inflater, R.layout.activity_personality, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so no parent layout parameters are applied to the
   * root.
   */
  @NonNull
  public static ActivityPersonalityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_personality, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityPersonalityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPersonalityBinding>inflateInternal(inflater, R.layout.activity_personality, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_personality instead of inflating a new tree.
   */
  public static ActivityPersonalityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityPersonalityBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up a binding by layout id and returns a ViewDataBinding, hence the cast.
    return (ActivityPersonalityBinding)bind(component, view, R.layout.activity_personality);
  }
}
