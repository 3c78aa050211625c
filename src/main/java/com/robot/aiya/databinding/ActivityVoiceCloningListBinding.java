/*
 * Abstract binding for the voice cloning list layout. It exposes a back button and a RecyclerView
 * plus four bindable variables: a view model, an activity, and the showAddButton and isEmpty
 * booleans. Their setters are left to a subclass, and their getters return the protected fields
 * those setters store. The static inflate and bind factories resolve to
 * activity_voice_cloning_list, and those without a component fill in the default one.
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
import com.robot.aiya.ui.cloning.VoiceCloningListActivity;
import com.robot.aiya.ui.cloning.VoiceCloningListViewModel;

public abstract class ActivityVoiceCloningListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected VoiceCloningListViewModel mViewModel;

  @Bindable
  protected VoiceCloningListActivity mActivity;

  /**
   * Both booleans start false until their setters run.
   */
  @Bindable
  protected boolean mShowAddButton;

  @Bindable
  protected boolean mIsEmpty;

  /**
   * The local field count comes from the subclass and is passed straight to ViewDataBinding.
   */
  protected ActivityVoiceCloningListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnBack, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.recyclerView = recyclerView;
  }

  /**
   * Each abstract setter is left to the subclass, which is expected to store the value in the
   * matching field.
   */
  public abstract void setViewModel(@Nullable VoiceCloningListViewModel viewModel);

  @Nullable
  public VoiceCloningListViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setActivity(@Nullable VoiceCloningListActivity activity);

  @Nullable
  public VoiceCloningListActivity getActivity() {
    return mActivity;
  }

  public abstract void setShowAddButton(boolean showAddButton);

  public boolean getShowAddButton() {
    return mShowAddButton;
  }

  public abstract void setIsEmpty(boolean isEmpty);

  public boolean getIsEmpty() {
    return mIsEmpty;
  }

  @NonNull
  public static ActivityVoiceCloningListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVoiceCloningListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVoiceCloningListBinding>inflateInternal(inflater, R.layout.activity_voice_cloning_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVoiceCloningListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVoiceCloningListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false for attach, so the returned root view is not attached to
    // anything.
    return ViewDataBinding.<ActivityVoiceCloningListBinding>inflateInternal(inflater, R.layout.activity_voice_cloning_list, null, false, component);
  }

  public static ActivityVoiceCloningListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVoiceCloningListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that already exists instead of inflating one, and casts the result to this
    // type; the layout id selects which binding is built.
    return (ActivityVoiceCloningListBinding)bind(component, view, R.layout.activity_voice_cloning_list);
  }
}
