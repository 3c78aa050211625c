/*
 * Declares the typed view handles and the two bindable variables for the item_digital_cycle
 * layout, and leaves the item and position setters to a concrete subclass. The static inflate
 * methods create that layout, and the bind methods attach to a view that already exists. Both
 * resolve through ViewDataBinding, which builds the concrete subclass, and that subclass fills
 * these final fields through the protected constructor. The overloads without a component argument
 * pass DataBindingUtil's default component.
 */
package com.robot.aiya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.robot.aiya.R;
import com.robot.aiya.model.DigitalCycleBean;

public abstract class ItemDigitalCycleBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView ivActionIcon;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout layoutAction;

  @NonNull
  public final LinearLayout menuContainer;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSn;

  @NonNull
  public final TextView tvSnNumber;

  /**
   * Current row data, as last stored by setItem; it is null until the first call, and getItem
   * returns it unchanged.
   */
  @Bindable
  protected DigitalCycleBean mItem;

  /**
   * Row index; it stays 0 until setPosition stores a value.
   */
  @Bindable
  protected int mPosition;

  /**
   * Each view argument is stored as given. The subclass supplies the views from the array that
   * mapBindings built, so the order of its arguments must match this parameter list.
   */
  protected ItemDigitalCycleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout contentLayout, ImageView ivActionIcon, ImageView ivBg, ImageView ivMore,
      LinearLayout layoutAction, LinearLayout menuContainer, TextView tvAction,
      TextView tvCreateTime, TextView tvName, TextView tvSn, TextView tvSnNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.ivActionIcon = ivActionIcon;
    this.ivBg = ivBg;
    this.ivMore = ivMore;
    this.layoutAction = layoutAction;
    this.menuContainer = menuContainer;
    this.tvAction = tvAction;
    this.tvCreateTime = tvCreateTime;
    this.tvName = tvName;
    this.tvSn = tvSn;
    this.tvSnNumber = tvSnNumber;
  }

  /**
   * Implementations decide whether storing a new item also marks views dirty and schedules a
   * rebind.
   */
  public abstract void setItem(@Nullable DigitalCycleBean item);

  @Nullable
  public DigitalCycleBean getItem() {
    return mItem;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  /**
   * root may be null, and the new view is attached to root only when attachToRoot is true.
   */
  @NonNull
  public static ItemDigitalCycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, so callers who need no custom component use
    // this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDigitalCycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemDigitalCycleBinding>inflateInternal(inflater, R.layout.item_digital_cycle, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemDigitalCycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDigitalCycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and no attaching, the returned root belongs to no view group and the
    // caller must add it.
    return ViewDataBinding.<ItemDigitalCycleBinding>inflateInternal(inflater, R.layout.item_digital_cycle, null, false, bindingComponent);
  }

  @NonNull
  public static ItemDigitalCycleBinding bind(@NonNull View view) {
    // Binds to a view that is already inflated, using the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDigitalCycleBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ItemDigitalCycleBinding)bind(bindingComponent, view, R.layout.item_digital_cycle);
  }
}
