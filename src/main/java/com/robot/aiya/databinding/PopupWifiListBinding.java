/*
 * Base binding for popup_wifi_list, exposing a cancel button, a refresh button and the
 * RecyclerView of the Wi-Fi list as typed fields. The fields are set once, in the constructor,
 * which the implementation subclass calls with views it maps from the layout. All inflate and bind
 * overloads pass R.layout.popup_wifi_list to the data binding library. The overloads without a
 * component argument use DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.robot.aiya.R;

/**
 * Binding for popup_wifi_list. It declares no variables.
 */
public abstract class PopupWifiListBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnRefresh;

  @NonNull
  public final RecyclerView rvWifiList;

  /**
   * _localFieldCount is passed up unchanged; the implementation passes 0 because the layout
   * observes no fields.
   */
  protected PopupWifiListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnCancel, TextView btnRefresh, RecyclerView rvWifiList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnRefresh = btnRefresh;
    this.rvWifiList = rvWifiList;
  }

  @NonNull
  public static PopupWifiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupWifiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupWifiListBinding>inflateInternal(inflater, R.layout.popup_wifi_list, root, attachToRoot, component);
  }

  @NonNull
  public static PopupWifiListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupWifiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the layout root's own layout_ attributes have no container to build
    // params from until the root is added to one.
    return ViewDataBinding.<PopupWifiListBinding>inflateInternal(inflater, R.layout.popup_wifi_list, null, false, component);
  }

  public static PopupWifiListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupWifiListBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopupWifiListBinding)bind(component, view, R.layout.popup_wifi_list);
  }
}
