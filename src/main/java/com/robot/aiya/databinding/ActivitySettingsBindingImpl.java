/*
 * Binds the settings screen's layout to a SettingsViewModel and a SettingsActivity in both
 * directions. Seven MutableStateFlow properties of the view model (brightness, volume, three
 * switch states, call name and nick name) are read in executeBindings and registered under slots 0
 * to 6. A new value from one of them reaches onFieldChange, sets one bit in mDirtyFlags and
 * schedules another pass that rewrites only the views behind that bit. In the other direction,
 * inverse listeners copy seek bar progress and switch states back into the same flows, while click
 * and stop-tracking callbacks route by source id into activity or view model methods. mDirtyFlags
 * is changed inside synchronized(this) blocks.
 */
package com.robot.aiya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.robot.aiya.R;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Implements both callback Listener interfaces so the click and stop-tracking wrappers built in
 * the constructor can hand their events back to the two _internalCallback dispatch methods.
 */
public class ActivitySettingsBindingImpl extends ActivitySettingsBinding implements com.robot.aiya.generated.callback.OnClickListener.Listener, com.robot.aiya.generated.callback.OnStopTrackingTouch.Listener {

    /**
     * No included layouts, so mapBindings has no include slots to fill.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that have no binding expressions to fixed slots of the bindings array, so
     * the constructor can find them by index.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Listed ids take slots 10 to 25, after the ten expression-bound views at 0 to 9, which is
        // why the public constructor asks mapBindings for 26 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_nick_name, 10);
        sViewsWithIds.put(R.id.layout_call_name, 11);
        sViewsWithIds.put(R.id.one_key_network_configuration, 12);
        sViewsWithIds.put(R.id.voice_list, 13);
        sViewsWithIds.put(R.id.tv_voice_list, 14);
        sViewsWithIds.put(R.id.iv_voice_lock, 15);
        sViewsWithIds.put(R.id.face_memory, 16);
        sViewsWithIds.put(R.id.tv_face_memory, 17);
        sViewsWithIds.put(R.id.iv_face_lock, 18);
        sViewsWithIds.put(R.id.voice_clone, 19);
        sViewsWithIds.put(R.id.tv_voice_clone, 20);
        sViewsWithIds.put(R.id.iv_clone_lock, 21);
        sViewsWithIds.put(R.id.family_memory, 22);
        sViewsWithIds.put(R.id.tv_family_memory, 23);
        sViewsWithIds.put(R.id.iv_family_lock, 24);
        sViewsWithIds.put(R.id.voice_broadcast, 25);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Back image; its click goes to callback source 1, which calls onFinishBack on the activity.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Brightness seek bar, two-way bound to viewModel.getBrightness() through setProgress and
     * mboundView2androidProgressAttrChanged.
     */
    @NonNull
    private final android.widget.SeekBar mboundView2;
    /**
     * Volume seek bar, two-way bound to viewModel.getVolume() in the same way as the brightness
     * bar.
     */
    @NonNull
    private final android.widget.SeekBar mboundView3;
    /**
     * Mic pickup switch: its checked state is two-way bound to getMicPickup, and its clicks also
     * reach updatePrivacyMode.
     */
    @NonNull
    private final androidx.appcompat.widget.SwitchCompat mboundView6;
    /**
     * Confirm button; its click goes to callback source 7, which calls confirmChanges.
     */
    @NonNull
    private final android.widget.Button mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback49;
    /**
     * Fired when a drag on a seek bar ends; sources 2 and 3 trigger the brightness and volume
     * saves.
     */
    private final androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch mCallback50;
    private final androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch mCallback51;
    /**
     * Click wrappers for the three switches (sources 4 to 6); mCallback55 serves the confirm
     * button.
     */
    private final android.view.View.OnClickListener mCallback52;
    private final android.view.View.OnClickListener mCallback53;
    private final android.view.View.OnClickListener mCallback54;
    private final android.view.View.OnClickListener mCallback55;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView2androidProgressAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the progress first, then copies mViewModel to a local so the null check and
            // the write below see the same object even if setViewModel runs meanwhile.
            int seekbarProgress = ActivitySettingsBindingImpl.this.mboundView2.getProgress();
            // localize variables for thread safety
            com.robot.aiya.ui.settings.SettingsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getBrightness()
            MutableStateFlow<java.lang.Integer> viewModelBrightness = null;
            // viewModel
            com.robot.aiya.ui.settings.SettingsViewModel viewModel1 = null;
            // viewModel.getBrightness() != null
            boolean viewModelBrightnessJavaLangObjectNull = false;



