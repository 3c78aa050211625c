/*
 * Declares the shared surface of the item_growth_stage binding: two bound views, backing fields
 * for item and isSelected, abstract setters and static entry points. Every inflate and bind
 * overload ends in ViewDataBinding's layout-id based inflateInternal or bind, which produce the
 * concrete class for R.layout.item_growth_stage. The overloads that take no component use
 * DataBindingUtil.getDefaultComponent() instead.
 */
package com.robot.aiya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.robot.aiya.R;
import com.robot.aiya.model.GrowthStage;

/**
 * Binding for item_growth_stage, with two bindable variables: item and isSelected.
 */
public abstract class ItemGrowthStageBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout llItem;

  /**
   * Subclass setters write this field, and getItem returns it unchanged, so it stays null until an
   * item is set.
   */
  @Bindable
  protected GrowthStage mItem;

  @Bindable
  protected boolean mIsSelected;

  protected ItemGrowthStageBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, LinearLayout llItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.llItem = llItem;
  }

  /**
   * In ItemGrowthStageBindingImpl this stores the item, sets dirty bit 0x1 and schedules a rebind.
   */
  public abstract void setItem(@Nullable GrowthStage item);

  @Nullable
  public GrowthStage getItem() {
    return mItem;
  }

  /**
   * In ItemGrowthStageBindingImpl this only stores the flag.
   */
  public abstract void setIsSelected(boolean isSelected);

  public boolean getIsSelected() {
    return mIsSelected;
  }

  @NonNull
  public static ItemGrowthStageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGrowthStageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through, so a true value adds the new view to root.
    return ViewDataBinding.<ItemGrowthStageBinding>inflateInternal(inflater, R.layout.item_growth_stage, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGrowthStageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGrowthStageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGrowthStageBinding>inflateInternal(inflater, R.layout.item_growth_stage, null, false, component);
  }

  public static ItemGrowthStageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGrowthStageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from item_growth_stage.
    return (ItemGrowthStageBinding)bind(component, view, R.layout.item_growth_stage);
  }
}
