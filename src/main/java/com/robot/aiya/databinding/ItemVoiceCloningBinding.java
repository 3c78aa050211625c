/*
 * Abstract data binding for item_voice_cloning, exposing eight views and three bindable variables:
 * a VoiceCloneItemBean item, an int position and a boolean isDefault. The getters read the
 * protected fields directly. The setters are abstract, so the subclass decides which changes mark
 * the binding dirty and trigger a rebind. Creation goes through inflate or bind; the overloads
 * without a component forward DataBindingUtil.getDefaultComponent() to the deprecated overloads
 * that accept one.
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
import com.robot.aiya.model.VoiceCloneItemBean;

public abstract class ItemVoiceCloningBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivVoicePrintIcon;

  @NonNull
  public final LinearLayout layoutDelete;

  @NonNull
  public final LinearLayout layoutEdit;

  @NonNull
  public final LinearLayout menuContainer;

  @NonNull
  public final TextView tvName;

  /**
   * Null until setItem is called, so getItem can return null.
   */
  @Bindable
  protected VoiceCloneItemBean mItem;

  /**
   * Holds 0 until setPosition is called.
   */
  @Bindable
  protected int mPosition;

  /**
   * Holds false until setIsDefault is called.
   */
  @Bindable
  protected boolean mIsDefault;

  /**
   * The subclass supplies the views in this parameter order, taken from fixed slots of its
   * bindings array.
   */
  protected ItemVoiceCloningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout contentLayout, ImageView ivMore, ImageView ivPlay, ImageView ivVoicePrintIcon,
      LinearLayout layoutDelete, LinearLayout layoutEdit, LinearLayout menuContainer,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.ivMore = ivMore;
    this.ivPlay = ivPlay;
    this.ivVoicePrintIcon = ivVoicePrintIcon;
    this.layoutDelete = layoutDelete;
    this.layoutEdit = layoutEdit;
    this.menuContainer = menuContainer;
    this.tvName = tvName;
  }

  /**
   * Implemented by the subclass, which stores the item and schedules a rebind.
   */
  public abstract void setItem(@Nullable VoiceCloneItemBean item);

  /**
   * Returns the last value passed to setItem, without any rebinding.
   */
  @Nullable
  public VoiceCloneItemBean getItem() {
    return mItem;
  }

  /**
   * Implemented by the subclass, which only stores the value.
   */
  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  /**
   * Implemented by the subclass, which only stores the value.
   */
  public abstract void setIsDefault(boolean isDefault);

  public boolean getIsDefault() {
    return mIsDefault;
  }

  @NonNull
  public static ItemVoiceCloningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVoiceCloningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_voice_cloning into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<ItemVoiceCloningBinding>inflateInternal(inflater, R.layout.item_voice_cloning, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVoiceCloningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVoiceCloningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the returned root detached, with no parent layout params.
    return ViewDataBinding.<ItemVoiceCloningBinding>inflateInternal(inflater, R.layout.item_voice_cloning, null, false, component);
  }

  public static ItemVoiceCloningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVoiceCloningBinding bind(@NonNull View view, @Nullable Object component) {
    // Fetches the binding for view under item_voice_cloning; the cast assumes the view came from
    // that layout.
    return (ItemVoiceCloningBinding)bind(component, view, R.layout.item_voice_cloning);
  }
}