            // With no view model, or a getBrightness that returns null, the dragged value is
            // dropped and nothing is stored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel1 = viewModel;
                if (viewModel1 != null) {
                    viewModelBrightness = viewModel1.getBrightness();
                }

                viewModelBrightnessJavaLangObjectNull = (viewModelBrightness) != (null);
                if (viewModelBrightnessJavaLangObjectNull) {




                    // Writing the flow comes back through onFieldChange slot 0, which sets bit 0x1
                    // and schedules setProgress on this same seek bar. Example: dragging to 40
                    // stores 40, and the next pass sets progress 40 on the bar again.
                    viewModelBrightness.setValue(((int) (seekbarProgress)));
                }
            }
        }
    };
    /**
     * Same as the brightness listener, but for mboundView3 and viewModel.getVolume(); the flow
     * change returns through slot 5 and bit 0x20.
     */
    private InverseBindingListener mboundView3androidProgressAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            int seekbarProgress = ActivitySettingsBindingImpl.this.mboundView3.getProgress();
            // localize variables for thread safety
            com.robot.aiya.ui.settings.SettingsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getVolume()
            MutableStateFlow<java.lang.Integer> viewModelVolume = null;
            // viewModel
            com.robot.aiya.ui.settings.SettingsViewModel viewModel1 = null;
            // viewModel.getVolume() != null
            boolean viewModelVolumeJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel1 = viewModel;
                if (viewModel1 != null) {
                    viewModelVolume = viewModel1.getVolume();
                }

                viewModelVolumeJavaLangObjectNull = (viewModelVolume) != (null);
                if (viewModelVolumeJavaLangObjectNull) {




                    viewModelVolume.setValue(((int) (seekbarProgress)));
                }
            }
        }
    };
    /**
     * Copies the checked state of mboundView6 into getMicPickup. It is installed alongside click
     * callback 4, so one tap both stores the flag here and calls updatePrivacyMode.
     */
    private InverseBindingListener mboundView6androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getMicPickup()
            boolean mboundView6androidCheckedViewModelGetMicPickup = mboundView6.isChecked();
            // localize variables for thread safety
            com.robot.aiya.ui.settings.SettingsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getMicPickup()
            MutableStateFlow<java.lang.Boolean> viewModelMicPickup = null;
            // viewModel
            com.robot.aiya.ui.settings.SettingsViewModel viewModel1 = null;
            // viewModel.getMicPickup() != null
            boolean viewModelMicPickupJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel1 = viewModel;
                if (viewModel1 != null) {
                    viewModelMicPickup = viewModel1.getMicPickup();
                }

                viewModelMicPickupJavaLangObjectNull = (viewModelMicPickup) != (null);
                if (viewModelMicPickupJavaLangObjectNull) {




                    viewModelMicPickup.setValue(((boolean) (mboundView6androidCheckedViewModelGetMicPickup)));
                }
            }
        }
    };
    /**
     * Same pattern for switchInterrupt and getInterruptFunction (slot 4, bit 0x10); click callback
     * 5 also passes the new state to updateInterruptFunction.
     */
    private InverseBindingListener switchInterruptandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getInterruptFunction()
            boolean switchInterruptandroidCheckedViewModelGetInterruptFunction = switchInterrupt.isChecked();
            // localize variables for thread safety
            com.robot.aiya.ui.settings.SettingsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getInterruptFunction()
            MutableStateFlow<java.lang.Boolean> viewModelInterruptFunction = null;
            // viewModel
            com.robot.aiya.ui.settings.SettingsViewModel viewModel1 = null;
            // viewModel.getInterruptFunction() != null
            boolean viewModelInterruptFunctionJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel1 = viewModel;
                if (viewModel1 != null) {
                    viewModelInterruptFunction = viewModel1.getInterruptFunction();
                }

                viewModelInterruptFunctionJavaLangObjectNull = (viewModelInterruptFunction) != (null);
                if (viewModelInterruptFunctionJavaLangObjectNull) {




                    viewModelInterruptFunction.setValue(((boolean) (switchInterruptandroidCheckedViewModelGetInterruptFunction)));
                }
            }
        }
    };
    /**
     * Same pattern for switchSmartInterrupt and getSmartInterrupt (slot 1, bit 0x2); click
     * callback 6 also passes the new state to updateSmartInterrupt.
     */
    private InverseBindingListener switchSmartInterruptandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getSmartInterrupt()
            boolean switchSmartInterruptandroidCheckedViewModelGetSmartInterrupt = switchSmartInterrupt.isChecked();
            // localize variables for thread safety
            com.robot.aiya.ui.settings.SettingsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getSmartInterrupt()
            MutableStateFlow<java.lang.Boolean> viewModelSmartInterrupt = null;
            // viewModel
            com.robot.aiya.ui.settings.SettingsViewModel viewModel1 = null;
            // viewModel.getSmartInterrupt() != null
            boolean viewModelSmartInterruptJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel1 = viewModel;
                if (viewModel1 != null) {
                    viewModelSmartInterrupt = viewModel1.getSmartInterrupt();
                }

                viewModelSmartInterruptJavaLangObjectNull = (viewModelSmartInterrupt) != (null);
                if (viewModelSmartInterruptJavaLangObjectNull) {




                    viewModelSmartInterrupt.setValue(((boolean) (switchSmartInterruptandroidCheckedViewModelGetSmartInterrupt)));
                }
            }
        }
    };
    // General
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a 26-slot array, with expression-bound views at 0 to 9 and
     * the sViewsWithIds entries at 10 to 25; the private constructor then unpacks that array.
     */
    public ActivitySettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private ActivitySettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable slots, one for each view-model flow registered in
        // executeBindings (0 to 6); the array entries that follow fill the base class's view
        // fields.
        super(bindingComponent, root, 7
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.ImageView) bindings[21]
            , (ImageView) bindings[18]
            , (ImageView) bindings[24]
            , (ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.appcompat.widget.SwitchCompat) bindings[7]
            , (androidx.appcompat.widget.SwitchCompat) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (TextView) bindings[17]
            , (TextView) bindings[23]
            , (android.widget.TextView) bindings[4]
            , (TextView) bindings[20]
            , (TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[13]
            );
        // Expression-bound views that the base class does not expose are kept in these private
        // fields, and each has its tag set to null once it has been found.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.SeekBar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.SeekBar) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.SwitchCompat) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (android.widget.Button) bindings[9];
        this.mboundView9.setTag(null);
        // These four base-class views come from slots 4, 5, 7 and 8 through the super call, and
        // their tags are cleared the same way.
        this.switchInterrupt.setTag(null);
        this.switchSmartInterrupt.setTag(null);
        this.tvCallName.setTag(null);
        this.tvNickName.setTag(null);
        // Associates the root view with this binding object.
        setRootTag(root);
        // listeners
        mCallback55 = new com.robot.aiya.generated.callback.OnClickListener(this, 7);
        // Each wrapper carries a source id from 1 to 7. That id selects the case in
        // _internalCallbackOnClick (1, 4, 5, 6, 7) or in _internalCallbackOnStopTrackingTouch (2,
        // 3).
        mCallback50 = new com.robot.aiya.generated.callback.OnStopTrackingTouch(this, 2);
        mCallback51 = new com.robot.aiya.generated.callback.OnStopTrackingTouch(this, 3);
        mCallback49 = new com.robot.aiya.generated.callback.OnClickListener(this, 1);
        mCallback52 = new com.robot.aiya.generated.callback.OnClickListener(this, 4);
        mCallback54 = new com.robot.aiya.generated.callback.OnClickListener(this, 6);
        mCallback53 = new com.robot.aiya.generated.callback.OnClickListener(this, 5);
        // Runs last, after every callback field is assigned, so the first binding pass wires real
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 9 is set. Every read mask in executeBindings (0x301, 0x302 and so on)
                // includes 0x200, so one pass re-reads all seven flows and rewires every listener.
                mDirtyFlags = 0x200L;
        }
        // The bits stay set until executeBindings snapshots and clears them.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x80 from setActivity, even though 0x80 on
            // its own updates no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setActivity((com.robot.aiya.ui.settings.SettingsActivity) variable);
        }
        else if (12 == variableId) {
            setViewModel((com.robot.aiya.ui.settings.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.robot.aiya.ui.settings.SettingsActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x80 appears in none of executeBindings' masks. The activity is read from
            // mActivity only at click time (source 1), so no view needs rewriting.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.robot.aiya.ui.settings.SettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 is part of all seven property masks, so a new view model causes every flow
            // slot to be re-read and re-registered against the new model's flows.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateStateFlowRegistration, and slot n maps to bit 1 << n
     * of mDirtyFlags; for example, slot 5 (volume) maps to 0x20. Unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBrightness((MutableStateFlow<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelSmartInterrupt((MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelMicPickup((MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelCallName((MutableStateFlow<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelInterruptFunction((MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelVolume((MutableStateFlow<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelNickName((MutableStateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the view dirty. Returning true reports that a rebind is needed, and
     * false leaves the flags untouched.
     */
    private boolean onChangeViewModelBrightness(MutableStateFlow<java.lang.Integer> ViewModelBrightness, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 sets bit 0x2, which drives setChecked on switchSmartInterrupt.
     */
    private boolean onChangeViewModelSmartInterrupt(MutableStateFlow<java.lang.Boolean> ViewModelSmartInterrupt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets bit 0x4, which drives setChecked on mboundView6.
     */
    private boolean onChangeViewModelMicPickup(MutableStateFlow<java.lang.Boolean> ViewModelMicPickup, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 sets bit 0x8, which drives the text of tvCallName.
     */
    private boolean onChangeViewModelCallName(MutableStateFlow<java.lang.String> ViewModelCallName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 sets bit 0x10, which drives setChecked on switchInterrupt.
     */
    private boolean onChangeViewModelInterruptFunction(MutableStateFlow<java.lang.Boolean> ViewModelInterruptFunction, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 sets bit 0x20, which drives setProgress on mboundView3.
     */
    private boolean onChangeViewModelVolume(MutableStateFlow<java.lang.Integer> ViewModelVolume, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 sets bit 0x40, which drives the text of tvNickName.
     */
    private boolean onChangeViewModelNickName(MutableStateFlow<java.lang.String> ViewModelNickName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads each flow whose own bit, bit 8 or bit 9 is set, then writes only the views whose masks
     * match. For example, a nick name change alone (0x40) touches only tvNickName.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a flow change that arrives mid-pass sets a fresh bit
        // and leads to another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.robot.aiya.ui.settings.SettingsActivity activity = mActivity;
        com.robot.aiya.ui.settings.SettingsViewModel viewModel = mViewModel;
        // These defaults are what the views receive when the view model or a flow is null: 0 for
        // progress, false for switches and null for text.
        int viewModelBrightnessGetValueInt = 0;
        boolean viewModelSmartInterruptGetValueUnboxed = false;
        boolean viewModelMicPickupGetValueUnboxed = false;
        java.lang.String viewModelCallNameGetValue = null;
        boolean viewModelInterruptFunctionGetValueUnboxed = false;
        int viewModelVolumeGetValueInt = 0;
        java.lang.String viewModelNickNameGetValue = null;

        // 0x37f is every bit except 0x80. Example: after only setActivity, 0x80 & 0x37f is 0, so
        // the whole read phase is skipped.
        if ((dirtyFlags & 0x37fL) != 0) {


            // 0x301 is bit 9 (full refresh), bit 8 (new view model) and bit 0 (brightness
            // changed).
            if ((dirtyFlags & 0x301L) != 0) {
                kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> viewModelBrightness = null;
                if (viewModel != null) {
                    // read viewModel.getBrightness()
                    viewModelBrightness = viewModel.getBrightness();
                }
                // Registers the current flow, or null, under slot 0 so that its next emission
                // reaches onFieldChange case 0 and no other.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelBrightness);
                // read viewModel.getBrightness().getValue()
                viewModelBrightnessGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBrightness != null ? viewModelBrightness.getValue() : null);
            }
            if ((dirtyFlags & 0x302L) != 0) {
                kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelSmartInterrupt = null;
                if (viewModel != null) {
                    // read viewModel.getSmartInterrupt()
                    viewModelSmartInterrupt = viewModel.getSmartInterrupt();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelSmartInterrupt);
                // read viewModel.getSmartInterrupt().getValue()
                viewModelSmartInterruptGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSmartInterrupt != null ? viewModelSmartInterrupt.getValue() : null);
            }
            if ((dirtyFlags & 0x304L) != 0) {
                kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelMicPickup = null;
                if (viewModel != null) {
                    // read viewModel.getMicPickup()
                    viewModelMicPickup = viewModel.getMicPickup();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelMicPickup);
                // read viewModel.getMicPickup().getValue()
                viewModelMicPickupGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMicPickup != null ? viewModelMicPickup.getValue() : null);
            }
            if ((dirtyFlags & 0x308L) != 0) {
                kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelCallName = null;
                if (viewModel != null) {
                    // read viewModel.getCallName()
                    viewModelCallName = viewModel.getCallName();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelCallName);
                // Strings are not unboxed: a null flow or a null value reaches setText as null.
                if (viewModelCallName != null) {
                    // read viewModel.getCallName().getValue()
                    viewModelCallNameGetValue = viewModelCallName.getValue();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelInterruptFunction = null;
                if (viewModel != null) {
                    // read viewModel.getInterruptFunction()
                    viewModelInterruptFunction = viewModel.getInterruptFunction();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelInterruptFunction);
                // read viewModel.getInterruptFunction().getValue()
                viewModelInterruptFunctionGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelInterruptFunction != null ? viewModelInterruptFunction.getValue() : null);
            }
            if ((dirtyFlags & 0x320L) != 0) {
                kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> viewModelVolume = null;
                if (viewModel != null) {
                    // read viewModel.getVolume()
                    viewModelVolume = viewModel.getVolume();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 5, viewModelVolume);
                // read viewModel.getVolume().getValue()
                viewModelVolumeGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVolume != null ? viewModelVolume.getValue() : null);
            }
            if ((dirtyFlags & 0x340L) != 0) {
                kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelNickName = null;
                if (viewModel != null) {
                    // read viewModel.getNickName()
                    viewModelNickName = viewModel.getNickName();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 6, viewModelNickName);
                if (viewModelNickName != null) {
                    // read viewModel.getNickName().getValue()
                    viewModelNickNameGetValue = viewModelNickName.getValue();
                }
            }
        }
        // Listeners are wired only when bit 9 is set, which invalidateAll does. They read
        // mViewModel at event time, so a later setViewModel needs no rewiring.
        if ((dirtyFlags & 0x200L) != 0) {
            this.mboundView1.setOnClickListener(mCallback49);
            // Progress changes feed the inverse listener on every step, while mCallback50 fires
            // only when the drag ends. The flow therefore follows the drag, and
            // saveBrightnessOnChangeEnd runs once per release.
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.mboundView2, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)null, mCallback50, (androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged)null, mboundView2androidProgressAttrChanged);
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.mboundView3, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)null, mCallback51, (androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged)null, mboundView3androidProgressAttrChanged);
            this.mboundView6.setOnClickListener(mCallback52);
            // No OnCheckedChangeListener is passed, so a checked change only writes getMicPickup;
            // the click listener set just above carries the updatePrivacyMode call.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView6, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView6androidCheckedAttrChanged);
            this.mboundView9.setOnClickListener(mCallback55);
            this.switchInterrupt.setOnClickListener(mCallback53);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchInterrupt, (android.widget.CompoundButton.OnCheckedChangeListener)null, switchInterruptandroidCheckedAttrChanged);
            this.switchSmartInterrupt.setOnClickListener(mCallback54);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchSmartInterrupt, (android.widget.CompoundButton.OnCheckedChangeListener)null, switchSmartInterruptandroidCheckedAttrChanged);
        }
        // Each view write uses the same mask as its read block, so it runs exactly when that value
        // was re-read.
        if ((dirtyFlags & 0x301L) != 0) {
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.mboundView2, viewModelBrightnessGetValueInt);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.mboundView3, viewModelVolumeGetValueInt);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView6, viewModelMicPickupGetValueUnboxed);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchInterrupt, viewModelInterruptFunctionGetValueUnboxed);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchSmartInterrupt, viewModelSmartInterruptGetValueUnboxed);
        }
        // The call name read under 0x308 is shown here, possibly null.
        if ((dirtyFlags & 0x308L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCallName, viewModelCallNameGetValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickName, viewModelNickNameGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to the wrapper in the constructor. Ids 2 and 3 belong to the
        // seek bars and match no case here.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // activity
                com.robot.aiya.ui.settings.SettingsActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                // Back tap is ignored when no activity is set; otherwise onFinishBack runs on the
                // current mActivity.
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.onFinishBack();
                }
                break;
            }
            // Mic pickup switch mboundView6: its checked state is passed to updatePrivacyMode.
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.robot.aiya.ui.settings.SettingsViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // The clicked view is cast back to SwitchCompat and read after the tap has
                    // toggled it, so the view model receives the new state. With no view model the
                    // click does nothing.
                    androidx.appcompat.widget.SwitchCompat switchCompat = (androidx.appcompat.widget.SwitchCompat) callbackArg_0;
                    if (switchCompat != null) {
                        viewModel.updatePrivacyMode(switchCompat.isChecked());
                    }
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.robot.aiya.ui.settings.SettingsViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    androidx.appcompat.widget.SwitchCompat switchCompat = (androidx.appcompat.widget.SwitchCompat) callbackArg_0;
                    if (switchCompat != null) {
                        viewModel.updateInterruptFunction(switchCompat.isChecked());
                    }
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.robot.aiya.ui.settings.SettingsViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    androidx.appcompat.widget.SwitchCompat switchCompat = (androidx.appcompat.widget.SwitchCompat) callbackArg_0;
                    if (switchCompat != null) {
                        viewModel.updateSmartInterrupt(switchCompat.isChecked());
                    }
                }
                break;
            }
            // Confirm button mboundView9: calls confirmChanges, skipped when no view model is set.
            case 7: {
                // localize variables for thread safety
                // viewModel
                com.robot.aiya.ui.settings.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.confirmChanges();
                }
                break;
            }
        }
    }
    /**
     * Handles seek bar releases: source 2 is brightness and source 3 is volume. The values were
     * already copied into the flows by the inverse listeners during the drag.
     */
    public final void _internalCallbackOnStopTrackingTouch(int sourceId , android.widget.SeekBar callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.robot.aiya.ui.settings.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Called once when a brightness drag ends, after the flow already holds the
                    // final progress.
                    viewModel.saveBrightnessOnChangeEnd();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.robot.aiya.ui.settings.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.saveVolumeOnChangeEnd();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.brightness
        flag 1 (0x2L): viewModel.smartInterrupt
        flag 2 (0x4L): viewModel.micPickup
        flag 3 (0x8L): viewModel.callName
        flag 4 (0x10L): viewModel.interruptFunction
        flag 5 (0x20L): viewModel.volume
        flag 6 (0x40L): viewModel.nickName
        flag 7 (0x80L): activity
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
