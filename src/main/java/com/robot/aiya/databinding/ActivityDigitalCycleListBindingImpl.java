/*
 * Binds a digital-cycle list screen to three boolean inputs and an activity, and turns them into
 * view visibility, a button's enabled state and click handling. Each setter stores its value, sets
 * one bit in mDirtyFlags under the object's lock and asks the base class to rebind.
 * executeBindings then takes and clears those bits and updates only the views whose inputs
 * changed. The three click listeners are built in the constructor with a numeric source id, and
 * every click lands in _internalCallbackOnClick, which forwards to the activity currently set.
 */
package com.robot.aiya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityDigitalCycleListBindingImpl extends ActivityDigitalCycleListBinding implements com.robot.aiya.generated.callback.OnClickListener.Listener {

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
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView5;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView6;
    // listeners
    private final android.view.View.OnClickListener mCallback45;
    private final android.view.View.OnClickListener mCallback46;
    private final android.view.View.OnClickListener mCallback44;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x20 before
     * any pass runs. Bits 0, 1, 2 and 4 mark the setter inputs and bit 5 marks a full refresh.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityDigitalCycleListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills a 7-slot array; with no includes and no
        // id map, slots are found through the layout's binding tags, and slot 0 is the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityDigitalCycleListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange has nothing to handle. Slots 2 and 3 become the parent's public
        // recyclerView and tvEmpty.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Once each view sits in its slot, its binding tag is cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.google.android.material.button.MaterialButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.google.android.material.button.MaterialButton) bindings[6];
        this.mboundView6.setTag(null);
        this.recyclerView.setTag(null);
        this.tvEmpty.setTag(null);
        setRootTag(root);
        // listeners
        mCallback45 = new com.robot.aiya.generated.callback.OnClickListener(this, 2);
        mCallback46 = new com.robot.aiya.generated.callback.OnClickListener(this, 3);
        // Source ids 1, 2 and 3 are what _internalCallbackOnClick switches on: 1 is wired to the
        // image at slot 1, 2 to the button at slot 5 and 3 to the button at slot 6.
        mCallback44 = new com.robot.aiya.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 5 alone triggers a full refresh because every block in executeBindings also
                // tests 0x20, so the visibilities, the enabled state and the click listeners are
                // all applied.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags, and true
            // again after any setter that sets a bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each id tested here is the same id its setter passes to notifyPropertyChanged, so 11
        // reaches setShowEmptyState. An unknown id returns false and changes nothing, and a null
        // value for one of the boolean ids fails when it is unboxed.
        boolean variableSet = true;
        if (4 == variableId) {
            setIsBindButtonEnabled((boolean) variable);
        }
        else if (11 == variableId) {
            setShowEmptyState((boolean) variable);
        }
        else if (1 == variableId) {
            setActivity((com.robot.aiya.ui.digitalcycle.DigitalCycleListActivity) variable);
        }
        else if (12 == variableId) {
            setViewModel((com.robot.aiya.ui.digitalcycle.DigitalCycleListViewModel) variable);
        }
        else if (3 == variableId) {
            setHasRobotId((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsBindButtonEnabled(boolean IsBindButtonEnabled) {
        // The field is written before the lock is taken. The dirty bit set inside the lock makes
        // the next executeBindings push the value to the button at slot 5.
        this.mIsBindButtonEnabled = IsBindButtonEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setShowEmptyState(boolean ShowEmptyState) {
        this.mShowEmptyState = ShowEmptyState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public void setActivity(@Nullable com.robot.aiya.ui.digitalcycle.DigitalCycleListActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.robot.aiya.ui.digitalcycle.DigitalCycleListViewModel ViewModel) {
        // Only keeps the reference: no dirty bit is set, no rebind is requested, and
        // executeBindings does not read the view model.
        this.mViewModel = ViewModel;
    }
    public void setHasRobotId(boolean HasRobotId) {
        this.mHasRobotId = HasRobotId;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the binding registers no observable fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a setter that runs during this
        // pass sets a fresh bit and causes another pass, so its change is not dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean isBindButtonEnabled = mIsBindButtonEnabled;
        boolean showEmptyState = mShowEmptyState;
        com.robot.aiya.ui.digitalcycle.DigitalCycleListActivity activity = mActivity;
        boolean hasRobotId = mHasRobotId;
        int showEmptyStateViewGONEVISIBLE = 0;
        int tvEmptyAndroidVisibilityVISIBLEGONE = 0;
        int hasRobotIdViewVISIBLEGONE = 0;

        // 0x22 matches a change to showEmptyState or a full refresh. The two visibilities are
        // opposites: showEmptyState true gives the list GONE and the empty text VISIBLE, and false
        // gives the reverse.
        if ((dirtyFlags & 0x22L) != 0) {
            if((dirtyFlags & 0x22L) != 0) {
                if(showEmptyState) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }

            showEmptyStateViewGONEVISIBLE = ((showEmptyState) ? (View.GONE) : (View.VISIBLE));
            tvEmptyAndroidVisibilityVISIBLEGONE = ((showEmptyState) ? (View.VISIBLE) : (View.GONE));
        }
        // 0x30 matches a change to hasRobotId or a full refresh. True shows the LinearLayout at
        // slot 4, and false makes it GONE so its space collapses.
        if ((dirtyFlags & 0x30L) != 0) {
            if((dirtyFlags & 0x30L) != 0) {
                if(hasRobotId) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

            hasRobotIdViewVISIBLEGONE = ((hasRobotId) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.mboundView4.setVisibility(hasRobotIdViewVISIBLEGONE);
        }
        // Listeners are attached only on a full refresh, since no setter sets bit 5. They stay
        // attached through later partial passes.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView1.setOnClickListener(mCallback44);
            this.mboundView5.setOnClickListener(mCallback45);
            this.mboundView6.setOnClickListener(mCallback46);
        }
        // The button at slot 5 is enabled exactly when isBindButtonEnabled is true, and it is
        // updated whenever bit 0 or bit 5 is set.
        if ((dirtyFlags & 0x21L) != 0) {
            this.mboundView5.setEnabled(isBindButtonEnabled);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.recyclerView.setVisibility(showEmptyStateViewGONEVISIBLE);
            this.tvEmpty.setVisibility(tvEmptyAndroidVisibilityVISIBLEGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mActivity is read at click time, so a click that arrives before setActivity, or after
        // the activity is set to null, does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.robot.aiya.ui.digitalcycle.DigitalCycleListActivity activity = mActivity;


                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    // Source 2, from the button at slot 5.
                    activity.onBindAndEnter();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.robot.aiya.ui.digitalcycle.DigitalCycleListActivity activity = mActivity;


                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    // Source 3, from the button at slot 6.
                    activity.onCreateAndEnter();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.robot.aiya.ui.digitalcycle.DigitalCycleListActivity activity = mActivity;


                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    // Source 1, from the image at slot 1.
                    activity.onBack();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): isBindButtonEnabled
        flag 1 (0x2L): showEmptyState
        flag 2 (0x4L): activity
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): hasRobotId
        flag 5 (0x20L): null
        flag 6 (0x40L): showEmptyState ? View.GONE : View.VISIBLE
        flag 7 (0x80L): showEmptyState ? View.GONE : View.VISIBLE
        flag 8 (0x100L): showEmptyState ? View.VISIBLE : View.GONE
        flag 9 (0x200L): showEmptyState ? View.VISIBLE : View.GONE
        flag 10 (0x400L): hasRobotId ? View.VISIBLE : View.GONE
        flag 11 (0x800L): hasRobotId ? View.VISIBLE : View.GONE
    flag mapping end*/
}
