/*
 * Declares the typed binding for the voice print list layout. It holds the back image and the list
 * as final view fields, along with a bindable view model, activity, showAddButton and isEmpty
 * whose setters a concrete subclass implements. Static inflate and bind helpers create or attach
 * instances for R.layout.activity_voice_print_list, and the overloads without a component use the
 * default data binding component.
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
import com.robot.aiya.ui.voiceprint.VoicePrintListActivity;
import com.robot.aiya.ui.voiceprint.VoicePrintListViewModel;

public abstract class ActivityVoicePrintListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * These are protected so subclass setters can write them. The getters return whatever was stored
   * last, which is null or false before any set.
   */
  @Bindable
  protected VoicePrintListViewModel mViewModel;

  @Bindable
  protected VoicePrintListActivity mActivity;

  @Bindable
  protected boolean mShowAddButton;

  @Bindable
  protected boolean mIsEmpty;

  /**
   * The view references come from the subclass after it maps the inflated layout, and
   * _localFieldCount is the number of observable fields that the subclass tracks.
   */
  protected ActivityVoicePrintListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable VoicePrintListViewModel viewModel);

  @Nullable
  public VoicePrintListViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setActivity(@Nullable VoicePrintListActivity activity);

  @Nullable
  public VoicePrintListActivity getActivity() {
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
  public static ActivityVoicePrintListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, so both paths inflate the
    // same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVoicePrintListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVoicePrintListBinding>inflateInternal(inflater, R.layout.activity_voice_print_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVoicePrintListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVoicePrintListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false returns the inflated root without attaching it to a
    // container.
    return ViewDataBinding.<ActivityVoicePrintListBinding>inflateInternal(inflater, R.layout.activity_voice_print_list, null, false, component);
  }

  @NonNull
  public static ActivityVoicePrintListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVoicePrintListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout, and the layout id tells the library
    // which binding class to use.
    return (ActivityVoicePrintListBinding)bind(component, view, R.layout.activity_voice_print_list);
  }
}
