/*
 * Declares the typed handle for the activity_calendar layout. It holds public references to the
 * layout's views, the activity and view model variables the layout binds, and static factories
 * that either inflate the layout or attach to a view already inflated from it. A concrete subclass
 * supplies the views through the constructor and implements the two setters. The getters return
 * whatever the setters last stored.
 */
package com.robot.aiya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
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
import com.robot.aiya.ui.calendar.CalendarActivity;
import com.robot.aiya.ui.calendar.CalendarViewModel;

public abstract class ActivityCalendarBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final ProgressBar pbChartLoading;

  @NonNull
  public final TabLayout tabLayoutMonths;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvChartMonth;

  @NonNull
  public final TextView tvSelectedDate;

  @NonNull
  public final ViewPager2 viewPagerMonths;

  @NonNull
  public final LinearLayout worriesLayout;

  /**
   * Written only by the subclass setters, which also mark the binding dirty so that a rebind
   * follows.
   */
  @Bindable
  protected CalendarActivity mActivity;

  @Bindable
  protected CalendarViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed values the subclass tracks. The views arrive
   * already located and cast by the subclass.
   */
  protected ActivityCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, LineChart lineChart, ProgressBar pbChartLoading,
      TabLayout tabLayoutMonths, RelativeLayout titleBar, TextView tvChartMonth,
      TextView tvSelectedDate, ViewPager2 viewPagerMonths, LinearLayout worriesLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.lineChart = lineChart;
    this.pbChartLoading = pbChartLoading;
    this.tabLayoutMonths = tabLayoutMonths;
    this.titleBar = titleBar;
    this.tvChartMonth = tvChartMonth;
    this.tvSelectedDate = tvSelectedDate;
    this.viewPagerMonths = viewPagerMonths;
    this.worriesLayout = worriesLayout;
  }

  public abstract void setActivity(@Nullable CalendarActivity activity);

  public CalendarActivity getActivity() {
    return mActivity;
  }

  public abstract void setViewModel(@Nullable CalendarViewModel viewModel);

  public CalendarViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. attachToRoot has the same meaning as in
   * LayoutInflater.inflate.
   */
  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_calendar under the given parent and returns the binding created
    // for that layout.
    return ViewDataBinding.<ActivityCalendarBinding>inflateInternal(inflater, R.layout.activity_calendar, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root element's layout parameters are not resolved against a parent, and
    // the view is not attached.
    return ViewDataBinding.<ActivityCalendarBinding>inflateInternal(inflater, R.layout.activity_calendar, null, false, component);
  }

  /**
   * For a view tree already inflated from activity_calendar, for example one set as the content
   * view.
   */
  public static ActivityCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCalendarBinding)bind(component, view, R.layout.activity_calendar);
  }
}
