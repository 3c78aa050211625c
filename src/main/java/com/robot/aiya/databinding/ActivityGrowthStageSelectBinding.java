/*
 * Declares the typed binding for the growth stage selection layout. It exposes a recycler view and
 * two bindable variables, a view model and an activity, whose setters a concrete subclass must
 * supply. The static inflate and bind overloads all resolve to the activity_growth_stage_select
 * layout. The overloads without a component argument supply DataBindingUtil's default component,
 * and each one returns the binding the library creates for that layout.
 */
package com.robot.aiya.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.robot.aiya.ui.growthstage.GrowthStageSelectActivity;
import com.robot.aiya.ui.growthstage.GrowthStageSelectViewModel;

public abstract class ActivityGrowthStageSelectBinding extends ViewDataBinding {
    // variable
    @Bindable
    protected GrowthStageSelectViewModel mViewModel;
    // variable
    @Bindable
    protected GrowthStageSelectActivity mActivity;
    // view
    @NonNull
    public final RecyclerView recyclerView;
    // methods
    protected ActivityGrowthStageSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        ) {
        // _localFieldCount tells the base class how many observable sources it must track for this
        // binding.
        super(_bindingComponent, _root, _localFieldCount);
        // fields
        this.recyclerView = recyclerView;
    }
    // getter methods
    public GrowthStageSelectViewModel getViewModel() {
        return mViewModel;
    }
    public GrowthStageSelectActivity getActivity() {
        return mActivity;
    }

    // setter methods
    public abstract void setActivity(@Nullable GrowthStageSelectActivity Activity);
    public abstract void setViewModel(@Nullable GrowthStageSelectViewModel ViewModel);

    // static methods
    @NonNull
    public static ActivityGrowthStageSelectBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityGrowthStageSelectBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and creates its binding; attachToRoot decides
        // whether the new view is added to root.
        return ViewDataBinding.<ActivityGrowthStageSelectBinding>inflateInternal(inflater, com.robot.aiya.R.layout.activity_growth_stage_select, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityGrowthStageSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityGrowthStageSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attachment, the root of the returned binding is detached and must
        // be placed by the caller.
        return ViewDataBinding.<ActivityGrowthStageSelectBinding>inflateInternal(inflater, com.robot.aiya.R.layout.activity_growth_stage_select, null, false, component);
    }

    @NonNull
    public static ActivityGrowthStageSelectBinding bind(@NonNull View view) {

        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityGrowthStageSelectBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the base bind which binding to build for an already inflated view;
        // the cast narrows its result.
        return (ActivityGrowthStageSelectBinding)bind(component, view, com.robot.aiya.R.layout.activity_growth_stage_select);
    }
}
