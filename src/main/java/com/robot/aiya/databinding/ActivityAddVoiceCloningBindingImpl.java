/*
 * Keeps the add-voice-cloning screen's views in step with an AddVoiceCloningViewModel and an
 * AddVoiceCloningActivity: a name text field, a switch and an agreement checkbox mirror the
 * model's observable values. Setters and change callbacks set bits in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits under the lock and refreshes only the
 * views whose bits are set. Typing in the field or toggling the switch writes back to the model
 * through two inverse listeners. The checkbox reports through updateAgreementChecked, and the
 * image view's click calls activity.onBack.
 */
package com.robot.aiya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.robot.aiya.R;

public class ActivityAddVoiceCloningBindingImpl extends ActivityAddVoiceCloningBinding implements com.robot.aiya.generated.callback.OnClickListener.Listener, com.robot.aiya.generated.callback.OnCheckedChangeListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are merged into this one, so mapBindings gets null for them.
        sIncludes = null;
        // Maps view ids to slots in the bindings array: slots 5 to 15 are views found only by id,
        // while slots 0 to 4 hold the root, image view, text field, switch and checkbox that this
        // class binds.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.voice_in_title, 5);
        sViewsWithIds.put(R.id.voice_in_view, 6);
        sViewsWithIds.put(R.id.tvRecordText, 7);
        sViewsWithIds.put(R.id.basic_info_form_layout, 8);
        sViewsWithIds.put(R.id.voiceRecordView, 9);
        sViewsWithIds.put(R.id.tvMinRecordTime, 10);
        sViewsWithIds.put(R.id.voice_in_btn_view, 11);
        sViewsWithIds.put(R.id.voice_in_reRecord, 12);
        sViewsWithIds.put(R.id.voice_in_confirm, 13);
        sViewsWithIds.put(R.id.voice_in_agreement, 14);
        sViewsWithIds.put(R.id.tvAgreement, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final androidx.appcompat.widget.SwitchCompat mboundView3;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.name.getValue()
            //         is viewModel.name.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel != null ? viewModel.name : null
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNameViewModelJavaLangObjectNullViewModelNameNull = null;
            // viewModel.name != null
            boolean viewModelNameJavaLangObjectNull = false;
            // viewModel
            com.robot.aiya.ui.cloning.add.AddVoiceCloningViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNameViewModelJavaLangObjectNullViewModelNameNull = viewModel.getName();

                viewModelNameJavaLangObjectNull = (viewModelNameViewModelJavaLangObjectNullViewModelNameNull) != (null);
                if (viewModelNameJavaLangObjectNull) {




                    // Setting the value notifies the LiveData observer registered under id 2,
                    // which marks bit 0x4 and schedules the field to be refreshed from the model.
                    viewModelNameViewModelJavaLangObjectNullViewModelNameNull.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the switch's checked state into viewModel.useSwitchChecked; the change is dropped
     * while the model or that LiveData is null.
     */
    private InverseBindingListener mboundView3androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.useSwitchChecked.getValue()
            //         is viewModel.useSwitchChecked.setValue((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView3.isChecked();
            // viewModel.useSwitchChecked
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelUseSwitchChecked = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.robot.aiya.ui.cloning.add.AddVoiceCloningViewModel viewModel = mViewModel;
            // viewModel.useSwitchChecked != null
            boolean viewModelUseSwitchCheckedJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelUseSwitchChecked = viewModel.getUseSwitchChecked();

                viewModelUseSwitchCheckedJavaLangObjectNull = (viewModelUseSwitchChecked) != (null);
                if (viewModelUseSwitchCheckedJavaLangObjectNull) {




                    viewModelUseSwitchChecked.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x20. Bits
     * 0x1, 0x2 and 0x4 track the three observed values, 0x8 the activity, 0x10 the model, and 0x20
     * the first full pass.
     */
    private long mDirtyFlags = -1L;
    // OnClickListeners for the listeners
    private final android.view.View.OnClickListener mCallback47;
    // OnCheckedChangeListeners for the listeners
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback48;

    public ActivityAddVoiceCloningBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots, matching indexes 0 to 15 used in sViewsWithIds and in the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityAddVoiceCloningBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed values; the ids 0, 1 and 2 used by the registrations and
        // by onFieldChange must stay below it.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (com.robot.aiya.view.VoiceRecordView) bindings[9]
            );
        // Clears the layout tag that marked each bound view so it could be located, leaving the
        // tag free.
        this.cbAgreement.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.SwitchCompat) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback47 = new com.robot.aiya.generated.callback.OnClickListener(this, 1);
        mCallback48 = new com.robot.aiya.generated.callback.OnCheckedChangeListener(this, 2);
        // Forces a first pass that reads every value and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, yet the pass still refreshes everything, because each
                // of the masks 0x31, 0x32 and 0x34 contains 0x20.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x8 activity bit that changes no view, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 1 is the activity variable and id 12 the model; any other id returns false so the
        // caller knows it was not taken. A value of the wrong type fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (1 == variableId) {
            setActivity((com.robot.aiya.ui.cloning.add.AddVoiceCloningActivity) variable);
        }
        else if (12 == variableId) {
            setViewModel((com.robot.aiya.ui.cloning.add.AddVoiceCloningViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.robot.aiya.ui.cloning.add.AddVoiceCloningActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Tells property listeners that the activity changed before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.robot.aiya.ui.cloning.add.AddVoiceCloningViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id used when the observable was registered in executeBindings;
        // returning true tells the caller to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUseSwitchChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelAgreementChecked((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUseSwitchChecked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelUseSwitchChecked, int fieldId) {
        // A fieldId of 0 signals a change of the whole value; anything else leaves the flags alone
        // and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAgreementChecked(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelAgreementChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelName, int fieldId) {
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
        // Snapshotting and clearing the flags under the lock means a change that arrives mid-pass
        // sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelUseSwitchChecked = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName = null;
        java.lang.Boolean viewModelUseSwitchCheckedGetValue = null;
        com.robot.aiya.ui.cloning.add.AddVoiceCloningActivity activity = mActivity;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelAgreementChecked = null;
        java.lang.Boolean viewModelAgreementCheckedGetValue = null;
        com.robot.aiya.ui.cloning.add.AddVoiceCloningViewModel viewModel = mViewModel;
        java.lang.String viewModelNameGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelAgreementCheckedGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelUseSwitchCheckedGetValue = false;

        // 0x37 covers every bit except 0x8: no view depends on the activity, which is read only
        // when a click happens.
        if ((dirtyFlags & 0x37L) != 0) {


            // Runs when the switch value changed (0x1), the model was replaced (0x10) or on the
            // first pass (0x20). For example, dirty 0x4 skips this block and the agreement block
            // and refreshes only the name.
            if ((dirtyFlags & 0x31L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.useSwitchChecked
                            viewModelUseSwitchChecked = viewModel.getUseSwitchChecked();
                        }
                        // Registering null when there is no model drops the observer on any
                        // earlier LiveData, so a replaced model stops driving this view.
                        updateLiveDataRegistration(0, viewModelUseSwitchChecked);


                        if (viewModelUseSwitchChecked != null) {
                            // read viewModel.useSwitchChecked.getValue()
                            viewModelUseSwitchCheckedGetValue = viewModelUseSwitchChecked.getValue();
                        }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.useSwitchChecked.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelUseSwitchCheckedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUseSwitchCheckedGetValue);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.agreementChecked
                            viewModelAgreementChecked = viewModel.getAgreementChecked();
                        }
                        // Observes the agreement StateFlow under id 1, so emissions reach
                        // onChangeViewModelAgreementChecked and set bit 0x2.
                        androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelAgreementChecked);


                        if (viewModelAgreementChecked != null) {
                            // read viewModel.agreementChecked.getValue()
                            viewModelAgreementCheckedGetValue = viewModelAgreementChecked.getValue();
                        }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.agreementChecked.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelAgreementCheckedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAgreementCheckedGetValue);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.name
                            viewModelName = viewModel.getName();
                        }
                        // Observes the name under id 2; onChangeViewModelName then sets bit 0x4 on
                        // each change.
                        updateLiveDataRegistration(2, viewModelName);


                        if (viewModelName != null) {
                            // read viewModel.name.getValue()
                            viewModelNameGetValue = viewModelName.getValue();
                        }
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbAgreement, androidxDatabindingViewDataBindingSafeUnboxViewModelAgreementCheckedGetValue);
        }
        // Listeners are attached only on the 0x20 pass and stay in place afterwards, so later
        // passes skip this work.
        if ((dirtyFlags & 0x20L) != 0) {

            // The checkbox gets a plain change listener and no inverse listener, so its state
            // reaches the model only through updateAgreementChecked and returns through the
            // agreementChecked flow.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbAgreement, mCallback48, (androidx.databinding.InverseBindingListener)null);
            this.mboundView1.setOnClickListener(mCallback47);
            // Only the after-change hook is set: the inverse listener that writes text back to
            // viewModel.name.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            // The switch has no plain listener; its state reaches the model only through the
            // inverse listener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView3, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView3androidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // A null name, for example when there is no model, is passed on as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelNameGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxViewModelUseSwitchCheckedGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        com.robot.aiya.ui.cloning.add.AddVoiceCloningActivity activity = mActivity;



        // The activity is read at click time, so a click before setActivity, or after it is set to
        // null, does nothing.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {




            activity.onBack();
        }
    }
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.robot.aiya.ui.cloning.add.AddVoiceCloningViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // Passes the new checked state to the model; when the agreement flow emits, bit 0x2 is
            // set and the checkbox is set from it on the next pass.
            viewModel.updateAgreementChecked(callbackArg_1);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.useSwitchChecked
        flag 1 (0x2L): viewModel.agreementChecked
        flag 2 (0x4L): viewModel.name
        flag 3 (0x8L): activity
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
