/*
 * Binds the face list layout to two booleans and an activity: showAddButton drives one container's
 * visibility, and isEmpty hides or shows both a button and the list. Setters mark bits in
 * mDirtyFlags under the lock and request a rebind. executeBindings takes and clears the bits, then
 * updates only the affected views. Two click listeners, made in the constructor with source ids 1
 * and 2, route clicks through _internalCallbackOnClick to the current activity. An included layout
 * in slot 5 is wrapped in its own binding when present.
 */
package com.robot.aiya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityFaceListBindingImpl extends ActivityFaceListBinding implements com.robot.aiya.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView01;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView4;
    /**
     * The nested binding for the included layout is null when slot 5 holds no view.
     */
    @Nullable
    private final com.robot.aiya.databinding.LayoutStateNotBoundBinding mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback74;
    private final android.view.View.OnClickListener mCallback75;
    /**
     * Bits 0 to 2 mark the setter inputs and bit 4 marks a full refresh; invalidateAll in the
     * constructor overwrites the all-ones start value with 0x10.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityFaceListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root, 1 the back image, 2 the list, 3 the container, 4 the button
        // and 5 the included view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityFaceListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.btnBack.setTag(null);
        // Binding the included view here lets its own binding manage that subtree.
        this.mboundView0 = (bindings[5] != null) ? com.robot.aiya.databinding.LayoutStateNotBoundBinding.bind((android.view.View) bindings[5]) : null;
        this.mboundView01 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatButton) bindings[4];
        this.mboundView4.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback74 = new com.robot.aiya.generated.callback.OnClickListener(this, 1);
        // Id 1 is attached to btnBack and id 2 to the button at slot 4; _internalCallbackOnClick
        // switches on these values.
        mCallback75 = new com.robot.aiya.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every block in executeBindings also tests 0x10, so this single bit refreshes all
                // visibilities and attaches the listeners.
                mDirtyFlags = 0x10L;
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
        // The ids match the ones each setter passes to notifyPropertyChanged. An unknown id
        // returns false, and a null for a boolean id fails when it is unboxed.
        if (10 == variableId) {
            setShowAddButton((boolean) variable);
        }
        else if (6 == variableId) {
            setIsEmpty((boolean) variable);
        }
        else if (1 == variableId) {
            setActivity((com.robot.aiya.ui.face.FaceListActivity) variable);
        }
        else if (12 == variableId) {
            setViewModel((com.robot.aiya.ui.face.FaceListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShowAddButton(boolean ShowAddButton) {
        this.mShowAddButton = ShowAddButton;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setIsEmpty(boolean IsEmpty) {
        this.mIsEmpty = IsEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setActivity(@Nullable com.robot.aiya.ui.face.FaceListActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.robot.aiya.ui.face.FaceListViewModel ViewModel) {
        // Only keeps the reference: no bit is set, no rebind is requested, and executeBindings
        // does not read it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags together means a setter that runs mid-pass sets a new bit
        // and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean showAddButton = mShowAddButton;
        boolean isEmpty = mIsEmpty;
        com.robot.aiya.ui.face.FaceListActivity activity = mActivity;
        int mboundView3AndroidVisibilityShowAddButtonVISIBLEGONE = 0;
        int mboundView4AndroidVisibilityIsEmptyGONEVISIBLE = 0;

        // 0x11 matches a change to showAddButton or a full refresh; true makes the container at
        // slot 3 VISIBLE and false makes it GONE.
        if ((dirtyFlags & 0x11L) != 0) {
            if((dirtyFlags & 0x11L) != 0) {
                if(showAddButton) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            mboundView3AndroidVisibilityShowAddButtonVISIBLEGONE = ((showAddButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x12 matches a change to isEmpty or a full refresh. For example, isEmpty true yields
        // GONE and false yields VISIBLE.
        if ((dirtyFlags & 0x12L) != 0) {
            if((dirtyFlags & 0x12L) != 0) {
                if(isEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

            mboundView4AndroidVisibilityIsEmptyGONEVISIBLE = ((isEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Listeners are attached only on a full refresh, since no setter sets bit 4.
        if ((dirtyFlags & 0x10L) != 0) {
            this.btnBack.setOnClickListener(mCallback74);
            this.mboundView4.setOnClickListener(mCallback75);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.mboundView3.setVisibility(mboundView3AndroidVisibilityShowAddButtonVISIBLEGONE);
        }
        // With isEmpty true and showAddButton true, the container stays visible while the button
        // inside this block and the list become GONE; the included layout is not touched here.
        if ((dirtyFlags & 0x12L) != 0) {
            // the add button and the list share the same visibility
            this.mboundView4.setVisibility(mboundView4AndroidVisibilityIsEmptyGONEVISIBLE);
            this.recyclerView.setVisibility(mboundView4AndroidVisibilityIsEmptyGONEVISIBLE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mActivity is read at click time, so a click that arrives while it is null is ignored.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.robot.aiya.ui.face.FaceListActivity activity = mActivity;


                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    // Source 2, from the button at slot 4.
                    activity.onAddFace();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.robot.aiya.ui.face.FaceListActivity activity = mActivity;


                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    // Source 1, from btnBack.
                    activity.onBack();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): showAddButton
        flag 1 (0x2L): isEmpty
        flag 2 (0x4L): activity
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): showAddButton ? View.VISIBLE : View.GONE
        flag 6 (0x40L): showAddButton ? View.VISIBLE : View.GONE
        flag 7 (0x80L): isEmpty ? View.GONE : View.VISIBLE
        flag 8 (0x100L): isEmpty ? View.GONE : View.VISIBLE
    flag mapping end*/
}
