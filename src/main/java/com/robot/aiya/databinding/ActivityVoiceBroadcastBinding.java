/*
 * Abstract binding for the voice broadcast layout. It holds five view references handed in by the
 * subclass constructor. Its static inflate and bind factories all resolve to the
 * activity_voice_broadcast layout, and those without a component argument fill in
 * DataBindingUtil's default component.
 */
package com.robot.aiya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.robot.aiya.R;

public abstract class ActivityVoiceBroadcastBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPlay;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvCount;

  /**
   * The views arrive already located by the subclass and are stored once in final fields.
   */
  protected ActivityVoiceBroadcastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPlay, EditText etContent, ImageView ivBack, RelativeLayout titleBar,
      TextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlay = btnPlay;
    this.etContent = etContent;
    this.ivBack = ivBack;
    this.titleBar = titleBar;
    this.tvCount = tvCount;
  }

  @NonNull
  public static ActivityVoiceBroadcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates activity_voice_broadcast; attachToRoot decides whether the new hierarchy is added to
   * root or only uses it for layout parameters.
   */
  @NonNull
  @Deprecated
  public static ActivityVoiceBroadcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVoiceBroadcastBinding>inflateInternal(inflater, R.layout.activity_voice_broadcast, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVoiceBroadcastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVoiceBroadcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false for attach, so the returned root view is not attached to
    // anything.
    return ViewDataBinding.<ActivityVoiceBroadcastBinding>inflateInternal(inflater, R.layout.activity_voice_broadcast, null, false, component);
  }

  public static ActivityVoiceBroadcastBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVoiceBroadcastBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that already exists instead of inflating one, and casts the result to this
    // type; the layout id tells the lookup which binding to build.
    return (ActivityVoiceBroadcastBinding)bind(component, view, R.layout.activity_voice_broadcast);
  }
}
