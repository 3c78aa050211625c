/*
 * Declares the typed view handles and the bindable item and position variables for the item_face
 * layout, leaving both setters abstract for a concrete subclass. The static inflate methods create
 * the layout, and the bind methods wrap a view that already exists. Both go through
 * ViewDataBinding, which creates the concrete binding, and that binding passes its views to the
 * protected constructor. Overloads without a component argument use DataBindingUtil's default
 * component.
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
import com.robot.aiya.model.FaceInfo;

public abstract class ItemFaceBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView ivFaceIcon;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout layoutDelete;

  @NonNull
  public final LinearLayout layoutEdit;

  @NonNull
  public final LinearLayout menuContainer;

  @NonNull
  public final TextView tvFaceIntroduce;

  @NonNull
  public final TextView tvFaceName;

  /**
   * The row's face data, null until setItem stores it; getItem returns whatever was last stored.
   */
  @Bindable
  protected FaceInfo mItem;

  /**
   * Row index, 0 until a subclass's setPosition stores a value.
   */
  @Bindable
  protected int mPosition;

  /**
   * The views are stored in parameter order, so a subclass must pass them in exactly this sequence
   * or the fields will hold the wrong views.
   */
  protected ItemFaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout contentLayout, ImageView ivFaceIcon, ImageView ivMore,
      LinearLayout layoutDelete, LinearLayout layoutEdit, LinearLayout menuContainer,
      TextView tvFaceIntroduce, TextView tvFaceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.ivFaceIcon = ivFaceIcon;
    this.ivMore = ivMore;
    this.layoutDelete = layoutDelete;
    this.layoutEdit = layoutEdit;
    this.menuContainer = menuContainer;
    this.tvFaceIntroduce = tvFaceIntroduce;
    this.tvFaceName = tvFaceName;
  }

  /**
   * Whether storing an item also refreshes the views is decided by the implementation.
   */
  public abstract void setItem(@Nullable FaceInfo item);

  @Nullable
  public FaceInfo getItem() {
    return mItem;
  }

  /**
   * Whether a new position causes a rebind depends on the implementation.
   */
  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  @NonNull
  public static ItemFaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component; the view is attached to root only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemFaceBinding>inflateInternal(inflater, R.layout.item_face, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the returned root is detached and the caller must add it.
    return ViewDataBinding.<ItemFaceBinding>inflateInternal(inflater, R.layout.item_face, null, false, bindingComponent);
  }

  @NonNull
  public static ItemFaceBinding bind(@NonNull View view) {
    // Wraps an already inflated item_face view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFaceBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ItemFaceBinding)bind(bindingComponent, view, R.layout.item_face);
  }
}
