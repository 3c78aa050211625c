/*
 * Implements the update screen binding. The view model's hasNewVersion StateFlow decides whether
 * the update button is shown, and two listeners send clicks on the back image and on that button
 * to the activity. Setters and flow emissions OR bits into mDirtyFlags and request a rebind.
 * executeBindings takes and clears the bits under the lock, registers the current flow again and
 * recomputes the button's visibility when the flow, the view model or the initial bit is involved.
 */
package com.robot.aiya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.robot.aiya.R;

/**
 * Binds activity_update. Back calls activity.onBackClick(); the update button calls
 * activity.onUpdateClick() and is shown only while viewModel.hasNewVersion is true.
 */
public class ActivityUpdateBindingImpl extends ActivityUpdateBinding implements com.robot.aiya.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The version and tip texts go to slots 3 and 4, after the tagged root, back image and
        // button in slots 0 to 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_version, 3);
        sViewsWithIds.put(R.id.tv_tip, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivityUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: root, back image, update button, version text and tip text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 watches the hasNewVersion flow.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatButton) bindings[2];
        // Binding tags are cleared once the views are resolved.
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.robot.aiya.generated.callback.OnClickListener(this, 1);
        // Source id 2 tells the update button apart from the back image in
        // _internalCallbackOnClick.
        mCallback2 = new com.robot.aiya.generated.callback.OnClickListener(this, 2);
        // Leaves only the initial bit pending, so the first pass attaches both listeners and sets
        // the button's visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned, not ORed, because 0x8 is inside every mask that
                // executeBindings tests.
                mDirtyFlags = 0x8L;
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
        // 12 and 1 match the ids the setters notify with; any other id returns false.
        if (12 == variableId) {
            setViewModel((com.robot.aiya.ui.update.UpdateViewModel) variable);
        }
        else if (1 == variableId) {
            setActivity((com.robot.aiya.ui.update.UpdateActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.robot.aiya.ui.update.UpdateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        // Bits accumulate, so several calls before the next frame are served by one pass.
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.robot.aiya.ui.update.UpdateActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // 0x4 lies outside mask 0xb, so the views are not recomputed; clicks read mActivity
            // directly.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only one, and it carries the hasNewVersion flow.
                return onChangeViewModelHasNewVersion((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHasNewVersion(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelHasNewVersion, int fieldId) {
        // Returning true requests a rebind; the Boolean itself is read from the flow later, in
        // executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the bits under the lock means an emission during the pass starts
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.robot.aiya.ui.update.UpdateViewModel viewModel = mViewModel;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelHasNewVersion = null;
        java.lang.Boolean viewModelHasNewVersionGetValue = null;
        int viewModelHasNewVersionViewVISIBLEViewGONE = 0;

        // 0xb is flow 0x1, viewModel 0x2 and initial 0x8. For example, dirtyFlags 0x1 after an
        // emission gives 0x1 & 0xb = 1, so the value is re-read, while 0x4 alone gives 0 and skips
        // the work.
        if ((dirtyFlags & 0xbL) != 0) {

            if ((dirtyFlags & 0xbL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasNewVersion
                        viewModelHasNewVersion = viewModel.getHasNewVersion();
                    }
                    // Runs even for a null flow, so the registration follows the view model when
                    // it is replaced or cleared.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelHasNewVersion);


                    if (viewModelHasNewVersion != null) {
                        // read viewModel.hasNewVersion.getValue()
                        viewModelHasNewVersionGetValue = viewModelHasNewVersion.getValue();
                    }

                    // viewModel.hasNewVersion.getValue() ? View.VISIBLE : View.GONE
                    viewModelHasNewVersionViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasNewVersionGetValue)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Listeners are attached on the initial pass only.
        if ((dirtyFlags & 0x8L) != 0) {

            // Both listeners are attached only once; a button later made GONE keeps its listener
            // but receives no taps while hidden.
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // safeUnbox maps null to false, so with no view model or a null value the button is
            // GONE; only true makes it VISIBLE.
            this.mboundView2.setVisibility(viewModelHasNewVersionViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The ids 1 and 2 are the ones mCallback1 and mCallback2 were built with.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.robot.aiya.ui.update.UpdateActivity activity = mActivity;

                // mActivity is read once into a local, so the check and the call see the same
                // reference; with no activity set, back does nothing.
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    activity.onBackClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.robot.aiya.ui.update.UpdateActivity activity = mActivity;

                // As with back, a tap while no activity is set is ignored, and the activity
                // current at tap time receives onUpdateClick.
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    activity.onUpdateClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flow 0 (0x1L): viewModel.hasNewVersion
        viewModel (0x2L)
        activity (0x4L)
        initial binding (0x8L)
    flag mapping end*/
}
