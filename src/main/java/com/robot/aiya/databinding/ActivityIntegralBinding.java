/*
 * Declares the typed view fields and the two bindable variables of activity_integral, plus the
 * static ways to create or attach a binding. Every inflate variant ends in inflateInternal with
 * the layout id, and every bind variant ends in the base bind with that id, so the concrete
 * binding returned is the one the mapper pairs with the layout. The short forms pass
 * DataBindingUtil's default component; the forms that take a component are deprecated. The setters
 * are abstract, while the getters just return the protected fields, which are null until set.
 */
package com.robot.aiya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.tabs.TabLayout;

import com.robot.aiya.R;
import com.robot.aiya.ui.integral.IntegralActivity;
import com.robot.aiya.ui.integral.IntegralViewModel;

/**
 * Holds the two variables of activity_integral (viewModel and activity) and the views
 * IntegralActivity fills itself: the month pager with its tabs and the points chart.
 */
public abstract class ActivityIntegralBinding extends ViewDataBinding {
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final ProgressBar pbChartLoading;

  @NonNull
  public final TabLayout tabLayoutMonths;

  @NonNull
  public final TextView tvChartMonth;

  @NonNull
  public final TextView tvSelectedDate;

  @NonNull
  public final ViewPager2 viewPagerMonths;

  @Bindable
  protected IntegralViewModel mViewModel;

  @Bindable
  protected IntegralActivity mActivity;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass watches; the
   * views arrive already cast from the subclass's mapped array.
   */
  protected ActivityIntegralBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LineChart lineChart, ProgressBar pbChartLoading, TabLayout tabLayoutMonths,
      TextView tvChartMonth, TextView tvSelectedDate, ViewPager2 viewPagerMonths) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineChart = lineChart;
    this.pbChartLoading = pbChartLoading;
    this.tabLayoutMonths = tabLayoutMonths;
    this.tvChartMonth = tvChartMonth;
    this.tvSelectedDate = tvSelectedDate;
    this.viewPagerMonths = viewPagerMonths;
  }

  public abstract void setViewModel(@Nullable IntegralViewModel viewModel);

  @Nullable
  public IntegralViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setActivity(@Nullable IntegralActivity activity);

  @Nullable
  public IntegralActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the component set through DataBindingUtil.setDefaultComponent, which is null if none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: true adds the inflated layout to root, false uses root
    // only for layout params.
    return ViewDataBinding.<ActivityIntegralBinding>inflateInternal(inflater, R.layout.activity_integral, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the inflated root gets no parent-derived layout params and the
    // caller must add it to a hierarchy.
    return ViewDataBinding.<ActivityIntegralBinding>inflateInternal(inflater, R.layout.activity_integral, null, false, component);
  }

  /**
   * The view must be the root of activity_integral, or the returned binding is not of this type.
   */
  public static ActivityIntegralBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIntegralBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets the mapper choose the implementation for this layout's root view
    // before the cast.
    return (ActivityIntegralBinding)bind(component, view, R.layout.activity_integral);
  }
}
