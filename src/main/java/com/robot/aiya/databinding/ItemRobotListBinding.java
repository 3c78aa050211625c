/*
 * Exposes the item_robot_list layout through ViewDataBinding, with typed references to its two
 * text views. Instances come from an inflate overload, which inflates the layout, or from bind on
 * a view already inflated from it. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one. The abstract
 * class only holds the views, and ItemRobotListBindingImpl supplies the rebinding behaviour.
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

public abstract class ItemRobotListBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBirthdayDate;

  @NonNull
  public final TextView tvRobotName;

  /**
   * Receives views already located by the subclass and passes _localFieldCount through to
   * ViewDataBinding unchanged.
   */
  protected ItemRobotListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBirthdayDate, TextView tvRobotName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBirthdayDate = tvBirthdayDate;
    this.tvRobotName = tvRobotName;
  }

  @NonNull
  public static ItemRobotListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRobotListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_robot_list into root, attaching only when attachToRoot is true, and
    // returns the binding created for it.
    return ViewDataBinding.<ItemRobotListBinding>inflateInternal(inflater, R.layout.item_robot_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRobotListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRobotListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is returned detached and gets
    // no layout params from a parent.
    return ViewDataBinding.<ItemRobotListBinding>inflateInternal(inflater, R.layout.item_robot_list, null, false, component);
  }

  public static ItemRobotListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRobotListBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view under item_robot_list; the cast assumes the view was inflated
    // from that layout.
    return (ItemRobotListBinding)bind(component, view, R.layout.item_robot_list);
  }
}
