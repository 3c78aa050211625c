/*
 * Exposes the ViewPager2 of the navigation container layout and provides static factories that
 * build the binding. Each inflate or bind overload without a component argument forwards to its
 * deprecated twin with DataBindingUtil.getDefaultComponent(). Those twins resolve through
 * ViewDataBinding.inflateInternal or bind against R.layout.activity_navigation_container and cast
 * the result to this type.
 */
package com.robot.aiya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.robot.aiya.R;

public abstract class ActivityNavigationContainerBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the implementation
   * below passes 0.
   */
  protected ActivityNavigationContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityNavigationContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNavigationContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityNavigationContainerBinding>inflateInternal(inflater, R.layout.activity_navigation_container, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityNavigationContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNavigationContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false inflates the layout detached, for callers that
    // attach the root themselves.
    return ViewDataBinding.<ActivityNavigationContainerBinding>inflateInternal(inflater, R.layout.activity_navigation_container, null, false, component);
  }

  public static ActivityNavigationContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNavigationContainerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout; the base call returns a general
    // ViewDataBinding, hence the cast.
    return (ActivityNavigationContainerBinding)bind(component, view, R.layout.activity_navigation_container);
  }
}
