/*
 * Binds the views of the activity_photo_list layout to typed fields and carries three bindable
 * variables: a PhotoListViewModel, a PhotoListActivity and an isEmpty flag. Instances come from
 * the static inflate and bind factories, whose component-free overloads supply
 * DataBindingUtil.getDefaultComponent(). The setters are abstract; ActivityPhotoListBindingImpl
 * implements them and uses isEmpty and the activity in its bindings, while the getters return the
 * stored fields.
 */
package com.robot.aiya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.robot.aiya.R;
import com.robot.aiya.ui.photo.PhotoListActivity;
import com.robot.aiya.ui.photo.PhotoListViewModel;

@SuppressWarnings("unchecked")
public abstract class ActivityPhotoListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnDeleteBottom;

  @NonNull
  public final TextView btnManage;

  @NonNull
  public final TextView btnSelectDate;

  @NonNull
  public final LinearLayout layoutBottomDelete;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTip;

  @Bindable
  protected PhotoListViewModel mViewModel;

  @Bindable
  protected PhotoListActivity mActivity;

  /**
   * Being a primitive, it reads false until setIsEmpty is called. In ActivityPhotoListBindingImpl
   * it decides whether the empty-state container or recyclerView is visible.
   */
  @Bindable
  protected boolean mIsEmpty;

  /**
   * Views are stored exactly as the subclass passes them. The subclass passes 0 local fields
   * because it watches no observable field.
   */
  protected ActivityPhotoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, TextView btnDeleteBottom, TextView btnManage, TextView btnSelectDate,
      LinearLayout layoutBottomDelete, RecyclerView recyclerView, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnDeleteBottom = btnDeleteBottom;
    this.btnManage = btnManage;
    this.btnSelectDate = btnSelectDate;
    this.layoutBottomDelete = layoutBottomDelete;
    this.recyclerView = recyclerView;
    this.tvTip = tvTip;
  }

  public abstract void setViewModel(@Nullable PhotoListViewModel viewModel);

  @Nullable
  public PhotoListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * ActivityPhotoListBindingImpl sets a dirty bit and requests a rebind here, but its click
   * handler reads the activity at click time.
   */
  public abstract void setActivity(@Nullable PhotoListActivity activity);

  @Nullable
  public PhotoListActivity getActivity() {
    return mActivity;
  }

  /**
   * In ActivityPhotoListBindingImpl this marks a dirty bit and requests a rebind, which then swaps
   * the visibility of the empty container and the list.
   */
  public abstract void setIsEmpty(boolean isEmpty);

  public boolean getIsEmpty() {
    return mIsEmpty;
  }

  /**
   * Uses the default component; attachToRoot decides whether the inflated tree is added to root.
   */
  @NonNull
  public static ActivityPhotoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_photo_list, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityPhotoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPhotoListBinding>inflateInternal(inflater, R.layout.activity_photo_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is not attached anywhere.
   */
  @NonNull
  public static ActivityPhotoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_photo_list, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityPhotoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPhotoListBinding>inflateInternal(inflater, R.layout.activity_photo_list, null, false, component);
  }

  public static ActivityPhotoListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityPhotoListBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for R.layout.activity_photo_list and casts the ViewDataBinding result
    // to this type.
    return (ActivityPhotoListBinding)bind(component, view, R.layout.activity_photo_list);
  }
}
