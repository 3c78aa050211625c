/*
 * Declares the data binding for item_device around two bindable values: whether the row is
 * selected and the BluetoothDevice it shows. The setters are abstract, so the concrete binding
 * decides how a change marks views for rebinding; the getters only return the stored fields. The
 * inflate and bind overloads choose parent, attachment and component, then delegate to
 * ViewDataBinding with R.layout.item_device.
 */
package com.robot.aiya.databinding;

import android.bluetooth.BluetoothDevice;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.robot.aiya.R;

/**
 * Binding for item_device, with two bindable variables: isSelected and device.
 */
public abstract class ItemDeviceBinding extends ViewDataBinding {
  /**
   * Stays false until setIsSelected runs.
   */
  @Bindable
  protected boolean mIsSelected;

  /**
   * Null until setDevice is called; getDevice returns it as is.
   */
  @Bindable
  protected BluetoothDevice mDevice;

  /**
   * No view fields: this class exposes no child views, only the two variables.
   */
  protected ItemDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setIsSelected(boolean isSelected);

  public boolean getIsSelected() {
    return mIsSelected;
  }

  public abstract void setDevice(@Nullable BluetoothDevice device);

  @Nullable
  public BluetoothDevice getDevice() {
    return mDevice;
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDeviceBinding>inflateInternal(inflater, R.layout.item_device, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDeviceBinding>inflateInternal(inflater, R.layout.item_device, null, false, component);
  }

  public static ItemDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_device; a view from another layout gets another binding
    // class and the cast throws.
    return (ItemDeviceBinding)bind(component, view, R.layout.item_device);
  }
}
