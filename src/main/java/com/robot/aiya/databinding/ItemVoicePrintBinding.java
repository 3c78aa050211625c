/*
 * Abstract binding for the item_voice_print layout: it holds typed references to nine views and
 * two bindable variables, an item bean and a position, which a concrete subclass pushes into the
 * views. The static inflate overloads build the layout through ViewDataBinding.inflateInternal,
 * and the bind overloads attach to a view that was already inflated. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() on to the deprecated overloads
 * that take one. The getters return whatever the subclass setters last stored.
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
import com.robot.aiya.model.VoicePrintBean;

public abstract class ItemVoicePrintBinding extends ViewDataBinding {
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
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvName;

  /**
   * Last bean passed to setItem; it is null until set, and getItem returns it unchanged.
   */
  @Bindable
  protected VoicePrintBean mItem;

  /**
   * Value passed to setPosition; it stays 0 if setPosition is never called.
   */
  @Bindable
  protected int mPosition;

  /**
   * Receives views the subclass has already located and cast, in a fixed argument order; the local
   * field count goes straight to ViewDataBinding.
   */
  protected ItemVoicePrintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout contentLayout, ImageView ivMore, ImageView ivPlay, ImageView ivVoicePrintIcon,
      LinearLayout layoutDelete, LinearLayout layoutEdit, LinearLayout menuContainer,
      TextView tvIntroduce, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.ivMore = ivMore;
    this.ivPlay = ivPlay;
    this.ivVoicePrintIcon = ivVoicePrintIcon;
    this.layoutDelete = layoutDelete;
    this.layoutEdit = layoutEdit;
    this.menuContainer = menuContainer;
    this.tvIntroduce = tvIntroduce;
    this.tvName = tvName;
  }

  public abstract void setItem(@Nullable VoicePrintBean item);

  @Nullable
  public VoicePrintBean getItem() {
    return mItem;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  /**
   * Inflates with the default binding component; when attachToRoot is true the new view is added
   * to root.
   */
  @NonNull
  public static ItemVoicePrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVoicePrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVoicePrintBinding>inflateInternal(inflater, R.layout.item_voice_print, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVoicePrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVoicePrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVoicePrintBinding>inflateInternal(inflater, R.layout.item_voice_print, null, false, component);
  }

  /**
   * Binds to a view that already holds the item_voice_print layout instead of inflating a new one.
   */
  public static ItemVoicePrintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVoicePrintBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding returned for this view and layout id to this type.
    return (ItemVoicePrintBinding)bind(component, view, R.layout.item_voice_print);
  }
}
