/*
 * Declares the binding type for item_message_simple, with tvMessageContent as its only bound view.
 * Every inflate and bind overload routes to ViewDataBinding's layout-id based helpers for
 * R.layout.item_message_simple, which produce the concrete subclass. Overloads that take no
 * component use DataBindingUtil.getDefaultComponent().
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

/**
 * Binding for item_message_simple. It declares no variables.
 */
public abstract class ItemMessageSimpleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMessageContent;

  /**
   * _localFieldCount is passed on to ViewDataBinding, and ItemMessageSimpleBindingImpl passes 0.
   */
  protected ItemMessageSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvMessageContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMessageContent = tvMessageContent;
  }

  @NonNull
  public static ItemMessageSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through, so a true value adds the new root to root.
    return ViewDataBinding.<ItemMessageSimpleBinding>inflateInternal(inflater, R.layout.item_message_simple, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the view is created detached.
    return ViewDataBinding.<ItemMessageSimpleBinding>inflateInternal(inflater, R.layout.item_message_simple, null, false, component);
  }

  public static ItemMessageSimpleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageSimpleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from item_message_simple.
    return (ItemMessageSimpleBinding)bind(component, view, R.layout.item_message_simple);
  }
}
