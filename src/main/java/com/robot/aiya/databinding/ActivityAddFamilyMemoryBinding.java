/*
 * Declares typed references to the add-family-memory layout's views, including an EditText, a
 * Spinner and a SwitchCompat, along with its two bindable variables. Assigning the view model or
 * activity is abstract and left to a concrete subclass, which must store the field that the
 * matching getter returns. Every static inflate and bind overload targets the same layout
 * resource, and those without a component argument supply DataBindingUtil's default component
 * before delegating.
 */
package com.robot.aiya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.robot.aiya.R;
import com.robot.aiya.ui.family.add.AddFamilyMemoryActivity;
import com.robot.aiya.ui.family.add.AddFamilyMemoryViewModel;

public abstract class ActivityAddFamilyMemoryBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final EditText etMemorialDate;

    @NonNull
    public final Spinner spinnerMemorialType;

    @NonNull
    public final SwitchCompat switchRemind;

    @NonNull
    public final RelativeLayout titleBar;

    @NonNull
    public final TextView titleText;

    /**
     * Stored by the subclass's setViewModel and returned by getViewModel; it may be null until the
     * screen assigns one.
     */
    @Nullable
    @Bindable
    protected AddFamilyMemoryViewModel mViewModel;

    /**
     * Stored by the subclass's setActivity and returned by getActivity; it may be null until set.
     */
    @Nullable
    @Bindable
    protected AddFamilyMemoryActivity mActivity;

    /**
     * Keeps views located in the inflated layout as final fields; the local field count goes to
     * ViewDataBinding as the number of observable fields tracked.
     */
    protected ActivityAddFamilyMemoryBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView btnBack, EditText etMemorialDate,
        Spinner spinnerMemorialType, SwitchCompat switchRemind, RelativeLayout titleBar,
        TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.etMemorialDate = etMemorialDate;
        this.spinnerMemorialType = spinnerMemorialType;
        this.switchRemind = switchRemind;
        this.titleBar = titleBar;
        this.titleText = titleText;
    }

    public abstract void setViewModel(@Nullable AddFamilyMemoryViewModel viewModel);

    @Nullable
    public AddFamilyMemoryViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setActivity(@Nullable AddFamilyMemoryActivity activity);

    @Nullable
    public AddFamilyMemoryActivity getActivity() {
        return mActivity;
    }

    /**
     * With attachToRoot true the inflated view is added to root; with false, root only supplies
     * layout parameters and may be null.
     */
    @NonNull
    public static ActivityAddFamilyMemoryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Explicit-component form; the three-argument overload above reaches it by passing the default
     * component.
     */
    @NonNull
    @Deprecated
    public static ActivityAddFamilyMemoryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAddFamilyMemoryBinding>inflateInternal(inflater, R.layout.activity_add_family_memory, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attaching, through the component overload below.
     */
    @NonNull
    public static ActivityAddFamilyMemoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAddFamilyMemoryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityAddFamilyMemoryBinding>inflateInternal(inflater, R.layout.activity_add_family_memory, null, false, component);
    }

    /**
     * Expects a view inflated from this same layout resource, then wraps it with the default
     * component.
     */
    @NonNull
    public static ActivityAddFamilyMemoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAddFamilyMemoryBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (ActivityAddFamilyMemoryBinding)bind(component, view, R.layout.activity_add_family_memory);
    }
}
