/*
 * Base binding for section_title_growth_stage, whose layout exposes no variables and no views, so
 * the class adds only inflate and bind entry points. Each overload passes
 * R.layout.section_title_growth_stage to the data binding library, which creates the
 * implementation subclass. The overloads without a component argument use DataBindingUtil's
 * default component.
 */
package com.robot.aiya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.robot.aiya.R;

/**
 * Binding for section_title_growth_stage, a static title. It declares no variables and no views.
 */
public abstract class SectionTitleGrowthStageBinding extends ViewDataBinding {
  protected SectionTitleGrowthStageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SectionTitleGrowthStageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SectionTitleGrowthStageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated root to root; false only uses root for layout params,
    // and root may then be null.
    return ViewDataBinding.<SectionTitleGrowthStageBinding>inflateInternal(inflater, R.layout.section_title_growth_stage, root, attachToRoot, component);
  }

  @NonNull
  public static SectionTitleGrowthStageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SectionTitleGrowthStageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SectionTitleGrowthStageBinding>inflateInternal(inflater, R.layout.section_title_growth_stage, null, false, component);
  }

  public static SectionTitleGrowthStageBinding bind(@NonNull View view) {
    // Uses the default component, the same one the non-deprecated inflate overloads pass.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SectionTitleGrowthStageBinding bind(@NonNull View view, @Nullable Object component) {
    return (SectionTitleGrowthStageBinding)bind(component, view, R.layout.section_title_growth_stage);
  }
}
