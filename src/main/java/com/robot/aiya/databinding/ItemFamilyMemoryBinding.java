/*
 * Declares the data binding for item_family_memory. The concrete subclass fills the fields for the
 * row's content area, the more icon, the edit and delete panels and three text views for name,
 * remind status and type tag. The setters for the FamilyMemory item and its list position are
 * abstract, and the getters return the stored fields. The inflate and bind overloads only pick
 * parent, attachment and component before delegating to ViewDataBinding with
 * R.layout.item_family_memory.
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
import com.robot.aiya.model.FamilyMemory;

/**
 * Binding for item_family_memory, with two bindable variables: item and position.
 */
public abstract class ItemFamilyMemoryBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout layoutDelete;

  @NonNull
  public final LinearLayout layoutEdit;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemindStatus;

  @NonNull
  public final TextView tvTypeTag;

  /**
   * Null until setItem is called, so getItem may return null.
   */
  @Bindable
  protected FamilyMemory mItem;

  /**
   * Stays 0 until setPosition runs.
   */
  @Bindable
  protected int mPosition;

  /**
   * View arguments must follow this parameter order; swapping two of the same type, such as the
   * two LinearLayouts, compiles but crosses the fields.
   */
  protected ItemFamilyMemoryBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout contentLayout, ImageView ivMore, LinearLayout layoutDelete, LinearLayout layoutEdit, TextView tvName, TextView tvRemindStatus, TextView tvTypeTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.ivMore = ivMore;
    this.layoutDelete = layoutDelete;
    this.layoutEdit = layoutEdit;
    this.tvName = tvName;
    this.tvRemindStatus = tvRemindStatus;
    this.tvTypeTag = tvTypeTag;
  }

  /**
   * Implemented by the concrete binding, which decides how a new item marks views for rebinding.
   */
  public abstract void setItem(@Nullable FamilyMemory item);

  @Nullable
  public FamilyMemory getItem() {
    return mItem;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  @NonNull
  public static ItemFamilyMemoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFamilyMemoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFamilyMemoryBinding>inflateInternal(inflater, R.layout.item_family_memory, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFamilyMemoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFamilyMemoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached; the caller attaches the root.
    return ViewDataBinding.<ItemFamilyMemoryBinding>inflateInternal(inflater, R.layout.item_family_memory, null, false, component);
  }

  public static ItemFamilyMemoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFamilyMemoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_family_memory; otherwise the binding built for it has
    // another class and the cast throws.
    return (ItemFamilyMemoryBinding)bind(component, view, R.layout.item_family_memory);
  }
}
