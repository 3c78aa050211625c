/*
 * Binds the voice print list screen's layout to its activity, a showAddButton flag and an isEmpty
 * flag. Each setter records a bit in mDirtyFlags and requests a rebind, and executeBindings then
 * clears the bits under the lock and updates only the views those bits cover. showAddButton drives
 * the LinearLayout in slot 3, while isEmpty hides or shows the button and the list as one pair.
 * Clicks on the back image and the button reach _internalCallbackOnClick through numbered
 * callbacks and are forwarded to the activity held at that moment.
 */
package com.robot.aiya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityVoicePrintListBindingImpl extends ActivityVoicePrintListBinding implements com.robot.aiya.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null, so the six slots are filled only from the tagged views, with no
     * id-only lookups.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @Nullable
    private final com.robot.aiya.databinding.LayoutStateNotBoundBinding layoutStateNotBound;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback65;
    private final android.view.View.OnClickListener mCallback66;

    public ActivityVoicePrintListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slots are 0 root, 1 back image, 2 list, 3 linear layout, 4 button and 5 the optional
        // included view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityVoicePrintListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // After mapping, each located view's tag is cleared.
        this.btnBack.setTag(null);
        this.layoutStateNotBound = (bindings[5] != null) ? com.robot.aiya.databinding.LayoutStateNotBoundBinding.bind((View) bindings[5]) : null;
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatButton) bindings[4];
        this.mboundView4.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback65 = new com.robot.aiya.generated.callback.OnClickListener(this, 1);
        mCallback66 = new com.robot.aiya.generated.callback.OnClickListener(this, 2);
        // Triggers the first full pass, and that pass is the only one that sets the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment of 0x10 is enough because 0x10 lies inside all three masks
                // (0x11, 0x12 and 0x10), so every block runs.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 10, 6, 1 and 12 select showAddButton, isEmpty, activity and viewModel, and any other
        // id returns false. A null value for id 10 or 6 fails when unboxed to boolean.
        if (10 == variableId) {
            setShowAddButton((boolean) variable);
        }
        else if (6 == variableId) {
            setIsEmpty((boolean) variable);
        }
        else if (1 == variableId) {
            setActivity((com.robot.aiya.ui.voiceprint.VoicePrintListActivity) variable);
        }
        else if (12 == variableId) {
            setViewModel((com.robot.aiya.ui.voiceprint.VoicePrintListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShowAddButton(boolean ShowAddButton) {
        // Bit 0x1 reaches only the linear layout's visibility.
        this.mShowAddButton = ShowAddButton;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setIsEmpty(boolean IsEmpty) {
        // Bit 0x2 updates the button and the list together.
        this.mIsEmpty = IsEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setActivity(@Nullable com.robot.aiya.ui.voiceprint.VoicePrintListActivity Activity) {
        // executeBindings tests no 0x4 bit, so this pass changes no view. Clicks still use the new
        // activity because they read mActivity when they fire.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.robot.aiya.ui.voiceprint.VoicePrintListViewModel ViewModel) {
        // This stores the model and nothing more: no bit is set, no notification is sent and no
        // rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are snapshot and zeroed under the lock, so a setter that runs concurrently
        // re-marks its bit for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showAddButton = mShowAddButton;
        boolean isEmpty = mIsEmpty;
        com.robot.aiya.ui.voiceprint.VoicePrintListActivity activity = mActivity;
        int showAddButtonViewVisibleViewGone = 0;
        int isEmptyViewGoneViewVisible = 0;

        // For example, showAddButton true with 0x1 set makes the linear layout View.VISIBLE; false
        // makes it View.GONE.
        if ((dirtyFlags & 0x11L) != 0) {
                if((dirtyFlags & 0x11L) != 0) {
                    if(showAddButton) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // read if(showAddButton) {View.VISIBLE} else {View.GONE}
                showAddButtonViewVisibleViewGone = ((showAddButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // For example, isEmpty true makes the button and the list View.GONE together, and false
        // makes both View.VISIBLE.
        if ((dirtyFlags & 0x12L) != 0) {
                if((dirtyFlags & 0x12L) != 0) {
                    if(isEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // read if(isEmpty) {View.GONE} else {View.VISIBLE}
                isEmptyViewGoneViewVisible = ((isEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Listeners never change, so they are set only on the pass that carries bit 0x10.
        if ((dirtyFlags & 0x10L) != 0) {
            this.btnBack.setOnClickListener(mCallback65);
            this.mboundView4.setOnClickListener(mCallback66);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.mboundView3.setVisibility(showAddButtonViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.mboundView4.setVisibility(isEmptyViewGoneViewVisible);
            this.recyclerView.setVisibility(isEmptyViewGoneViewVisible);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 is the back image and source 2 is the button, matching the constructor's
        // callback numbers. The view argument is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.robot.aiya.ui.voiceprint.VoicePrintListActivity activity = mActivity;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.onBack();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.robot.aiya.ui.voiceprint.VoicePrintListActivity activity = mActivity;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.onAddVoicePrint();
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never asks for a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showAddButton
        flag 1 (0x2L): isEmpty
        flag 2 (0x4L): activity
        flag 4 (0x10L): initial binding
        flag 5 (0x20L): if(showAddButton) {View.VISIBLE} else {View.GONE}, false branch
        flag 6 (0x40L): if(showAddButton) {View.VISIBLE} else {View.GONE}, true branch
        flag 7 (0x80L): if(isEmpty) {View.GONE} else {View.VISIBLE}, false branch
        flag 8 (0x100L): if(isEmpty) {View.GONE} else {View.VISIBLE}, true branch
    flag mapping end*/
}
