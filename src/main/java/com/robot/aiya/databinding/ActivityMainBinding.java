/*
 * Declares the views of the main screen layout together with its one bindable variable, a
 * MainViewModel. The layout has a bottom navigation bar of five item containers, each with an
 * icon, plus a fragment container, a divider and a floating container. Callers get an instance
 * from the static inflate and bind methods, which pass R.layout.activity_main to the data binding
 * library and cast the result. The constructor only stores the views it receives, and setViewModel
 * is left to a subclass.
 */
package com.robot.aiya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.robot.aiya.R;
import com.robot.aiya.ui.main.MainViewModel;

public abstract class ActivityMainBinding extends ViewDataBinding {

    /**
     * Public references to the views with ids, each assigned once in the constructor and marked
     * non-null.
     */
    @NonNull
   public final android.widget.LinearLayout customBottomNav;
    @NonNull
   public final android.view.View divider;
    @NonNull
   public final android.widget.RelativeLayout floatingContainer;
    @NonNull
   public final android.widget.FrameLayout fragmentContainer;
    @NonNull
   public final android.widget.ImageView ivFriend;
    @NonNull
   public final android.widget.ImageView ivGrowth;
    @NonNull
   public final android.widget.ImageView ivHome;
    @NonNull
   public final android.widget.ImageView ivMessage;
    @NonNull
   public final android.widget.ImageView ivMine;
    @NonNull
   public final android.widget.LinearLayout navFriend;
    @NonNull
   public final android.widget.LinearLayout navGrowth;
    @NonNull
   public final android.widget.LinearLayout navHome;
    @NonNull
   public final android.widget.LinearLayout navMessage;
    @NonNull
   public final android.widget.LinearLayout navMine;
    @Bindable
    protected MainViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass needs. The view arguments
     * arrive in the same order as the fields they fill.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout customBottomNav, android.view.View divider, android.widget.RelativeLayout floatingContainer
        , android.widget.FrameLayout fragmentContainer, android.widget.ImageView ivFriend
        , android.widget.ImageView ivGrowth, android.widget.ImageView ivHome, android.widget.ImageView ivMessage
        , android.widget.ImageView ivMine, android.widget.LinearLayout navFriend
        , android.widget.LinearLayout navGrowth, android.widget.LinearLayout navHome
        , android.widget.LinearLayout navMessage, android.widget.LinearLayout navMine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.customBottomNav = customBottomNav;
        this.divider = divider;
        this.floatingContainer = floatingContainer;
        this.fragmentContainer = fragmentContainer;
        this.ivFriend = ivFriend;
        this.ivGrowth = ivGrowth;
        this.ivHome = ivHome;
        this.ivMessage = ivMessage;
        this.ivMine = ivMine;
        this.navFriend = navFriend;
        this.navGrowth = navGrowth;
        this.navHome = navHome;
        this.navMessage = navMessage;
        this.navMine = navMine;
    }

    //getter functions for bindable variables.
    public com.robot.aiya.ui.main.MainViewModel getViewModel() {
        // Returns whatever was last set, and null before any setViewModel call.
        return mViewModel;
    }
    //setter functions for bindable variables.
    public abstract void setViewModel(@Nullable com.robot.aiya.ui.main.MainViewModel viewModel);
    /**
     * Uses the default component held by DataBindingUtil, which can be null when none has been
     * set.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The component is passed as Object and must be a DataBindingComponent.
     *
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // parent supplies layout params for the new root, and attachToParent decides whether the
        // root is also added to parent, following LayoutInflater's rules.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, parent, attachToParent, component);
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The component is passed as Object and must be a DataBindingComponent.
     *
     * @deprecated Use {@link #inflate(LayoutInflater)}
     */
    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root gets no layout params from a container.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }
    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        // For a view already inflated from activity_main; the cast in the overload below fails for
        // a view from any other layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The component is passed as Object and must be a DataBindingComponent.
     *
     * @deprecated Use {@link #bind(View)}
     */
    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
    }
}
