/*
 * Declares the data-binding wrapper for the digital cycle list layout. It exposes the list's
 * RecyclerView and a tvEmpty TextView as typed fields, plus five bindable values: a view model,
 * the activity and three booleans. Setters are abstract and left to the implementation the library
 * builds for the layout, while the getters here only return the protected field. The static
 * inflate and bind overloads all resolve to activity_digital_cycle_list, and those without a
 * component fill in DataBindingUtil.getDefaultComponent().
 */
package com.robot.aiya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.robot.aiya.R;
import com.robot.aiya.ui.digitalcycle.DigitalCycleListActivity;
import com.robot.aiya.ui.digitalcycle.DigitalCycleListViewModel;

public abstract class ActivityDigitalCycleListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Stays null until setViewModel is called, so getViewModel returns null before then.
   */
  @Bindable
  protected DigitalCycleListViewModel mViewModel;

  @Bindable
  protected DigitalCycleListActivity mActivity;

  /**
   * This and the next two booleans default to false until their setters run, so anything reading
   * them before that sees false.
   */
  @Bindable
  protected boolean mHasRobotId;

  @Bindable
  protected boolean mShowEmptyState;

  @Bindable
  protected boolean mIsBindButtonEnabled;

  protected ActivityDigitalCycleListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvEmpty = tvEmpty;
  }

  public abstract void setViewModel(@Nullable DigitalCycleListViewModel viewModel);

  @Nullable
  public DigitalCycleListViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setActivity(@Nullable DigitalCycleListActivity activity);

  @Nullable
  public DigitalCycleListActivity getActivity() {
    return mActivity;
  }

  public abstract void setHasRobotId(boolean hasRobotId);

  /**
   * Only reads the field; it neither runs nor waits for a pending rebind.
   */
  public boolean getHasRobotId() {
    return mHasRobotId;
  }

  public abstract void setShowEmptyState(boolean showEmptyState);

  public boolean getShowEmptyState() {
    return mShowEmptyState;
  }

  public abstract void setIsBindButtonEnabled(boolean isBindButtonEnabled);

  public boolean getIsBindButtonEnabled() {
    return mIsBindButtonEnabled;
  }

  @NonNull
  public static ActivityDigitalCycleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDigitalCycleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The type argument only fixes the return type; the layout id decides which binding class is
    // built.
    return ViewDataBinding.<ActivityDigitalCycleListBinding>inflateInternal(inflater, R.layout.activity_digital_cycle_list, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityDigitalCycleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDigitalCycleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDigitalCycleListBinding>inflateInternal(inflater, R.layout.activity_digital_cycle_list, null, false, component);
  }

  public static ActivityDigitalCycleListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDigitalCycleListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of ViewDataBinding's static bind, which builds the class registered for
    // activity_digital_cycle_list from the given view.
    return (ActivityDigitalCycleListBinding)bind(component, view, R.layout.activity_digital_cycle_list);
  }
}
