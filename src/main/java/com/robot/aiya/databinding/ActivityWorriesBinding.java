/*
 * Abstract data-binding base for activity_worries. It stores seven views that have ids as final
 * fields and the viewModel and activity variables as protected fields, and leaves the setters to
 * the generated subclass. Callers get an instance through the static inflate or bind methods and
 * then set the variables. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.robot.aiya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.robot.aiya.ui.worries.WorriesActivity;
import com.robot.aiya.ui.worries.WorriesViewModel;

/**
 * Holds the variables of activity_worries (viewModel and activity) and the views
 * WorriesActivity drives: the date button, the week pager with its tabs and the timeline.
 */
public abstract class ActivityWorriesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout dateInfo;

  @NonNull
  public final RecyclerView recyclerViewTimeline;

  @NonNull
  public final TabLayout tabLayoutWeeks;

  @NonNull
  public final TextView tvEmptyTimeline;

  @NonNull
  public final TextView tvSelectedDate;

  @NonNull
  public final TextView tvTimelineRange;

  @NonNull
  public final ViewPager2 viewPagerWeeks;

  @Bindable
  protected WorriesViewModel mViewModel;

  @Bindable
  protected WorriesActivity mActivity;

  /**
   * The views arrive already found and cast by the subclass. _localFieldCount goes unchanged to
   * ViewDataBinding as the number of observable fields the subclass may register.
   */
  protected ActivityWorriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout dateInfo, RecyclerView recyclerViewTimeline, TabLayout tabLayoutWeeks,
      TextView tvEmptyTimeline, TextView tvSelectedDate, TextView tvTimelineRange,
      ViewPager2 viewPagerWeeks) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateInfo = dateInfo;
    this.recyclerViewTimeline = recyclerViewTimeline;
    this.tabLayoutWeeks = tabLayoutWeeks;
    this.tvEmptyTimeline = tvEmptyTimeline;
    this.tvSelectedDate = tvSelectedDate;
    this.tvTimelineRange = tvTimelineRange;
    this.viewPagerWeeks = viewPagerWeeks;
  }

  /**
   * Implemented by the subclass, which stores mViewModel and schedules a rebind. getViewModel
   * returns that field, which is null until set.
   */
  public abstract void setViewModel(@Nullable WorriesViewModel viewModel);

  @Nullable
  public WorriesViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Same contract as setViewModel: the subclass stores mActivity, and getActivity returns null
   * until an activity is set.
   */
  public abstract void setActivity(@Nullable WorriesActivity activity);

  @Nullable
  public WorriesActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityWorriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWorriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which generated subclass is created; root and attachToRoot are passed
    // on to the inflation.
    return ViewDataBinding.<ActivityWorriesBinding>inflateInternal(inflater, R.layout.activity_worries, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWorriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWorriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the returned root is not yet part of any view hierarchy.
    return ViewDataBinding.<ActivityWorriesBinding>inflateInternal(inflater, R.layout.activity_worries, null, false, component);
  }

  /**
   * The view must be the root of activity_worries, or the returned binding is not of this type.
   */
  public static ActivityWorriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWorriesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding that the library returns for this layout id to this
    // class.
    return (ActivityWorriesBinding)bind(component, view, R.layout.activity_worries);
  }
}
