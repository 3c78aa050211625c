/*
 * Declares the robot list screen's button and RecyclerView references, plus two bindable
 * variables: a RobotListViewModel and a RobotListActivity. Static inflate and bind entry points
 * hand the fixed layout resource to the data binding base class, which returns the concrete
 * binding. The setters for both variables are left to that subclass.
 */
package com.robot.aiya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.robot.aiya.R;
import com.robot.aiya.ui.robot.RobotListActivity;
import com.robot.aiya.ui.robot.RobotListViewModel;

public abstract class ActivityRobotListBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton addRobotBtn;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Protected so the subclass setters can assign them; each getter returns the last stored
     * value, or null if none was set.
     */
    @Bindable
    protected RobotListViewModel mViewModel;

    @Bindable
    protected RobotListActivity mActivity;

    protected ActivityRobotListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatButton addRobotBtn, RecyclerView recyclerView) {
        // Both view references are final, so they stay tied to the views found when the binding
        // was built.
        super(_bindingComponent, _root, _localFieldCount);
        this.addRobotBtn = addRobotBtn;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable RobotListViewModel viewModel);

    @Nullable
    public RobotListViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setActivity(@Nullable RobotListActivity activity);

    @Nullable
    public RobotListActivity getActivity() {
        return mActivity;
    }

    @NonNull
    public static ActivityRobotListBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRobotListBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityRobotListBinding>inflateInternal(inflater, R.layout.activity_robot_list, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityRobotListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRobotListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent and attachToRoot false, the caller must place the returned root view
        // itself.
        return ViewDataBinding.<ActivityRobotListBinding>inflateInternal(inflater, R.layout.activity_robot_list, null, false, component);
    }

    public static ActivityRobotListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRobotListBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that was already inflated from activity_robot_list.
        return (ActivityRobotListBinding)bind(component, view, R.layout.activity_robot_list);
    }
}
