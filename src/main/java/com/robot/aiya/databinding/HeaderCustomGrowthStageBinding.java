/*
 * Declares the typed binding for header_custom_growth_stage, exposing its card, the LinearLayout
 * around the stage and the two text views for the stage name and prompt. The concrete subclass
 * fills these fields. The static inflate and bind overloads only choose parent, attachment and
 * binding component, then delegate to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * this layout's id.
 */
package com.robot.aiya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.robot.aiya.R;

/**
 * Binding for header_custom_growth_stage, the selectable custom stage at the top of the list.
 */
public abstract class HeaderCustomGrowthStageBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout llGrowthStage;

  @NonNull
  public final TextView tvStageName;

  @NonNull
  public final TextView tvStagePrompt;

  /**
   * View arguments must come in the order cardView, llGrowthStage, tvStageName, tvStagePrompt;
   * swapping the two TextViews compiles but crosses the fields.
   */
  protected HeaderCustomGrowthStageBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, LinearLayout llGrowthStage, TextView tvStageName, TextView tvStagePrompt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.llGrowthStage = llGrowthStage;
    this.tvStageName = tvStageName;
    this.tvStagePrompt = tvStagePrompt;
  }

  @NonNull
  public static HeaderCustomGrowthStageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which is null when none has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderCustomGrowthStageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaderCustomGrowthStageBinding>inflateInternal(inflater, R.layout.header_custom_growth_stage, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderCustomGrowthStageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderCustomGrowthStageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment; the caller must add the root to a container
    // itself.
    return ViewDataBinding.<HeaderCustomGrowthStageBinding>inflateInternal(inflater, R.layout.header_custom_growth_stage, null, false, component);
  }

  public static HeaderCustomGrowthStageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderCustomGrowthStageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of header_custom_growth_stage; otherwise the binding built for it
    // is of another class and this cast throws.
    return (HeaderCustomGrowthStageBinding)bind(component, view, R.layout.header_custom_growth_stage);
  }
}
