/*
 * Binds the add-voice-print layout to an AddVoicePrintActivity and an AddVoicePrintViewModel.
 * Setters and observer callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings then reads those bits to decide which view-model values to re-read, which
 * observers to re-register and which views to update. The name, introduce and birthday fields copy
 * their text back into the view model through inverse listeners. Clicks and the agreement checkbox
 * go through numbered callback objects into _internalCallbackOnClick and
 * _internalCallbackOnCheckedChanged, which do nothing until the activity or view model they need
 * has been set.
 */
package com.robot.aiya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.robot.aiya.R;

/**
 * Implementing both Listener interfaces lets the callback objects built in the constructor call
 * back into this instance, passing the source id they were created with.
 */
public class ActivityAddVoicePrintBindingImpl extends ActivityAddVoicePrintBinding implements com.robot.aiya.generated.callback.OnClickListener.Listener, com.robot.aiya.generated.callback.OnCheckedChangeListener.Listener {

    /**
     * No included layouts are bound, so sIncludes is null.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the resource ids of views that need no binding logic to their slots, 7 to 16, in the
     * bindings array. Slots 0 to 6 hold the views that carry bindings or listeners.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.voice_in_skip, 7);
        sViewsWithIds.put(R.id.basic_info_form_layout, 8);
        sViewsWithIds.put(R.id.voice_in_title, 9);
        sViewsWithIds.put(R.id.voice_in_view, 10);
        sViewsWithIds.put(R.id.poemContainer, 11);
        sViewsWithIds.put(R.id.voiceRecordView, 12);
        sViewsWithIds.put(R.id.voice_in_btn_view, 13);
        sViewsWithIds.put(R.id.voice_in_reRecord, 14);
        sViewsWithIds.put(R.id.voice_in_agreement, 15);
        sViewsWithIds.put(R.id.tvAgreement, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * mboundView1 is the image wired to activity.onBack. mboundView2 and mboundView3 are the name
     * and introduce inputs. mboundView5 is the button wired to activity.onSubmit.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.EditText mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView5;
    // listeners
    private final View.OnClickListener mCallback37;
    /**
     * The callback ids are 1 (mCallback35, back image), 2 (mCallback36, birthday field click), 3
     * (mCallback37, submit button) and 4 (mCallback38, agreement checkbox). The switch in
     * _internalCallbackOnClick dispatches on these ids.
     */
    private final View.OnClickListener mCallback35;
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback38;
    private final View.OnClickListener mCallback36;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the name field's text into viewModel.name each time the text watcher installed in
        // executeBindings reports a change. If the view model or its name LiveData is null,
        // nothing is written. A later setViewModel then overwrites the field with the model's
        // value.
        @Override
        public void onChange() {
            // Inverse of viewModel.name.value
            //         is viewModelName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // viewModel.name
            androidx.lifecycle.MutableLiveData<java.lang.String> activityViewModelName = null;
            // viewModel != null
            boolean activityViewModelJavaLangObjectNull = false;
            // viewModel
            com.robot.aiya.ui.voiceprint.add.AddVoicePrintViewModel activityViewModel = mViewModel;
            // viewModel != null
            activityViewModelJavaLangObjectNull = (activityViewModel) != (null);
            if (activityViewModelJavaLangObjectNull) {
                activityViewModelName = activityViewModel.getName();
                // viewModel.name != null
                boolean activityViewModelNameJavaLangObjectNull = false;
                activityViewModelNameJavaLangObjectNull = (activityViewModelName) != (null);
                if (activityViewModelNameJavaLangObjectNull) {
                    // setValue triggers onChangeViewModelName, which sets bit 0x8 and schedules a
                    // rebind that writes the same text back. The text adapter compares old and new
                    // text first, so typing is not disturbed.
                    activityViewModelName.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same round trip as the name listener, between mboundView3 and viewModel.introduce.
        @Override
        public void onChange() {
            // Inverse of viewModel.introduce.value
            //         is viewModelIntroduce.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // viewModel.introduce
            androidx.lifecycle.MutableLiveData<java.lang.String> activityViewModelIntroduce = null;
            // viewModel != null
            boolean activityViewModelJavaLangObjectNull = false;
            // viewModel.introduce != null
            boolean activityViewModelIntroduceJavaLangObjectNull = false;
            // viewModel
            com.robot.aiya.ui.voiceprint.add.AddVoicePrintViewModel activityViewModel = mViewModel;

            // viewModel != null
            activityViewModelJavaLangObjectNull = (activityViewModel) != (null);
            if (activityViewModelJavaLangObjectNull) {
                activityViewModelIntroduce = activityViewModel.getIntroduce();

                activityViewModelIntroduceJavaLangObjectNull = (activityViewModelIntroduce) != (null);
                if (activityViewModelIntroduceJavaLangObjectNull) {
                    activityViewModelIntroduce.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener etBirthdayandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same round trip for etBirthday and viewModel.birthday. Any text that lands in etBirthday
        // goes back to the model, whether it was typed or set in code.
        @Override
        public void onChange() {
            // Inverse of viewModel.birthday.value
            //         is viewModelBirthday.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etBirthday);
            // viewModel.birthday
            androidx.lifecycle.MutableLiveData<java.lang.String> activityViewModelBirthday = null;
            // viewModel.birthday != null
            boolean activityViewModelBirthdayJavaLangObjectNull = false;
            // viewModel != null
            boolean activityViewModelJavaLangObjectNull = false;
            // viewModel
            com.robot.aiya.ui.voiceprint.add.AddVoicePrintViewModel activityViewModel = mViewModel;

            // viewModel != null
            activityViewModelJavaLangObjectNull = (activityViewModel) != (null);
            if (activityViewModelJavaLangObjectNull) {
                activityViewModelBirthday = activityViewModel.getBirthday();

                activityViewModelBirthdayJavaLangObjectNull = (activityViewModelBirthday) != (null);
                if (activityViewModelBirthdayJavaLangObjectNull) {

                    // When executeBindings sets a different birthday text, the watcher fires and
                    // stores that same value here. The LiveData change sets bit 0x1, and the next
                    // pass finds the text unchanged and stops.
                    activityViewModelBirthday.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    // dirty flag bits: 0x1 birthday, 0x2 introduce, 0x4 agreementChecked, 0x8 name,
    // 0x10 activity, 0x20 viewModel, 0x40 rebind all
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks the view tree under root into a 17-slot array, using sViewsWithIds for
     * views with ids. The private constructor then casts each slot to its view type.
     */
    public ActivityAddVoicePrintBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityAddVoicePrintBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed values: birthday, introduce, agreementChecked and name.
        // They match local ids 0 to 3 in onFieldChange and in the registration calls in
        // executeBindings.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (com.robot.aiya.view.VoiceRecordView) bindings[12]
            );
        // Clears each bound view's tag once the view has been located, which frees the tag for
        // other uses.
        this.cbAgreement.setTag(null);
        this.etBirthday.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatButton) bindings[5];
        this.mboundView5.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // listeners
        mCallback37 = new com.robot.aiya.generated.callback.OnClickListener(this, 3);
        mCallback35 = new com.robot.aiya.generated.callback.OnClickListener(this, 1);
        mCallback38 = new com.robot.aiya.generated.callback.OnCheckedChangeListener(this, 4);
        mCallback36 = new com.robot.aiya.generated.callback.OnClickListener(this, 2);
        // The first pass must run with the rebind-all bit set so that listeners get installed and
        // every value gets read.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because bit 0x40 is part of every mask tested in
                // executeBindings, so it already covers every branch.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x10 from setActivity, even though that bit updates no
            // view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 1 (activity) and 12 (viewModel) are known. Any other id returns false so the
        // caller can tell that the layout has no such variable.
        if (1 == variableId) {
            setActivity((com.robot.aiya.ui.voiceprint.add.AddVoicePrintActivity) variable);
        }
        else if (12 == variableId) {
            setViewModel((com.robot.aiya.ui.voiceprint.add.AddVoicePrintViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.robot.aiya.ui.voiceprint.add.AddVoicePrintActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x10 is in none of the masks in executeBindings, because the activity is read
            // only when a click arrives. For example, flags 0x10 give 0x10 & 0x6f = 0 and 0x10 &
            // 0x40 = 0, so the rebind this requests changes no view.
            mDirtyFlags |= 0x10L;
        }
        // Tells property-change callbacks registered on this binding that the activity variable
        // changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.robot.aiya.ui.voiceprint.add.AddVoicePrintViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in all four view-model masks (0x61, 0x62, 0x64, 0x68). A new or null
            // view model therefore re-reads and re-observes every field.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to the registration calls in executeBindings. An unknown
        // slot returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBirthday((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIntroduce((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelAgreementChecked((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBirthday(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBirthday, int fieldId) {
        // Observed values report fieldId 0 for a whole-value change. Returning true makes the base
        // class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIntroduce(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelIntroduce, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the other field handlers, applied to the StateFlow in slot 2.
     */
    private boolean onChangeViewModelAgreementChecked(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelAgreementChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing the flags under the lock means a bit set during this pass,
            // for example by a write-back from an inverse listener, is not lost. It stays set and
            // leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.robot.aiya.ui.voiceprint.add.AddVoicePrintViewModel activityViewModel = mViewModel;
        // activity
        com.robot.aiya.ui.voiceprint.add.AddVoicePrintActivity activity = mActivity;
        // viewModel.name
        androidx.lifecycle.MutableLiveData<java.lang.String> activityViewModelName = null;
        // viewModel.agreementChecked.value
        java.lang.Boolean activityViewModelAgreementCheckedValue = null;
        // viewModel.agreementChecked
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> activityViewModelAgreementChecked = null;
        // viewModel.introduce.value
        java.lang.String activityViewModelIntroduceValue = null;
        // viewModel.birthday.value
        java.lang.String activityViewModelBirthdayGet = null;
        // viewModel.birthday
        androidx.lifecycle.MutableLiveData<java.lang.String> activityViewModelBirthday = null;
        // viewModel.introduce
        androidx.lifecycle.MutableLiveData<java.lang.String> activityViewModelIntroduce = null;
        // viewModel.name.value
        java.lang.String activityViewModelNameValue = null;

        // 0x6f is every bit except 0x10. When only the activity changed, the view model is not
        // touched at all.
        if ((dirtyFlags & 0x6fL) != 0) {

                // 0x61 is rebind-all, viewModel and birthday. For example, if only the birthday
                // LiveData emits, the flags are 0x1, so only this read and the etBirthday setText
                // below run.
                if ((dirtyFlags & 0x61L) != 0) {
                        if (activityViewModel != null) {
                            // read viewModel.birthday
                            activityViewModelBirthday = activityViewModel.getBirthday();
                        }
                        // Registering slot 0 with the current LiveData replaces any earlier
                        // observation. With a null view model it is registered as null, so the old
                        // LiveData is no longer observed.
                        updateLiveDataRegistration(0, activityViewModelBirthday);


                        // A null LiveData leaves the value null, which clears etBirthday when the
                        // text is set below.
                        if (activityViewModelBirthday != null) {
                            // read viewModel.birthday.value
                            activityViewModelBirthdayGet = activityViewModelBirthday.getValue();
                        }
                }
                if ((dirtyFlags & 0x62L) != 0) {
                        if (activityViewModel != null) {
                            // read viewModel.introduce
                            activityViewModelIntroduce = activityViewModel.getIntroduce();
                        }
                        updateLiveDataRegistration(1, activityViewModelIntroduce);


                        if (activityViewModelIntroduce != null) {
                            // read viewModel.introduce.value
                            activityViewModelIntroduceValue = activityViewModelIntroduce.getValue();
                        }
                }
                if ((dirtyFlags & 0x64L) != 0) {
                        if (activityViewModel != null) {
                            // read viewModel.agreementChecked
                            activityViewModelAgreementChecked = activityViewModel.getAgreementChecked();
                        }
                        // The agreement flag is a StateFlow rather than LiveData, so it is
                        // registered through the Kotlin extension, in slot 2.
                        androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, activityViewModelAgreementChecked);


                        if (activityViewModelAgreementChecked != null) {
                            // read viewModel.agreementChecked.value
                            activityViewModelAgreementCheckedValue = activityViewModelAgreementChecked.getValue();
                        }
                }
                if ((dirtyFlags & 0x68L) != 0) {
                        if (activityViewModel != null) {
                            // read viewModel.name
                            activityViewModelName = activityViewModel.getName();
                        }
                        updateLiveDataRegistration(3, activityViewModelName);


                        if (activityViewModelName != null) {
                            // read viewModel.name.value
                            activityViewModelNameValue = activityViewModelName.getValue();
                        }
                }
        }
        // safeUnbox turns null into false, so a missing view model or a null value shows the box
        // unchecked. The adapter calls setChecked only when the state differs.
        if ((dirtyFlags & 0x64L) != 0) {

            // When the state does change, the checkbox fires mCallback38 and the value is passed
            // to updateAgreementChecked. On the first pass this line runs before the listener is
            // installed below, so the initial value is not echoed.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbAgreement, androidx.databinding.ViewDataBinding.safeUnbox(activityViewModelAgreementCheckedValue));
        }
        // Listeners and text watchers are installed only on a full rebind. They don't depend on
        // the current activity or view model, because the callbacks read mActivity and mViewModel
        // when they fire.
        if ((dirtyFlags & 0x40L) != 0) {

            // The inverse listener is null, so the box has no two-way binding. A user's change
            // reaches the model only through mCallback38.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbAgreement, (android.widget.CompoundButton.OnCheckedChangeListener)mCallback38, (androidx.databinding.InverseBindingListener)null);
            this.etBirthday.setOnClickListener(mCallback36);
            // etBirthday has both a click listener (showDatePicker) and a text watcher, so text
            // placed in it by either route flows back to viewModel.birthday.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etBirthday, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener) etBirthdayandroidTextAttrChanged);
            this.mboundView1.setOnClickListener(mCallback35);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener) mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener) mboundView3androidTextAttrChanged);
            this.mboundView5.setOnClickListener(mCallback37);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etBirthday, activityViewModelBirthdayGet);
        }
        // The name and introduce fields are updated under their own bits (0x8 and 0x2) plus
        // viewModel and rebind-all, just as birthday uses 0x1.
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, activityViewModelNameValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, activityViewModelIntroduceValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // There is no default case, so an unknown source id does nothing.
        switch(sourceId) {
            case 1: {
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.robot.aiya.ui.voiceprint.add.AddVoicePrintActivity activity = mActivity;
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                // With no activity set, the click is ignored. The same holds for ids 2 and 3.
                if (activityJavaLangObjectNull) {



                    activity.onBack();
                }
                break;
            }
            case 2: {
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.robot.aiya.ui.voiceprint.add.AddVoicePrintActivity activity = mActivity;
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.showDatePicker();
                }
                break;
            }
            case 3: {
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.robot.aiya.ui.voiceprint.add.AddVoicePrintActivity activity = mActivity;
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.onSubmit();
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // viewModel
        com.robot.aiya.ui.voiceprint.add.AddVoicePrintViewModel activityViewModel = mViewModel;

        // sourceId is ignored because 4 is the only checked-change callback. With no view model,
        // the box keeps the user's state until a later setViewModel re-applies the model's value.
        if (activityViewModel != null) {
            activityViewModel.updateAgreementChecked(callbackArg_1);
        }
    }
}
