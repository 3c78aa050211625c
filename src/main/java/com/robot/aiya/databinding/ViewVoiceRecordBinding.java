/*
 * Base binding for view_voice_record, exposing seven typed views: a record button, a replay image,
 * two LinearLayout panels for the empty state and the recorded result, a SeekBar, and duration and
 * time text views. The constructor stores them once, taking them in alphabetical parameter order
 * from the implementation subclass. Every inflate and bind overload passes
 * R.layout.view_voice_record to the data binding library, using the default component unless one
 * is given.
 */
package com.robot.aiya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.robot.aiya.R;

/**
 * Binding for view_voice_record. It declares no variables.
 */
public abstract class ViewVoiceRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnRecord;

  @NonNull
  public final ImageView btnReplay;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final LinearLayout layoutRecordResult;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTime;

  /**
   * The argument order here must match the implementation's super call, which picks each view from
   * a mapped slot. Swapping two same-typed parameters, such as tvDuration and tvTime, would bind
   * each field to the other view without raising any error.
   */
  protected ViewVoiceRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnRecord, ImageView btnReplay, LinearLayout layoutEmpty, LinearLayout layoutRecordResult, SeekBar seekBar, TextView tvDuration, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRecord = btnRecord;
    this.btnReplay = btnReplay;
    this.layoutEmpty = layoutEmpty;
    this.layoutRecordResult = layoutRecordResult;
    this.seekBar = seekBar;
    this.tvDuration = tvDuration;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ViewVoiceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewVoiceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewVoiceRecordBinding>inflateInternal(inflater, R.layout.view_voice_record, root, attachToRoot, component);
  }

  @NonNull
  public static ViewVoiceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewVoiceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout root's layout_ attributes are not turned into params until the
    // root is added to a container.
    return ViewDataBinding.<ViewVoiceRecordBinding>inflateInternal(inflater, R.layout.view_voice_record, null, false, component);
  }

  public static ViewVoiceRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewVoiceRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewVoiceRecordBinding)bind(component, view, R.layout.view_voice_record);
  }
}
