/*
 * Maps ten views of activity_sound, keeps seven of them unnamed, and keeps them in step with three
 * StateFlows of SoundViewModel. Each flow is registered in its own observer slot; a new value
 * there sets that flow's dirty bit through onFieldChange, and the next executeBindings rereads
 * only the affected flow and updates only its views. Setting the view model sets a bit that every
 * read block includes, so all three flows are reread and registered again. Two numbered click
 * callbacks reach the activity, which is read when the click happens.
 */
package com.robot.aiya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.robot.aiya.R;

/**
 * Binds activity_sound. The three step panels follow viewModel.currentStep (1 Wi-Fi list,
 * 2 sound wave playing, 3 success); step 2 shows configText and configStatus. Back calls
 * activity.onBackClick() and the success button activity.onSuccessFinish().
 */
public class ActivitySoundBindingImpl extends ActivitySoundBinding implements com.robot.aiya.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 8 and 9 hold the list and the add-network button, which have ids but no
        // expressions; slots 0 to 7 are the bound views that carry no id.
        sViewsWithIds.put(R.id.rvWifiList, 8);
        sViewsWithIds.put(R.id.btnAddOtherNetwork, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivitySoundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots, indices 0 to 9, covering the eight bound views and the two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySoundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observer slots, one per StateFlow: 0 for currentStep, 1 for configText and 2 for
        // configStatus, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatButton) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.robot.aiya.generated.callback.OnClickListener(this, 1);
        // Ids 1 and 2 come back as sourceId in _internalCallbackOnClick, 1 for back and 2 for the
        // success button.
        mCallback2 = new com.robot.aiya.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the initial-binding bit; it is also part of every read mask, so the
                // first pass reads all three flows and attaches both listeners.
                mDirtyFlags = 0x20L;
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
        // 12 selects the view model and 1 the activity, the same ids the setters notify; an
        // unknown id sets nothing and returns false.
        if (12 == variableId) {
            setViewModel((com.robot.aiya.ui.sound.SoundViewModel) variable);
        }
        else if (1 == variableId) {
            setActivity((com.robot.aiya.ui.sound.SoundActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.robot.aiya.ui.sound.SoundViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 lies inside the masks 0x29, 0x2a and 0x2c, so a new view model rereads all three
            // flows and moves their registrations to its flows.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.robot.aiya.ui.sound.SoundActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // 0x10 is in no mask of executeBindings, so changing the activity updates no view; the
            // click handlers read it directly.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateStateFlowRegistration; a slot outside 0 to 2
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentStep((kotlinx.coroutines.flow.StateFlow<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelConfigText((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelConfigStatus((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurrentStep(kotlinx.coroutines.flow.StateFlow<java.lang.Integer> ViewModelCurrentStep, int fieldId) {
        // Returning true tells the base class the change matters, which leads it to schedule a
        // rebind with bit 0x1 set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConfigText(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelConfigText, int fieldId) {
        // Same pattern for slot 1: bit 0x2 makes the next pass rerun only the configText block and
        // its setText.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConfigStatus(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelConfigStatus, int fieldId) {
        // Same pattern for slot 2: bit 0x4 limits the next pass to the configStatus block and its
        // setText.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a flow that emits during this pass sets
            // its bit again for the following pass.
            mDirtyFlags = 0;
        }
        // Read once into a local, so every block in this pass uses the same view model even if
        // setViewModel runs concurrently.
        com.robot.aiya.ui.sound.SoundViewModel viewModel = mViewModel;
        kotlinx.coroutines.flow.StateFlow<java.lang.Integer> viewModelCurrentStep = null;
        java.lang.Integer viewModelCurrentStepGetValue = null;
        int viewModelCurrentStepInt1ViewVISIBLEViewGONE = 0;
        int viewModelCurrentStepInt2ViewVISIBLEViewGONE = 0;
        int viewModelCurrentStepInt3ViewVISIBLEViewGONE = 0;
        kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelConfigText = null;
        java.lang.String viewModelConfigTextGetValue = null;
        java.lang.String viewModelConfigTextValue = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelConfigStatus = null;
        java.lang.String viewModelConfigStatusGetValue = null;
        java.lang.String viewModelConfigStatusValue = null;

        // 0x2f joins the three flow bits, the view-model bit and the initial bit; when only the
        // activity bit 0x10 is set, all reads are skipped.
        if ((dirtyFlags & 0x2fL) != 0) {

            // Worked case: currentStep emits 2, onChangeViewModelCurrentStep sets 0x1, 0x1 & 0x29
            // is nonzero, so this block runs and afterwards only mboundView3 is visible.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentStep
                        viewModelCurrentStep = viewModel.getCurrentStep();
                    }
                    // Registers this flow in slot 0 in place of any earlier one; with a null view
                    // model it passes null, which leaves the slot unobserved.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelCurrentStep);


                    // A null flow or a null value leaves the Integer null; safeUnbox turns it into
                    // 0, which matches none of 1, 2 or 3, so all three panels get GONE.
                    if (viewModelCurrentStep != null) {
                        // read viewModel.currentStep.getValue()
                        viewModelCurrentStepGetValue = viewModelCurrentStep.getValue();
                    }

                    // viewModel.currentStep.getValue() == 1 ? View.VISIBLE : View.GONE
                    viewModelCurrentStepInt1ViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelCurrentStepGetValue) == 1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // viewModel.currentStep.getValue() == 2 ? View.VISIBLE : View.GONE
                    viewModelCurrentStepInt2ViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelCurrentStepGetValue) == 2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // viewModel.currentStep.getValue() == 3 ? View.VISIBLE : View.GONE
                    viewModelCurrentStepInt3ViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelCurrentStepGetValue) == 3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Runs when bit 0x2 (configText), 0x8 (view model) or 0x20 (initial) is set.
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.configText
                        viewModelConfigText = viewModel.getConfigText();
                    }
                    // Registers configText in slot 1, so its new values reach
                    // onChangeViewModelConfigText.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelConfigText);


                    if (viewModelConfigText != null) {
                        // read viewModel.configText.getValue()
                        viewModelConfigTextGetValue = viewModelConfigText.getValue();
                    }

                    // viewModel.configText.getValue()
                    viewModelConfigTextValue = viewModelConfigTextGetValue;
            }
            // Runs when bit 0x4 (configStatus), 0x8 or 0x20 is set.
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.configStatus
                        viewModelConfigStatus = viewModel.getConfigStatus();
                    }
                    // Registers configStatus in slot 2, so its new values reach
                    // onChangeViewModelConfigStatus.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelConfigStatus);


                    if (viewModelConfigStatus != null) {
                        // read viewModel.configStatus.getValue()
                        viewModelConfigStatusGetValue = viewModelConfigStatus.getValue();
                    }

                    // viewModel.configStatus.getValue()
                    viewModelConfigStatusValue = viewModelConfigStatusGetValue;
            }
        }
        // Listeners are attached on the initial pass only.
        if ((dirtyFlags & 0x20L) != 0) {

            this.ivBack.setOnClickListener(mCallback1);
            this.mboundView7.setOnClickListener(mCallback2);
        }
        // The three visibilities are written together under one mask, so exactly one panel shows
        // for a step of 1, 2 or 3 and none shows for any other value.
        if ((dirtyFlags & 0x29L) != 0) {

            this.mboundView2.setVisibility(viewModelCurrentStepInt1ViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(viewModelCurrentStepInt2ViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(viewModelCurrentStepInt3ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so
            // a rerun caused by a new view model with the same text does not reset the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelConfigTextValue);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // Runs only under 0x2c, so a configText change alone does not touch this view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelConfigStatusValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.robot.aiya.ui.sound.SoundActivity activity = mActivity;

                // A click before setActivity, or after it was set to null, does nothing.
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
                com.robot.aiya.ui.sound.SoundActivity activity = mActivity;

                // The same null check guards the success button, so it also does nothing without
                // an activity.
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    activity.onSuccessFinish();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flow 0 (0x1L): viewModel.currentStep
        flow 1 (0x2L): viewModel.configText
        flow 2 (0x4L): viewModel.configStatus
        viewModel (0x8L)
        activity (0x10L)
        initial binding (0x20L)
    flag mapping end*/
}
