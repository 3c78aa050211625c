/*
 * Declares the typed binding for fragment_tasks on top of the data binding library; the navButton
 * and recyclerViewTasks fields are filled by the concrete subclass's constructor. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.fragment_tasks, and both bind
 * overloads go through ViewDataBinding.bind. The non-deprecated overloads only add
 * DataBindingUtil.getDefaultComponent() as the component.
 */
package com.robot.aiya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.robot.aiya.R;

/**
 * Binding for fragment_tasks. No variables; TasksFragment fills the stage list and sets
 * the listener of the next button.
 */
public abstract class FragmentTasksBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton navButton;

  @NonNull
  public final RecyclerView recyclerViewTasks;

  /**
   * _localFieldCount is the number of observable fields the concrete binding watches; it goes
   * straight to ViewDataBinding.
   */
  protected FragmentTasksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton navButton, RecyclerView recyclerViewTasks) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navButton = navButton;
    this.recyclerViewTasks = recyclerViewTasks;
  }

  @NonNull
  public static FragmentTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot behave as in LayoutInflater.inflate: with attachToRoot true the
    // inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTasksBinding>inflateInternal(inflater, R.layout.fragment_tasks, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTasksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree is inflated detached.
    return ViewDataBinding.<FragmentTasksBinding>inflateInternal(inflater, R.layout.fragment_tasks, null, false, component);
  }

  /**
   * The view must be the root of fragment_tasks, or the returned binding is not of this type.
   */
  public static FragmentTasksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTasksBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind gets the layout id so it can build the binding class for
    // fragment_tasks; the cast then narrows the result.
    return (FragmentTasksBinding)bind(component, view, R.layout.fragment_tasks);
  }
}
