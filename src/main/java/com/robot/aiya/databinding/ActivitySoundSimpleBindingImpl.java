/*
 * Implements the sound-setup screen binding: the view model's currentStep StateFlow selects which
 * of two LinearLayout panels is visible, and the back image forwards clicks to the activity.
 * Setting a variable, or an emission from the flow, ORs a bit into mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits under the lock and redoes only the work
 * they touch. The flow is registered again on each relevant pass, so the binding watches the flow
 * of whichever view model is currently set.
 */
package com.robot.aiya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.robot.aiya.R;

/**
 * Binds activity_sound_simple. The two step panels follow viewModel.currentStep (1 Wi-Fi
 * list, 2 sound wave playing); back calls activity.onBackClick().
 */
public class ActivitySoundSimpleBindingImpl extends ActivitySoundSimpleBinding implements com.robot.aiya.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no expression go to array slots 4 and 5, after the tagged slots 0
        // to 3 that mapBindings fills from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvWifiList, 4);
        sViewsWithIds.put(R.id.btnAddOtherNetwork, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivitySoundSimpleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, one slot per mapped view, indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySoundSimpleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 holds the currentStep flow registration that onFieldChange
        // receives. Array slots map to the base parameters as 5 to btnAddOtherNetwork, 1 to ivBack
        // and 4 to rvWifiList.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Once a view is resolved, its tag is cleared, because that tag was only used to locate
        // the view during mapping.
        this.mboundView0.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root, which is how bind finds an existing binding later.
        setRootTag(root);
        // listeners
        mCallback1 = new com.robot.aiya.generated.callback.OnClickListener(this, 1);
        // Leaves only the initial-binding bit pending, so the first pass attaches the click
        // listener and computes both visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned, not ORed: 0x8 alone is enough, because every branch of
                // executeBindings tests a mask that includes it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed, including bits set while a pass was running.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 and 1 are the same ids the setters pass to notifyPropertyChanged. Any other id
        // returns false, telling the caller that the variable does not belong to this layout.
        if (12 == variableId) {
            setViewModel((com.robot.aiya.ui.sound.simplify.SimpleSoundViewModel) variable);
        }
        else if (1 == variableId) {
            setActivity((com.robot.aiya.ui.sound.simplify.SimpleSoundActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.robot.aiya.ui.sound.simplify.SimpleSoundViewModel ViewModel) {
        // The field is written before the bit is set, so the pass that later takes the bit reads
        // the new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        // Bits accumulate until the pass runs, so several setter calls before the next frame are
        // served by a single executeBindings.
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.robot.aiya.ui.sound.simplify.SimpleSoundActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x4 lies outside mask 0xb, so a new activity recomputes nothing; clicks read
            // mActivity at the moment they happen.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, and it carries the StateFlow registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentStep((kotlinx.coroutines.flow.StateFlow<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurrentStep(kotlinx.coroutines.flow.StateFlow<java.lang.Integer> ViewModelCurrentStep, int fieldId) {
        // Returning true tells the base class that a rebind is due. The new step itself is read
        // from the flow later, in executeBindings.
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
            // Because the bits are copied and zeroed under the lock, a change that arrives
            // mid-pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.robot.aiya.ui.sound.simplify.SimpleSoundViewModel viewModel = mViewModel;
        kotlinx.coroutines.flow.StateFlow<java.lang.Integer> viewModelCurrentStep = null;
        java.lang.Integer viewModelCurrentStepGetValue = null;
        int viewModelCurrentStepInt1ViewVISIBLEViewGONE = 0;
        int viewModelCurrentStepInt2ViewVISIBLEViewGONE = 0;

        // 0xb is flow 0x1, viewModel 0x2 and initial 0x8 combined. For example, if only the
        // activity changed, dirtyFlags is 0x4, and 0x4 & 0xb is 0, so the flow is neither read nor
        // re-registered.
        if ((dirtyFlags & 0xbL) != 0) {

            if ((dirtyFlags & 0xbL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentStep
                        viewModelCurrentStep = viewModel.getCurrentStep();
                    }
                    // This is called even when the flow is null, so slot 0 moves to the new flow,
                    // or drops the old one, when the view model is replaced or cleared.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelCurrentStep);


                    if (viewModelCurrentStep != null) {
                        // read viewModel.currentStep.getValue()
                        viewModelCurrentStepGetValue = viewModelCurrentStep.getValue();
                    }

                    // viewModel.currentStep.getValue() == 1 ? View.VISIBLE : View.GONE
                    viewModelCurrentStepInt1ViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelCurrentStepGetValue) == 1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // viewModel.currentStep.getValue() == 2 ? View.VISIBLE : View.GONE
                    viewModelCurrentStepInt2ViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelCurrentStepGetValue) == 2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Listeners are attached on the initial pass only.
        if ((dirtyFlags & 0x8L) != 0) {

            // The same listener object is kept for the life of the binding, so a later setActivity
            // needs no reattaching.
            this.ivBack.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // safeUnbox turns a null step into 0. So with no view model both panels are GONE; step
            // 1 shows mboundView2, step 2 shows mboundView3, and a step such as 3 hides both.
            this.mboundView2.setVisibility(viewModelCurrentStepInt1ViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(viewModelCurrentStepInt2ViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 is the id mCallback1 was built with in the constructor.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.robot.aiya.ui.sound.simplify.SimpleSoundActivity activity = mActivity;

                // mActivity is read once into a local, so the null check and the call use the same
                // reference even if setActivity runs meanwhile. A click with no activity set does
                // nothing.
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
        flow 0 (0x1L): viewModel.currentStep
        viewModel (0x2L)
        activity (0x4L)
        initial binding (0x8L)
    flag mapping end*/
}
