/*
 * Binds fragment_home's twenty-two-slot view array to the parent's fields and tracks one variable
 * with two dirty bits: 0x1 when a view model is set and 0x2 for the initial binding. setVariable
 * routes id 12 to setViewModel, which stores the model, sets bit 0x1, sends a change notice and
 * asks for a rebind. executeBindings only takes and clears the bits.
 */
package com.robot.aiya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.robot.aiya.R;

/**
 * Binds fragment_home. The viewModel is only stored: every view is set by HomeFragment.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is kept for the root, so these 21 ids need an array of 22.
        sViewsWithIds.put(R.id.robot_name, 1);
        sViewsWithIds.put(R.id.robot_status, 2);
        sViewsWithIds.put(R.id.robot_status_icon, 3);
        sViewsWithIds.put(R.id.power_container, 4);
        sViewsWithIds.put(R.id.batteryView, 5);
        sViewsWithIds.put(R.id.power_percent, 6);
        sViewsWithIds.put(R.id.add_equipment, 7);
        sViewsWithIds.put(R.id.robot_home_settings, 8);
        sViewsWithIds.put(R.id.home_logo, 9);
        sViewsWithIds.put(R.id.home_head_img, 10);
        sViewsWithIds.put(R.id.home_head_img2, 11);
        sViewsWithIds.put(R.id.home_head_img_text, 12);
        sViewsWithIds.put(R.id.home_growth_layout, 13);
        sViewsWithIds.put(R.id.home_growth_stage, 14);
        sViewsWithIds.put(R.id.home_growth_value, 15);
        sViewsWithIds.put(R.id.home_progress_bar, 16);
        sViewsWithIds.put(R.id.home_personality_layout, 17);
        sViewsWithIds.put(R.id.home_diary_layout, 18);
        sViewsWithIds.put(R.id.home_diary_new_tag, 19);
        sViewsWithIds.put(R.id.robot_home_chat, 20);
        sViewsWithIds.put(R.id.robot_home_chat_img, 21);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in the parent constructor's order, which sorts by field name. So slot 7
        // (add_equipment) comes first and slot 3 (robot_status_icon) comes last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (com.robot.aiya.view.BatteryView) bindings[5]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.ProgressBar) bindings[16]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, leaving only the initial bit 0x2. The viewModel bit
        // stays clear until setViewModel runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a viewModel bit set earlier is dropped: flags of 0x3
                // become 0x2.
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
        // Example: setVariable(12, model) stores the model and returns true. Any other id stores
        // nothing and returns false. A value that is not a HomeViewModel throws ClassCastException
        // on the cast.
        if (12 == variableId) {
            setViewModel((com.robot.aiya.ui.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.robot.aiya.ui.home.HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps a pending initial bit: called right after construction, this moves the
            // flags from 0x2 to 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 12 that setVariable accepts, so listeners on the binding hear about the
        // new model.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the count passed up is 0, so there is never a
        // change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Nothing here reads the model into a view, so a pass just empties the flags.
            // hasPendingBindings is then false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        viewModel (0x1L)
        initial binding (0x2L)
    flag mapping end*/
}
