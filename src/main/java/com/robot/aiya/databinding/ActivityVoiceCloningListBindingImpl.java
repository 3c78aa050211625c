/*
 * Binds the voice cloning list screen's layout to its activity and two boolean flags. Each setter
 * stores a value, sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the object's lock and applies only the view changes that each set bit
 * covers. showAddButton shows or hides the LinearLayout in slot 3, and isEmpty hides the button
 * and the list together when true. The back image and the button send clicks through two numbered
 * callbacks into _internalCallbackOnClick, which calls the activity held at click time.
 */
package com.robot.aiya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityVoiceCloningListBindingImpl extends ActivityVoiceCloningListBinding implements com.robot.aiya.generated.callback.OnClickListener.Listener {

    /**
     * Both tables stay null, so mapBindings uses no include or id-only lookups from them and fills
     * its slots from the tagged views alone.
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
    private final android.view.View.OnClickListener mCallback61;
    private final android.view.View.OnClickListener mCallback62;

    public ActivityVoiceCloningListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six is the slot count: 0 is the root, 1 the back image, 2 the list, 3 the linear layout,
        // 4 the button and 5 the optional included view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityVoiceCloningListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Each view that mapBindings located has its tag cleared once the view is stored.
        this.btnBack.setTag(null);
        this.layoutStateNotBound = (bindings[5] != null) ? com.robot.aiya.databinding.LayoutStateNotBoundBinding.bind((View) bindings[5]) : null;
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatButton) bindings[4];
        this.mboundView4.setTag(null);
        this.recyclerView.setTag(null);
        // Stores this binding on the root so that a later bind of the same view finds it.
        setRootTag(root);
        // listeners
        mCallback61 = new com.robot.aiya.generated.callback.OnClickListener(this, 1);
        mCallback62 = new com.robot.aiya.generated.callback.OnClickListener(this, 2);
        // Schedules the first full pass, which is also the pass that attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, and 0x10 alone is enough because every mask in
                // executeBindings contains 0x10. For example, 0x11 & 0x10 and 0x12 & 0x10 are both
                // nonzero, so all three blocks run.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids are the generated variable ids for showAddButton, isEmpty, activity and
        // viewModel, and any other id returns false with no effect. The boolean casts unbox, so
        // passing null for id 10 or 6 throws NullPointerException.
        if (10 == variableId) {
            setShowAddButton((boolean) variable);
        }
        else if (6 == variableId) {
            setIsEmpty((boolean) variable);
        }
        else if (1 == variableId) {
            setActivity((com.robot.aiya.ui.cloning.VoiceCloningListActivity) variable);
        }
        else if (12 == variableId) {
            setViewModel((com.robot.aiya.ui.cloning.VoiceCloningListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShowAddButton(boolean ShowAddButton) {
        // The field is written before the bit so the rebind reads the new value; bit 0x1 affects
        // only the linear layout's visibility.
        this.mShowAddButton = ShowAddButton;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setIsEmpty(boolean IsEmpty) {
        // Bit 0x2 affects the visibility of both the button and the list.
        this.mIsEmpty = IsEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setActivity(@Nullable com.robot.aiya.ui.cloning.VoiceCloningListActivity Activity) {
        // No check in executeBindings tests bit 0x4, so this rebind changes no view. The callbacks
        // read mActivity when a click fires, so the new activity takes effect at once.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.robot.aiya.ui.cloning.VoiceCloningListViewModel ViewModel) {
        // This only stores the model: it sets no dirty bit, sends no notification and requests no
        // rebind, and executeBindings reads nothing from it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the bits under the lock means that a setter running during this pass
        // sets its bit again for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showAddButton = mShowAddButton;
        boolean isEmpty = mIsEmpty;
        com.robot.aiya.ui.cloning.VoiceCloningListActivity activity = mActivity;
        int showAddButtonViewVisibleViewGone = 0;
        int isEmptyViewGoneViewVisible = 0;

        // For example, with 0x1 set and showAddButton false, the linear layout becomes View.GONE.
        // The branch bits are set only in this local copy.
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
        if ((dirtyFlags & 0x12L) != 0) {
                if((dirtyFlags & 0x12L) != 0) {
                    // For example, isEmpty true yields View.GONE, which hides both the button and
                    // the list; false shows both.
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
        // Listeners are attached only on the initial or invalidateAll pass, since the callback
        // objects never change.
        if ((dirtyFlags & 0x10L) != 0) {
            this.btnBack.setOnClickListener(mCallback61);
            this.mboundView4.setOnClickListener(mCallback62);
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
        // sourceId is the number each callback received in the constructor: 1 is the back image
        // and 2 is the button. The clicked view argument is not read.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.robot.aiya.ui.cloning.VoiceCloningListActivity activity = mActivity;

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
                com.robot.aiya.ui.cloning.VoiceCloningListActivity activity = mActivity;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.onAddVoiceCloning();
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable field is registered, so no field change
        // requests a rebind.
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
