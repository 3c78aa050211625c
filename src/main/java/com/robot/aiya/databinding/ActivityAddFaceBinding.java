/*
 * Declares typed references to the add-face layout's views and its two bindable variables, a view
 * model and an activity. The setters are abstract, so a concrete subclass decides how assigning
 * either variable marks changes and schedules a rebind, while the getters only return the stored
 * fields. All the static inflate and bind methods resolve to the same layout resource. The
 * overloads without a component argument fill in DataBindingUtil's default component and then
 * delegate to the deprecated overloads that take one.
 */
package com.robot.aiya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.robot.aiya.R;
import com.robot.aiya.ui.face.add.AddFaceActivity;
import com.robot.aiya.ui.face.add.AddFaceViewModel;

public abstract class ActivityAddFaceBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final AppCompatButton btnSkip;

    @NonNull
    public final CheckBox cbAgreement;

    @NonNull
    public final LinearLayout contentView;

    @NonNull
    public final ImageView ivFacePreview;

    @NonNull
    public final RelativeLayout titleBar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView tvAgreement;

    @NonNull
    public final LinearLayout voiceInAgreement;

    /**
     * Written by the subclass in setViewModel and only returned by getViewModel; it may be null
     * until the screen assigns a view model.
     */
    @Nullable
    @Bindable
    protected AddFaceViewModel mViewModel;

    /**
     * Target of the click handlers in the concrete binding, which skip the call while this is
     * still null.
     */
    @Nullable
    @Bindable
    protected AddFaceActivity mActivity;

    /**
     * Keeps views already located in the inflated hierarchy as final fields; _localFieldCount goes
     * to ViewDataBinding as the number of observable fields this binding tracks.
     */
    protected ActivityAddFaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView btnBack, AppCompatButton btnSkip, CheckBox cbAgreement, LinearLayout contentView,
        ImageView ivFacePreview, RelativeLayout titleBar, TextView titleText, TextView tvAgreement,
        LinearLayout voiceInAgreement) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.btnSkip = btnSkip;
        this.cbAgreement = cbAgreement;
        this.contentView = contentView;
        this.ivFacePreview = ivFacePreview;
        this.titleBar = titleBar;
        this.titleText = titleText;
        this.tvAgreement = tvAgreement;
        this.voiceInAgreement = voiceInAgreement;
    }

    public abstract void setViewModel(@Nullable AddFaceViewModel viewModel);

    @Nullable
    public AddFaceViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setActivity(@Nullable AddFaceActivity activity);

    @Nullable
    public AddFaceActivity getActivity() {
        return mActivity;
    }

    /**
     * With attachToRoot true the inflated view is added to root; with false, root only supplies
     * layout parameters and may be null.
     */
    @NonNull
    public static ActivityAddFaceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAddFaceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAddFaceBinding>inflateInternal(inflater, R.layout.activity_add_face, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attaching, through the component overload below.
     */
    @NonNull
    public static ActivityAddFaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAddFaceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityAddFaceBinding>inflateInternal(inflater, R.layout.activity_add_face, null, false, component);
    }

    /**
     * Expects a view that was inflated from this same layout resource, then wraps it with the
     * default component.
     */
    @NonNull
    public static ActivityAddFaceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAddFaceBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAddFaceBinding)bind(component, view, R.layout.activity_add_face);
    }
}
