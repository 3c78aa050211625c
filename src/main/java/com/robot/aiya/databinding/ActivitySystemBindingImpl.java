/*
 * Implements the settings screen binding, whose only bound behaviour is the back image. A listener
 * built in the constructor is attached on the first executeBindings pass, and on click it calls
 * onBackClick on whatever activity is set at that moment. The nine id'd views are only located and
 * handed to the base class. Because nothing observable is bound, the dirty bit from setActivity
 * causes a pass that changes no view.
 */
package com.robot.aiya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.robot.aiya.R;

/**
 * Binds activity_system. Only the back button is bound (activity.onBackClick()); the option
 * rows get their listeners from SystemActivity.
 */
public class ActivitySystemBindingImpl extends ActivitySystemBinding implements com.robot.aiya.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The id'd views fill slots 2 to 10, after the tagged root in slot 0 and the back image in
        // slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.option_change_password, 2);
        sViewsWithIds.put(R.id.option_privacy_center, 3);
        sViewsWithIds.put(R.id.option_user_center, 4);
        sViewsWithIds.put(R.id.option_user_person, 5);
        sViewsWithIds.put(R.id.option_hardware_info, 6);
        sViewsWithIds.put(R.id.option_check_update, 7);
        sViewsWithIds.put(R.id.tv_version, 8);
        sViewsWithIds.put(R.id.option_logout, 9);
        sViewsWithIds.put(R.id.option_cancel_account, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivitySystemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root, the back image and the nine id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivitySystemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing is observed. Slots are passed in the base constructor's
        // alphabetical order, so slot 10, option_cancel_account, comes first and slot 8,
        // tv_version, comes last.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Binding tags are cleared once the views are resolved.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root, which is how bind finds an existing binding later.
        setRootTag(root);
        // listeners
        mCallback1 = new com.robot.aiya.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the initial bit is set, and it is the only bit executeBindings acts on.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id setActivity passes to notifyPropertyChanged; any other id returns false.
        if (1 == variableId) {
            setActivity((com.robot.aiya.ui.system.SystemActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.robot.aiya.ui.system.SystemActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // executeBindings never tests 0x1, so this rebind leaves every view as it is; the new
            // activity is picked up by the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and zeroed under the lock, so a setter racing this pass leaves
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached on the initial pass only.
        if ((dirtyFlags & 0x2L) != 0) {

            // Attached once, on the pass that follows construction or invalidateAll.
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // 1 is the id mCallback1 was built with.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.robot.aiya.ui.system.SystemActivity activity = mActivity;

                // mActivity is read once into a local for both the check and the call. With no
                // activity set, the click is ignored.
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    activity.onBackClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        activity (0x1L)
        initial binding (0x2L)
    flag mapping end*/
}
