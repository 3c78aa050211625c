/*
 * Declares the typed holder for the face list layout. It exposes the back image and recycler view
 * as public final fields and holds four @Bindable inputs: a view model, the activity, an
 * add-button flag and an empty flag. The setters are abstract and left to a subclass, while the
 * getters here return the stored fields. All the static inflate and bind overloads resolve to
 * R.layout.activity_face_list and use the default component unless one is given.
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
import com.robot.aiya.ui.face.FaceListActivity;
import com.robot.aiya.ui.face.FaceListViewModel;

public abstract class ActivityFaceListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected FaceListViewModel mViewModel;

  @Bindable
  protected FaceListActivity mActivity;

  /**
   * Both booleans read false until their setters run.
   */
  @Bindable
  protected boolean mShowAddButton;

  @Bindable
  protected boolean mIsEmpty;

  /**
   * The subclass passes in the views it located from the inflated layout; only these two are
   * exposed publicly.
   */
  protected ActivityFaceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.recyclerView = recyclerView;
  }

  /**
   * The implementation stores the value in mViewModel, and the getter below returns that field
   * unchanged.
   */
  public abstract void setViewModel(@Nullable FaceListViewModel viewModel);

  @Nullable
  public FaceListViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setActivity(@Nullable FaceListActivity activity);

  @Nullable
  public FaceListActivity getActivity() {
    return mActivity;
  }

  public abstract void setShowAddButton(boolean showAddButton);

  public boolean getShowAddButton() {
    return mShowAddButton;
  }

  /**
   * The implementation stores the value in mIsEmpty and schedules a rebind that updates
   * visibilities.
   */
  public abstract void setIsEmpty(boolean isEmpty);

  public boolean getIsEmpty() {
    return mIsEmpty;
  }

  @NonNull
  public static ActivityFaceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the caller does not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFaceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFaceListBinding>inflateInternal(inflater, R.layout.activity_face_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFaceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFaceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller attaches the root itself.
    return ViewDataBinding.<ActivityFaceListBinding>inflateInternal(inflater, R.layout.activity_face_list, null, false, component);
  }

  public static ActivityFaceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFaceListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base class's result for the activity_face_list layout id to this type.
    return (ActivityFaceListBinding)bind(component, view, R.layout.activity_face_list);
  }
}
