/*
 * Declares the typed binding for the voice select layout, with final fields for the back image and
 * the list and with a bindable view model and activity whose setters a subclass supplies. Static
 * inflate and bind helpers create or attach instances for R.layout.activity_voice_select, using
 * the default component when none is given.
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
import com.robot.aiya.ui.voice.VoiceSelectActivity;
import com.robot.aiya.ui.voice.VoiceSelectViewModel;

public abstract class ActivityVoiceSelectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * These are protected for the subclass setters, and the getters return null until a value is
   * stored.
   */
  @Bindable
  protected VoiceSelectViewModel mViewModel;

  @Bindable
  protected VoiceSelectActivity mActivity;

  /**
   * Both view references are handed in by the subclass after it maps the inflated layout.
   */
  protected ActivityVoiceSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable VoiceSelectViewModel viewModel);

  @Nullable
  public VoiceSelectViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setActivity(@Nullable VoiceSelectActivity activity);

  @Nullable
  public VoiceSelectActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityVoiceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so it behaves like the deprecated overload called with
    // that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVoiceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVoiceSelectBinding>inflateInternal(inflater, R.layout.activity_voice_select, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVoiceSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVoiceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false leave the returned root unattached.
    return ViewDataBinding.<ActivityVoiceSelectBinding>inflateInternal(inflater, R.layout.activity_voice_select, null, false, component);
  }

  @NonNull
  public static ActivityVoiceSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVoiceSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from this layout, and the layout id selects the binding
    // class.
    return (ActivityVoiceSelectBinding)bind(component, view, R.layout.activity_voice_select);
  }
}
