/*
 * Declares the typed holder for the family memory list layout. It exposes its back image and
 * recycler view as public final fields and holds four @Bindable inputs: a view model, the
 * activity, an add-button flag and an empty flag. The setters are abstract and left to a subclass
 * that stores the value and schedules the view update, while the getters here only return the
 * fields. All the static inflate and bind overloads resolve to
 * R.layout.activity_family_memory_list and use the default component unless one is given.
 */
package com.robot.aiya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.robot.aiya.R;
import com.robot.aiya.ui.family.FamilyMemoryListActivity;
import com.robot.aiya.ui.family.FamilyMemoryListViewModel;

public abstract class ActivityFamilyMemoryListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected FamilyMemoryListViewModel mViewModel;

  @Bindable
  protected FamilyMemoryListActivity mActivity;

  /**
   * Both booleans read false until their setters run.
   */
  @Bindable
  protected boolean mShowAddButton;

  @Bindable
  protected boolean mIsEmpty;

  /**
   * The subclass passes in the views it located; the parent receives the component, the root and
   * the count of observable fields.
   */
  protected ActivityFamilyMemoryListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnBack, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.recyclerView = recyclerView;
  }

  /**
   * The implementation stores the value in mViewModel, and getViewModel returns that field as is.
   */
  public abstract void setViewModel(@Nullable FamilyMemoryListViewModel viewModel);

  @Nullable
  public FamilyMemoryListViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setActivity(@Nullable FamilyMemoryListActivity activity);

  @Nullable
  public FamilyMemoryListActivity getActivity() {
    return mActivity;
  }

  /**
   * The implementation stores the value in mShowAddButton, which getShowAddButton then returns.
   */
  public abstract void setShowAddButton(boolean showAddButton);

  public boolean getShowAddButton() {
    return mShowAddButton;
  }

  public abstract void setIsEmpty(boolean isEmpty);

  public boolean getIsEmpty() {
    return mIsEmpty;
  }

  @NonNull
  public static ActivityFamilyMemoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the caller does not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFamilyMemoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFamilyMemoryListBinding>inflateInternal(inflater, R.layout.activity_family_memory_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFamilyMemoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFamilyMemoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root.
    return ViewDataBinding.<ActivityFamilyMemoryListBinding>inflateInternal(inflater, R.layout.activity_family_memory_list, null, false, component);
  }

  public static ActivityFamilyMemoryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFamilyMemoryListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base class's result for the activity_family_memory_list layout id to this type.
    return (ActivityFamilyMemoryListBinding)bind(component, view, R.layout.activity_family_memory_list);
  }
}
