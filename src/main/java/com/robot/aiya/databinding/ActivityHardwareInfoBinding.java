/*
 * Declares the typed binding for the hardware info layout, exposing a back image, a recycler view
 * and a title text. It also holds one bindable activity variable that a subclass must set. The
 * views come in through the protected constructor and are kept in final public fields, so the
 * screen code can use them directly. Every inflate and bind overload resolves to
 * activity_hardware_info, and the shorter ones supply DataBindingUtil's default component.
 */
package com.robot.aiya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.robot.aiya.ui.hardware.HardwareInfoActivity;

public abstract class ActivityHardwareInfoBinding extends ViewDataBinding {
    // variable
    @Bindable
    protected HardwareInfoActivity mActivity;
    // view
    @NonNull
    public final ImageView btnBack;
    // view
    @NonNull
    public final RecyclerView recyclerView;
    // view
    @NonNull
    public final TextView tvTitle;
    // methods
    protected ActivityHardwareInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView btnBack
        , RecyclerView recyclerView
        , TextView tvTitle
        ) {
        // _localFieldCount is the number of observable sources the base class tracks for this
        // binding.
        super(_bindingComponent, _root, _localFieldCount);
        // fields
        this.btnBack = btnBack;
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
    }
    // getter methods
    public HardwareInfoActivity getActivity() {
        // Returns null until a subclass stores an activity.
        return mActivity;
    }

    // setter methods
    public abstract void setActivity(@Nullable HardwareInfoActivity Activity);

    // static methods
    @NonNull
    public static ActivityHardwareInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityHardwareInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and creates its binding; attachToRoot decides
        // whether the view joins root.
        return ViewDataBinding.<ActivityHardwareInfoBinding>inflateInternal(inflater, com.robot.aiya.R.layout.activity_hardware_info, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityHardwareInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityHardwareInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates the layout detached, so the caller must place the returned root.
        return ViewDataBinding.<ActivityHardwareInfoBinding>inflateInternal(inflater, com.robot.aiya.R.layout.activity_hardware_info, null, false, component);
    }

    @NonNull
    public static ActivityHardwareInfoBinding bind(@NonNull View view) {

        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityHardwareInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the base bind which binding to build; the cast narrows the result.
        return (ActivityHardwareInfoBinding)bind(component, view, com.robot.aiya.R.layout.activity_hardware_info);
    }
}
