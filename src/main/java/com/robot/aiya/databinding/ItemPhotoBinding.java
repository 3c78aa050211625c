/*
 * Declares the typed views of item_photo, a photo image and a selection image, plus the bindable
 * item variable, and leaves setting that variable to the concrete subclass. Every inflate and bind
 * entry point hands the layout id item_photo to the data binding library, which builds the
 * matching implementation. The overloads without a component argument pass DataBindingUtil's
 * default component.
 */
package com.robot.aiya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.robot.aiya.R;
import com.robot.aiya.model.AlbumItemBean;

/**
 * Binding for item_photo, with one bindable variable, item.
 */
public abstract class ItemPhotoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivSelected;

  /**
   * Holds the AlbumItemBean last passed to setItem in the implementation. getItem only reads it
   * back and returns null until a value is set.
   */
  @Bindable
  protected AlbumItemBean mItem;

  protected ItemPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivPhoto, ImageView ivSelected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPhoto = ivPhoto;
    this.ivSelected = ivSelected;
  }

  public abstract void setItem(@Nullable AlbumItemBean item);

  @Nullable
  public AlbumItemBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new root to root; with false, root only supplies layout params
    // and may be null.
    return ViewDataBinding.<ItemPhotoBinding>inflateInternal(inflater, R.layout.item_photo, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPhotoBinding>inflateInternal(inflater, R.layout.item_photo, null, false, component);
  }

  public static ItemPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPhotoBinding)bind(component, view, R.layout.item_photo);
  }
}
