/*
 * Declares the typed binding for the guide layout, whose only exposed view is a ViewPager2 and
 * which has no bindable variables. The inflate and bind overloads all target activity_guide. The
 * shorter overloads pass DataBindingUtil's default component, and the others go to
 * ViewDataBinding's internal inflate or bind.
 */
package com.robot.aiya.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class ActivityGuideBinding extends ViewDataBinding {
    // view
    @NonNull
    public final ViewPager2 viewPager;
    // methods
    protected ActivityGuideBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ViewPager2 viewPager
        ) {
        // The subclass passes the number of observable fields it tracks; the guide implementation
        // passes zero.
        super(_bindingComponent, _root, _localFieldCount);
        // fields
        this.viewPager = viewPager;
    }

    // static methods
    @NonNull
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated view to root.
        return ViewDataBinding.<ActivityGuideBinding>inflateInternal(inflater, com.robot.aiya.R.layout.activity_guide, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates the layout detached, leaving its placement to the caller.
        return ViewDataBinding.<ActivityGuideBinding>inflateInternal(inflater, com.robot.aiya.R.layout.activity_guide, null, false, component);
    }

    @NonNull
    public static ActivityGuideBinding bind(@NonNull View view) {

        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityGuideBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the base bind which binding to build for the given view.
        return (ActivityGuideBinding)bind(component, view, com.robot.aiya.R.layout.activity_guide);
    }
}
