/*
 * Abstract data-binding base for fragment_emotion with no variables. It keeps the refresh button,
 * two RecyclerViews and two TextViews as final fields for fragment code to fill. Instances come
 * from the static inflate methods, which use ViewDataBinding.inflateInternal with the
 * fragment_emotion layout, or from bind, which wraps an existing root. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package com.robot.aiya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.robot.aiya.R;

/**
 * Binding for fragment_emotion. No variables; the views are filled by EmotionFragment:
 * robot status, refresh button, emotion grid and the history list with its empty text.
 */
public abstract class FragmentEmotionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnRefresh;

  @NonNull
  public final RecyclerView rvEmotions;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final TextView tvNoHistory;

  @NonNull
  public final TextView tvRobotStatus;

  /**
   * The subclass finds and casts the views and passes them here; _localFieldCount goes unchanged
   * to ViewDataBinding.
   */
  protected FragmentEmotionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnRefresh, RecyclerView rvEmotions, RecyclerView rvHistory,
      TextView tvNoHistory, TextView tvRobotStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRefresh = btnRefresh;
    this.rvEmotions = rvEmotions;
    this.rvHistory = rvHistory;
    this.tvNoHistory = tvNoHistory;
    this.tvRobotStatus = tvRobotStatus;
  }

  @NonNull
  public static FragmentEmotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEmotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot on to the inflation, together with the layout id that decides
    // which generated subclass is returned.
    return ViewDataBinding.<FragmentEmotionBinding>inflateInternal(inflater, R.layout.fragment_emotion, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEmotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEmotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add the returned root view itself.
    return ViewDataBinding.<FragmentEmotionBinding>inflateInternal(inflater, R.layout.fragment_emotion, null, false, component);
  }

  /**
   * The view must be the root of fragment_emotion, or the returned binding is not of this type.
   */
  public static FragmentEmotionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEmotionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding that the library returns for this layout id to this
    // class.
    return (FragmentEmotionBinding)bind(component, view, R.layout.fragment_emotion);
  }
}
