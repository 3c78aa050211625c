/*
 * Binds the views of the activity_points layout, including a TabLayout, a ViewPager2 and a
 * RecyclerView, to typed fields, and carries a PointsViewModel and a PointsActivity as bindable
 * variables. The static inflate and bind factories create an instance; the component-free
 * overloads pass DataBindingUtil.getDefaultComponent() to the component overloads, which delegate
 * to ViewDataBinding. Storage and rebinding for the variables are left to a subclass through the
 * abstract setters, and the getters read the protected fields.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.robot.aiya.R;
import com.robot.aiya.ui.points.PointsActivity;
import com.robot.aiya.ui.points.PointsViewModel;

/**
 * All nine view references are final and set only in the constructor, so they cannot be swapped
 * after binding.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityPointsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout dateInfo;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerViewPoints;

  @NonNull
  public final TabLayout tabLayoutWeeks;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvEmptyPoints;

  @NonNull
  public final TextView tvSelectedDate;

  @NonNull
  public final TextView tvTotalPoints;

  @NonNull
  public final ViewPager2 viewPagerWeeks;

  /**
   * Null until a subclass setter stores a value; getViewModel returns it as is.
   */
  @Bindable
  protected PointsViewModel mViewModel;

  @Bindable
  protected PointsActivity mActivity;

  /**
   * The subclass supplies the views already cast from its bindings array in this parameter order,
   * along with the count of observable fields it watches.
   */
  protected ActivityPointsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout dateInfo, ImageView ivBack, RecyclerView recyclerViewPoints,
      TabLayout tabLayoutWeeks, RelativeLayout titleBar, TextView tvEmptyPoints,
      TextView tvSelectedDate, TextView tvTotalPoints, ViewPager2 viewPagerWeeks) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateInfo = dateInfo;
    this.ivBack = ivBack;
    this.recyclerViewPoints = recyclerViewPoints;
    this.tabLayoutWeeks = tabLayoutWeeks;
    this.titleBar = titleBar;
    this.tvEmptyPoints = tvEmptyPoints;
    this.tvSelectedDate = tvSelectedDate;
    this.tvTotalPoints = tvTotalPoints;
    this.viewPagerWeeks = viewPagerWeeks;
  }

  /**
   * Abstract, so whether setting the view model schedules a rebind depends on the subclass.
   */
  public abstract void setViewModel(@Nullable PointsViewModel viewModel);

  @Nullable
  public PointsViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setActivity(@Nullable PointsActivity activity);

  @Nullable
  public PointsActivity getActivity() {
    return mActivity;
  }

  /**
   * attachToRoot true adds the inflated tree to root; false uses root only for layout parameters.
   */
  @NonNull
  public static ActivityPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_points, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPointsBinding>inflateInternal(inflater, R.layout.activity_points, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view is left unattached.
   */
  @NonNull
  public static ActivityPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_points, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPointsBinding>inflateInternal(inflater, R.layout.activity_points, null, false, component);
  }

  /**
   * Binds an existing view inflated from activity_points rather than creating a new tree.
   */
  public static ActivityPointsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityPointsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding by layout id and returns a ViewDataBinding, hence the
    // cast.
    return (ActivityPointsBinding)bind(component, view, R.layout.activity_points);
  }
}
