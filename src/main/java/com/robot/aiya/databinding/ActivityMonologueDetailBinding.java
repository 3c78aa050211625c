/*
 * Holds the views of the monologue detail layout: a title bar with a back arrow, plus title, name,
 * date and content text views. The layout declares no bindable variable, so the class has only
 * view fields, a constructor that stores them, and static factories. inflate and bind pass
 * R.layout.activity_monologue_detail to the data binding library and cast the result to this type.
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

public abstract class ActivityMonologueDetailBinding extends ViewDataBinding {

    /**
     * These fields are public and marked non-null. With no bindable variable, any content has to
     * be set through them.
     */
    @NonNull
   public final android.widget.ImageView ivBack;
    @NonNull
   public final android.widget.RelativeLayout titleBar;
    @NonNull
   public final android.widget.TextView tvContent;
    @NonNull
   public final android.widget.TextView tvDate;
    @NonNull
   public final android.widget.TextView tvName;
    @NonNull
   public final android.widget.TextView tvTitle;

    /**
     * _localFieldCount is the number of observable slots the subclass needs. The view arguments
     * arrive in the same order as the fields they fill.
     */
    protected ActivityMonologueDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivBack, android.widget.RelativeLayout titleBar, android.widget.TextView tvContent
        , android.widget.TextView tvDate, android.widget.TextView tvName, android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.titleBar = titleBar;
        this.tvContent = tvContent;
        this.tvDate = tvDate;
        this.tvName = tvName;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ActivityMonologueDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the default component held by DataBindingUtil, which can be null when none has been
        // set.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The component is passed as Object and must be a DataBindingComponent.
     *
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @NonNull
    @Deprecated
    public static ActivityMonologueDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // parent supplies layout params for the new root, and attachToParent decides whether the
        // root is also added to parent.
        return ViewDataBinding.<ActivityMonologueDetailBinding>inflateInternal(inflater, R.layout.activity_monologue_detail, parent, attachToParent, component);
    }
    @NonNull
    public static ActivityMonologueDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The component is passed as Object and must be a DataBindingComponent.
     *
     * @deprecated Use {@link #inflate(LayoutInflater)}
     */
    @NonNull
    @Deprecated
    public static ActivityMonologueDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root gets no layout params from a container.
        return ViewDataBinding.<ActivityMonologueDetailBinding>inflateInternal(inflater, R.layout.activity_monologue_detail, null, false, component);
    }
    @NonNull
    public static ActivityMonologueDetailBinding bind(@NonNull View view) {
        // For a view already inflated from activity_monologue_detail.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The component is passed as Object and must be a DataBindingComponent.
     *
     * @deprecated Use {@link #bind(View)}
     */
    @Deprecated
    public static ActivityMonologueDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast fails if the view came from a different layout.
        return (ActivityMonologueDetailBinding)bind(component, view, R.layout.activity_monologue_detail);
    }
}
