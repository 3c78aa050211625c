/*
 * Exposes the item_voice_list layout through ViewDataBinding, holding a typed reference to its
 * single text view. Callers obtain an instance by inflating the layout through an inflate overload
 * or by calling bind on a view inflated from it. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
 * ItemVoiceListBindingImpl supplies the concrete rebinding logic.
 */
package com.robot.aiya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.robot.aiya.R;

public abstract class ItemVoiceListBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvVoiceName;

  /**
   * Stores the view found by the subclass and forwards _localFieldCount to ViewDataBinding.
   */
  protected ItemVoiceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvVoiceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvVoiceName = tvVoiceName;
  }

  @NonNull
  public static ItemVoiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVoiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_voice_list into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<ItemVoiceListBinding>inflateInternal(inflater, R.layout.item_voice_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVoiceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVoiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is returned detached, with no layout params from a parent.
    return ViewDataBinding.<ItemVoiceListBinding>inflateInternal(inflater, R.layout.item_voice_list, null, false, component);
  }

  public static ItemVoiceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVoiceListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from item_voice_list.
    return (ItemVoiceListBinding)bind(component, view, R.layout.item_voice_list);
  }
}
