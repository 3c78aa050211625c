/*
 * Binding type for the activity_sound layout. It holds the layout's three identified views (a back
 * image, a text view and a RecyclerView) and two bindable variables, a SoundViewModel and a
 * SoundActivity, whose setters a subclass must supply. The static inflate and bind methods all
 * target the same layout, either inflating it through inflateInternal or attaching to an existing
 * view, and cast the result to this type.
 */
package com.robot.aiya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.robot.aiya.R;
import com.robot.aiya.ui.sound.SoundActivity;
import com.robot.aiya.ui.sound.SoundViewModel;

public abstract class ActivitySoundBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView btnAddOtherNetwork;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvWifiList;
    @Bindable
    protected SoundViewModel mViewModel;
    @Bindable
    protected SoundActivity mActivity;
    /**
     * _localFieldCount goes straight to the base class and sizes the observable slots a subclass
     * may register.
     */
    protected ActivitySoundBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnAddOtherNetwork
        , android.widget.ImageView ivBack
        , androidx.recyclerview.widget.RecyclerView rvWifiList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAddOtherNetwork = btnAddOtherNetwork;
        this.ivBack = ivBack;
        this.rvWifiList = rvWifiList;
    }
    /**
     * Setters are left to a subclass; the getters just return the field, which is null until
     * something assigns it.
     */
    public abstract void setViewModel(@Nullable SoundViewModel ViewModel);
    @Nullable
    public SoundViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setActivity(@Nullable SoundActivity Activity);
    @Nullable
    public SoundActivity getActivity() {
        return mActivity;
    }
    @NonNull
    public static ActivitySoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil; attachToRoot decides whether the
        // inflated view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivitySoundBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_sound, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySoundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment, so the layout's root gets no parent layout
        // params.
        return (ActivitySoundBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_sound, null, false, bindingComponent);
    }
    public static ActivitySoundBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySoundBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an already inflated view of the activity_sound layout instead of inflating a new
        // one.
        return (ActivitySoundBinding)bind(bindingComponent, view, R.layout.activity_sound);
    }
}
