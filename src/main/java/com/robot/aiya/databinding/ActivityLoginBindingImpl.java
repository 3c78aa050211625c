/*
 * Connects the login screen layout to a LoginViewModel and a LoginActivity. Five StateFlow values
 * from the view model fill the phone and code fields, set the code button's text and enabled
 * state, and set the agreement checkbox; text edits, clicks and checkbox toggles go back to the
 * view model or the activity. Setters and flow changes only set bits in mDirtyFlags and ask for a
 * rebind. executeBindings then takes and clears those bits and refreshes only the views whose bits
 * are set. Listener wrappers are made once in the constructor, each with a source id, and every
 * event passes through one of three _internalCallback methods that switch on that id.
 */
package com.robot.aiya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.robot.aiya.R;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Implements the three listener interfaces so that each callback wrapper made in the constructor
 * can call back into this binding with its source id.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding implements com.robot.aiya.generated.callback.AfterTextChanged.Listener, com.robot.aiya.generated.callback.OnClickListener.Listener, com.robot.aiya.generated.callback.OnCheckedChangeListener.Listener {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of the three text views that have no bound expression to slots 8 to 10 of the
     * array that mapBindings fills; slots 0 to 7 hold the bound views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_login_hint1, 8);
        sViewsWithIds.put(R.id.tv_login_hint2, 9);
        sViewsWithIds.put(R.id.tvAgreement, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Phone number field: its text comes from phoneNumber (bit 0x2), and its edits go out through
     * source 2.
     */
    @NonNull
    private final android.widget.EditText mboundView2;
    /**
     * Verification code field: its text comes from verificationCode (bit 0x10), and its edits go
     * out through source 3.
     */
    @NonNull
    private final android.widget.EditText mboundView3;
    /**
     * Code button: its text comes from codeButtonText (bit 0x8), its enabled state comes from
     * codeButtonEnabled (bit 0x1), and a tap sends source 4.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * A tap sends source 5, which calls viewModel.login().
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView5;
    /**
     * A tap sends source 7, which calls activity.onPasswordLogin().
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    // listeners
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback69;
    /**
     * Each wrapper forwards its event with a fixed source id, and the numbers in these field names
     * differ from those ids; for example mCallback67 carries id 1 and mCallback73 carries id 7.
     */
    private final android.view.View.OnClickListener mCallback67;
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback72;
    private final android.view.View.OnClickListener mCallback70;
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback68;
    private final android.view.View.OnClickListener mCallback73;
    private final android.view.View.OnClickListener mCallback71;
    // dirty flag
    private long mDirtyFlags = ~0L;

    /**
     * mapBindings walks the inflated tree once and returns 11 slots, covering indices 0 to 10 used
     * by the private constructor.
     */
    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local observable slots, one for each StateFlow that
        // executeBindings registers under ids 0 to 4. The checkbox is slot 6, the back arrow is
        // slot 1, and the three unbound text views are slots 8 to 10.
        super(bindingComponent, root, 5
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tag that mapBindings used to locate the view, so the view keeps no leftover
        // tag.
        this.cbAgreement.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        // Stores this binding on the root view so that a later bind call on the same root can find
        // it.
        setRootTag(root);
        // listeners
        mCallback69 = new com.robot.aiya.generated.callback.AfterTextChanged(this, 3);
        // The source ids 1 to 7 given here are the case labels in the _internalCallback methods;
        // changing an id here means changing the matching case there.
        mCallback67 = new com.robot.aiya.generated.callback.OnClickListener(this, 1);
        mCallback72 = new com.robot.aiya.generated.callback.OnCheckedChangeListener(this, 6);
        mCallback70 = new com.robot.aiya.generated.callback.OnClickListener(this, 4);
        mCallback68 = new com.robot.aiya.generated.callback.AfterTextChanged(this, 2);
        mCallback73 = new com.robot.aiya.generated.callback.OnClickListener(this, 7);
        mCallback71 = new com.robot.aiya.generated.callback.OnClickListener(this, 5);
        // Schedules the first full pass, which is the pass that attaches the listeners to the
        // views.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x80 alone instead of ORing. This is enough because every refresh
     * mask in executeBindings contains 0x80, so all views are rewritten and all listeners are
     * attached again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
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
        if (1 == variableId) {
            setActivity((com.robot.aiya.ui.login.LoginActivity) variable);
        }
        else if (12 == variableId) {
            setViewModel((com.robot.aiya.ui.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.robot.aiya.ui.login.LoginActivity Activity) {
        // Bit 0x20 is outside every refresh mask in executeBindings, so a new activity updates no
        // view; the click handlers read mActivity only when they fire.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that variable 1 changed, then schedules a pass.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.robot.aiya.ui.login.LoginViewModel ViewModel) {
        // Bit 0x40 is in all five per-flow masks (0xc1, 0xc2, 0xc4, 0xc8, 0xd0). A new view model
        // therefore makes the next pass read and register all five of its flows, which replaces
        // the old model's registrations.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateStateFlowRegistration in executeBindings,
        // and slots 0 to 4 map to bits 0x1 to 0x10. Returning true asks the library for a rebind;
        // an unknown slot returns false, and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCodeButtonEnabled((StateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelPhoneNumber((StateFlow<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelAgreementChecked((StateFlow<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelCodeButtonText((StateFlow<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelVerificationCode((StateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts as a change. It sets bit 0x1, so the next pass reads codeButtonEnabled
     * again and updates the code button's enabled state; any other fieldId returns false. The four
     * handlers below follow the same pattern, each with its own bit.
     */
    private boolean onChangeViewModelCodeButtonEnabled(StateFlow<java.lang.Boolean> ViewModelCodeButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 makes the next pass reset the phone field from the flow's current value.
     */
    private boolean onChangeViewModelPhoneNumber(StateFlow<java.lang.String> ViewModelPhoneNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 makes the next pass reset the checkbox.
     */
    private boolean onChangeViewModelAgreementChecked(StateFlow<java.lang.Boolean> ViewModelAgreementChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 makes the next pass rewrite the code button's text.
     */
    private boolean onChangeViewModelCodeButtonText(StateFlow<java.lang.String> ViewModelCodeButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 makes the next pass reset the verification code field.
     */
    private boolean onChangeViewModelVerificationCode(StateFlow<java.lang.String> ViewModelVerificationCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step. A change that arrives during this
        // pass then sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads both variables once, so the whole pass works with the same pair even if a setter
        // runs meanwhile.
        com.robot.aiya.ui.login.LoginActivity activity = mActivity;
        com.robot.aiya.ui.login.LoginViewModel viewModel = mViewModel;
        java.lang.String viewModelVerificationCodeValueViewModelGetVerificationCodeValue = null;
        java.lang.String viewModelCodeButtonTextValueViewModelGetCodeButtonTextValue = null;
        StateFlow<java.lang.String> viewModelVerificationCode = null;
        StateFlow<java.lang.String> viewModelPhoneNumber = null;
        StateFlow<java.lang.String> viewModelCodeButtonText = null;
        java.lang.Boolean viewModelAgreementCheckedLiveDataGetValue = null;
        StateFlow<java.lang.Boolean> viewModelGetCodeButtonEnabled = null;
        java.lang.String viewModelPhoneNumberValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelAgreementChecked = false;
        StateFlow<java.lang.Boolean> viewModelAgreementChecked = null;
        java.lang.String viewModelPhoneNumberLiveDataGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelGetCodeButtonEnabledValue = false;
        java.lang.Boolean viewModelGetCodeButtonEnabledLiveDataGetValue = null;
        java.lang.String viewModelVerificationCodeValue = null;
        java.lang.String viewModelCodeButtonTextValue = null;

        // 0xdf is every bit except 0x20. Because the activity is never read here, a change to the
        // activity alone skips all flow reads.
        if ((dirtyFlags & 0xdfL) != 0) {

            // 0xc1 joins a full invalidate (0x80), a new view model (0x40) and a codeButtonEnabled
            // change (0x1). After setViewModel the flags hold 0x40, and 0x40 & 0xc1 = 0x40, which
            // is non-zero, so this block runs.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getCodeButtonEnabled()
                        viewModelGetCodeButtonEnabled = viewModel.getCodeButtonEnabled();
                    }
                    // Observes this flow in slot 0 in place of whatever slot 0 held before;
                    // passing null, when there is no view model, drops the observation.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelGetCodeButtonEnabled);


                    // A null flow or a null value becomes false through safeUnbox, so with no view
                    // model the code button ends up disabled.
                    if (viewModelGetCodeButtonEnabled != null) {
                        // read viewModel.getCodeButtonEnabled().getValue()
                        viewModelGetCodeButtonEnabledLiveDataGetValue = viewModelGetCodeButtonEnabled.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getCodeButtonEnabled().getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelGetCodeButtonEnabledValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGetCodeButtonEnabledLiveDataGetValue);
            }
            // Same steps for the phone number in slot 1, except that a null value stays null and
            // is handed to setText.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getPhoneNumber()
                        viewModelPhoneNumber = viewModel.getPhoneNumber();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelPhoneNumber);


                    if (viewModelPhoneNumber != null) {
                        // read viewModel.getPhoneNumber().getValue()
                        viewModelPhoneNumberLiveDataGetValue = viewModelPhoneNumber.getValue();
                    }


                    // read viewModel.getPhoneNumber().getValue()
                    viewModelPhoneNumberValue = viewModelPhoneNumberLiveDataGetValue;
            }
            // Slot 2: a missing view model or a null value unboxes to false, which leaves the
            // checkbox unchecked.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getAgreementChecked()
                        viewModelAgreementChecked = viewModel.getAgreementChecked();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelAgreementChecked);


                    if (viewModelAgreementChecked != null) {
                        // read viewModel.getAgreementChecked().getValue()
                        viewModelAgreementCheckedLiveDataGetValue = viewModelAgreementChecked.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getAgreementChecked().getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelAgreementChecked = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAgreementCheckedLiveDataGetValue);
            }
            // Slot 3, for the code button text.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getCodeButtonText()
                        viewModelCodeButtonText = viewModel.getCodeButtonText();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelCodeButtonText);


                    if (viewModelCodeButtonText != null) {
                        // read viewModel.getCodeButtonText().getValue()
                        viewModelCodeButtonTextValueViewModelGetCodeButtonTextValue = viewModelCodeButtonText.getValue();
                    }


                    // read viewModel.getCodeButtonText().getValue()
                    viewModelCodeButtonTextValue = viewModelCodeButtonTextValueViewModelGetCodeButtonTextValue;
            }
            // Slot 4, for the verification code text.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getVerificationCode()
                        viewModelVerificationCode = viewModel.getVerificationCode();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelVerificationCode);


                    if (viewModelVerificationCode != null) {
                        // read viewModel.getVerificationCode().getValue()
                        viewModelVerificationCodeValueViewModelGetVerificationCodeValue = viewModelVerificationCode.getValue();
                    }


                    // read viewModel.getVerificationCode().getValue()
                    viewModelVerificationCodeValue = viewModelVerificationCodeValueViewModelGetVerificationCodeValue;
            }
        }
        // All reads are done before any view is written. setChecked changes the checkbox only when
        // its state differs, so a toggle that the view model reflects back does not fire the
        // checked listener a second time.
        if ((dirtyFlags & 0xc4L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.cbAgreement, androidxDatabindingViewDataBindingSafeUnboxViewModelAgreementChecked);
        }
        // Listeners are attached only when 0x80 is set, that is on the first pass and after
        // invalidateAll; later variable or flow changes leave them as they are. A null inverse
        // listener means user input reaches the view model only through the callbacks.
        if ((dirtyFlags & 0x80L) != 0) {

            CompoundButtonBindingAdapter.setListeners(this.cbAgreement, mCallback72, (androidx.databinding.InverseBindingListener)null);
            this.ivBack.setOnClickListener(mCallback67);
            // Only the after-text hook is set on each field, so the view model hears of an edit
            // once, after the text has changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mCallback68, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mCallback69, (androidx.databinding.InverseBindingListener)null);
            this.mboundView4.setOnClickListener(mCallback70);
            this.mboundView5.setOnClickListener(mCallback71);
            this.mboundView7.setOnClickListener(mCallback73);
        }
        // setText skips the write when the field already holds equal text. While the user types,
        // the view model reflects each edit back, and the skip keeps the cursor where it is.
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelPhoneNumberValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelVerificationCodeValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelCodeButtonTextValue);
        }
        // A change to codeButtonEnabled alone (0x1) reaches only this write; the button's text
        // stays as it is unless bit 0x8 is also set.
        if ((dirtyFlags & 0xc1L) != 0) {

            this.mboundView4.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelGetCodeButtonEnabledValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {
        // Source 3 is the verification code field and source 2 is the phone field. When no view
        // model is set, the edit is dropped and nothing is thrown.
        switch(sourceId) {
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.robot.aiya.ui.login.LoginViewModel viewModel = mViewModel;
                // argument of viewModel.updateVerificationCode(), empty when there is no text
                java.lang.String viewModelUpdateVerificationCodeCallbackArg0ToString = "";



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    if (callbackArg_0 != null) {
                        // callbackArg_0.toString()
                        viewModelUpdateVerificationCodeCallbackArg0ToString = callbackArg_0.toString();
                    }

                    if (callbackArg_0 != null) {
                        viewModelUpdateVerificationCodeCallbackArg0ToString = callbackArg_0.toString();
                    }


                    // The view model receives the field's whole current text after each edit, not
                    // just the changed part.
                    viewModel.updateVerificationCode(viewModelUpdateVerificationCodeCallbackArg0ToString);
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.robot.aiya.ui.login.LoginViewModel viewModel = mViewModel;
                // argument of viewModel.updatePhoneNumber(), empty when there is no text
                java.lang.String viewModelUpdatePhoneNumberCallbackArg0ToString = "";



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    if (callbackArg_0 != null) {
                        // callbackArg_0.toString()
                        viewModelUpdatePhoneNumberCallbackArg0ToString = callbackArg_0.toString();
                    }

                    if (callbackArg_0 != null) {
                        viewModelUpdatePhoneNumberCallbackArg0ToString = callbackArg_0.toString();
                    }


                    viewModel.updatePhoneNumber(viewModelUpdatePhoneNumberCallbackArg0ToString);
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Sources 7 and 1 call the activity, and sources 5 and 4 call the view model; each is
        // skipped when its target is null. A source id with no case does nothing.
        switch(sourceId) {
            case 7: {
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.robot.aiya.ui.login.LoginActivity activity = mActivity;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.onPasswordLogin();
                }
                break;
            }
            case 1: {
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.robot.aiya.ui.login.LoginActivity activity = mActivity;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.onFinishBack();
                }
                break;
            }
            case 5: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.robot.aiya.ui.login.LoginViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.login();
                }
                break;
            }
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.robot.aiya.ui.login.LoginViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.requestVerificationCode();


                }
                break;
            }
        }
    }
    /**
     * sourceId is not checked because source 6 is the only checked-change listener this class
     * creates; callbackArg_1 is the checkbox's new state.
     */
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.robot.aiya.ui.login.LoginViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.updateAgreementChecked(callbackArg_1);
        }
    }
}
// flag mapping
//   flag 0 (0x1L): viewModel.codeButtonEnabled
//   flag 1 (0x2L): viewModel.phoneNumber
//   flag 2 (0x4L): viewModel.agreementChecked
//   flag 3 (0x8L): viewModel.codeButtonText
//   flag 4 (0x10L): viewModel.verificationCode
//   flag 5 (0x20L): activity
//   flag 6 (0x40L): viewModel
//   flag 7 (0x80L): null
// flag mapping end
