/*
 * Keeps the password login views in sync with four StateFlows on the view model and routes user
 * input back to it. Setters and StateFlow changes set bits in mDirtyFlags and request a rebind.
 * executeBindings snapshots and clears the bits under the lock, re-reads and re-registers only the
 * flows whose bits are set, then pushes their values to the views. User events arrive through
 * three callback interfaces with source ids 1 to 7, and the _internalCallback methods map each id
 * to an activity or view model call.
 */
package com.robot.aiya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.robot.aiya.R;

public class ActivityPasswordLoginBindingImpl extends ActivityPasswordLoginBinding implements com.robot.aiya.generated.callback.AfterTextChanged.Listener, com.robot.aiya.generated.callback.OnClickListener.Listener, com.robot.aiya.generated.callback.OnCheckedChangeListener.Listener {


    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views without bound expressions are looked up by id here, taking slots 8 to 10;
        // slots 0 to 7 hold the root and the views the bindings below drive.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_login_hint1, 8);
        sViewsWithIds.put(R.id.tv_login_hint2, 9);
        sViewsWithIds.put(R.id.tvAgreement, 10);
    }

    private final android.widget.RelativeLayout mboundView0;

    private final android.widget.EditText mboundView2;

    private final android.widget.EditText mboundView3;

    private final android.widget.ImageView mboundView4;

    private final androidx.appcompat.widget.AppCompatButton mboundView5;

    private final android.widget.TextView mboundView7;


    /**
     * Each listener wraps this binding with a fixed source id that comes back to the
     * _internalCallback methods: 6 for the checkbox, 2 and 3 for the phone and password fields,
     * and 1, 4, 5 and 7 for the clicks.
     */
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback33;

    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback29;

    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback30;

    private final android.view.View.OnClickListener mCallback28;

    private final android.view.View.OnClickListener mCallback34;

    private final android.view.View.OnClickListener mCallback32;

    private final android.view.View.OnClickListener mCallback31;

    /**
     * Bits 0x1 passwordVisible, 0x2 phoneNumber, 0x4 agreementChecked and 0x8 password cover the
     * four observed flows (local fields 0 to 3); 0x10 is activity, 0x20 viewModel, and 0x40 is set
     * only by invalidateAll. The initial -1 keeps hasPendingBindings true until the first pass.
     */
    private long mDirtyFlags = -1L;

    public ActivityPasswordLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root, seven bound views and three id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityPasswordLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the count of observed local fields: the StateFlows registered at indices 0 to 3 in
        // executeBindings.
        super(bindingComponent, root, 4
                , (android.widget.CheckBox) bindings[6]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
        );
        // Tags on the bound views are cleared once the views have been captured.
        this.cbAgreement.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback33 = new com.robot.aiya.generated.callback.OnCheckedChangeListener(this, 6);
        mCallback29 = new com.robot.aiya.generated.callback.AfterTextChanged(this, 2);
        mCallback30 = new com.robot.aiya.generated.callback.AfterTextChanged(this, 3);
        mCallback28 = new com.robot.aiya.generated.callback.OnClickListener(this, 1);
        mCallback34 = new com.robot.aiya.generated.callback.OnClickListener(this, 7);
        mCallback32 = new com.robot.aiya.generated.callback.OnClickListener(this, 5);
        mCallback31 = new com.robot.aiya.generated.callback.OnClickListener(this, 4);
        // Must follow the callback creation, because the queued pass hands those callback fields
        // to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 acts as a full refresh: every mask tested in executeBindings includes it, so
            // all four flows are read and all listeners are attached.
            mDirtyFlags = 0x40L;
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
        // Any id other than the two handled leaves the binding unchanged and returns false.
        boolean variableSet = true;
        // 1: activity
        if (1 == variableId) {
            setActivity((com.robot.aiya.ui.password.PasswordLoginActivity) variable);
        }
        // 12: viewModel
        else if (12 == variableId) {
            setViewModel((com.robot.aiya.ui.password.PasswordLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.robot.aiya.ui.password.PasswordLoginActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // 0x10 appears in none of the masks in executeBindings, so setting only the activity
            // rebinds nothing; the new value is read when a click fires.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.robot.aiya.ui.password.PasswordLoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 appears in masks 0x61, 0x62, 0x64 and 0x68, so a new view model re-reads all
            // four flows and moves each registration from the old model's flows to the new one's.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index a flow was registered under in executeBindings: 0
        // passwordVisible, 1 phoneNumber, 2 agreementChecked, 3 password. Each handler sets its
        // bit and returns true, which makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPasswordVisible((kotlinx.coroutines.flow.StateFlow) object, fieldId);
            case 1 :
                return onChangeViewModelPhoneNumber((kotlinx.coroutines.flow.StateFlow) object, fieldId);
            case 2 :
                return onChangeViewModelAgreementChecked((kotlinx.coroutines.flow.StateFlow) object, fieldId);
            case 3 :
                return onChangeViewModelPassword((kotlinx.coroutines.flow.StateFlow) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPasswordVisible(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelPasswordVisible, int fieldId) {
        // Only fieldId 0 dirties the binding; any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneNumber(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelPhoneNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAgreementChecked(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelAgreementChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelPassword, int fieldId) {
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
            // Reading and clearing the flags in one locked step means a change arriving during
            // this pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.robot.aiya.ui.password.PasswordLoginActivity activity = mActivity;
        com.robot.aiya.ui.password.PasswordLoginViewModel viewModel = mViewModel;
        // The defaults (null, false and 0) are what the views receive for any value left unread,
        // for example when the view model or one of its flows is null.
        java.lang.String viewModelPhoneNumberGetValue = null;
        java.lang.String viewModelPasswordGetValue = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelPasswordVisible = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelAgreementChecked = null;
        java.lang.Boolean viewModelPasswordVisibleGetValue = null;
        int viewModelPasswordVisibleInputType = 0;
        kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelPhoneNumber = null;
        android.graphics.drawable.Drawable viewModelPasswordVisibleDrawable = null;
        java.lang.Boolean viewModelAgreementCheckedGetValue = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelPassword = null;
        boolean viewModelPasswordVisibleGetValueCastJavaLangBooleanTrue = false;
        boolean viewModelAgreementCheckedGetValueJavaLangBooleanTrue = false;

        // 0x6f covers every bit except the activity bit 0x10, since no bound value comes from the
        // activity.
        if ((dirtyFlags & 0x6fL) != 0) {


            // Runs on a change of passwordVisible, a new view model or a full refresh. For
            // example, a true value yields the ic_visibility_off icon and input type 144; false,
            // or a null flow or value (safeUnbox gives false), yields ic_visibility_on and 129.
            if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.passwordVisible
                        viewModelPasswordVisible = viewModel.getPasswordVisible();
                    }
                    // Called even with a null flow so any earlier registration at index 0 is
                    // dropped; a non-null flow is observed, and its changes come back through
                    // onFieldChange with local id 0.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this,0, viewModelPasswordVisible);


                    if (viewModelPasswordVisible != null) {
                        // read viewModel.passwordVisible.getValue()
                        viewModelPasswordVisibleGetValue = viewModelPasswordVisible.getValue();
                    }


                    // read (viewModel.passwordVisible.getValue()).booleanValue()
                    viewModelPasswordVisibleGetValueCastJavaLangBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPasswordVisibleGetValue);
                if((dirtyFlags & 0x61L) != 0) {
                    if(viewModelPasswordVisibleGetValueCastJavaLangBooleanTrue) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read (viewModel.passwordVisible.getValue()) ? @drawable/ic_visibility_off : @drawable/ic_visibility_on
                    viewModelPasswordVisibleDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), ((viewModelPasswordVisibleGetValueCastJavaLangBooleanTrue) ? (R.drawable.ic_visibility_off) : (R.drawable.ic_visibility_on)));
                    // input type of the password field: shown (144) or hidden (129)
                    viewModelPasswordVisibleInputType = ((viewModelPasswordVisibleGetValueCastJavaLangBooleanTrue) ? (144) : (129));
            }
            // Same pattern for phoneNumber under bit 0x2 and index 1; the String value is passed
            // through as is and may stay null.
            if ((dirtyFlags & 0x62L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.phoneNumber
                        viewModelPhoneNumber = viewModel.getPhoneNumber();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this,1, viewModelPhoneNumber);


                    if (viewModelPhoneNumber != null) {
                        // read viewModel.phoneNumber.getValue()
                        viewModelPhoneNumberGetValue = viewModelPhoneNumber.getValue();
                    }
            }
            // agreementChecked uses bit 0x4 and index 2, and safeUnbox turns a null value into
            // false before it reaches the checkbox.
            if ((dirtyFlags & 0x64L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.agreementChecked
                        viewModelAgreementChecked = viewModel.getAgreementChecked();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this,2, viewModelAgreementChecked);


                    if (viewModelAgreementChecked != null) {
                        // read viewModel.agreementChecked.getValue()
                        viewModelAgreementCheckedGetValue = viewModelAgreementChecked.getValue();
                    }


                    // read (viewModel.agreementChecked.getValue()).booleanValue()
                    viewModelAgreementCheckedGetValueJavaLangBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAgreementCheckedGetValue);
            }
            // password uses bit 0x8 and index 3, feeding mboundView3's text.
            if ((dirtyFlags & 0x68L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.getPassword();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this,3, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read viewModel.password.getValue()
                        viewModelPasswordGetValue = viewModelPassword.getValue();
                    }
            }
        }
        // The adapter's setChecked writes only when the state differs, so pushing back a value the
        // checkbox already shows does not re-fire the check callback.
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbAgreement, viewModelAgreementCheckedGetValueJavaLangBooleanTrue);
        }
        // Listeners are attached only on a full refresh because the callback objects never change;
        // the activity and view model they call are read when each event fires.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbAgreement, (android.widget.CompoundButton.OnCheckedChangeListener)mCallback33, (androidx.databinding.InverseBindingListener)null);
            this.ivBack.setOnClickListener(mCallback28);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)mCallback29, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)mCallback30, (androidx.databinding.InverseBindingListener)null);
            this.mboundView4.setOnClickListener(mCallback31);
            this.mboundView5.setOnClickListener(mCallback32);
            this.mboundView7.setOnClickListener(mCallback34);
        }
        // The adapter's setText skips text equal to what is shown, so an edit that returns through
        // updatePhoneNumber and the flow does not reset the field or its cursor.
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelPhoneNumberGetValue);
        }
        // Input type and icon are set in the same block under bit 0x1, so the icon stays in step
        // with whether the password field is masked.
        if ((dirtyFlags & 0x61L) != 0) {

                if (getBuildSdkInt() >= 3) {
                    this.mboundView3.setInputType(viewModelPasswordVisibleInputType);
                }
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView4, viewModelPasswordVisibleDrawable);
        }
        // Password text uses the same equal-text skip as the phone field, which stops the watcher
        // from looping.
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelPasswordGetValue);
        }
    }
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {
        // Source 2 is the phone field and 3 the password field; a null Editable is sent as an
        // empty string, so these update calls never receive null.
        switch(sourceId) {
        case 2: {
        // localize variables for thread safety
        // viewModel
        com.robot.aiya.ui.password.PasswordLoginViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.updatePhoneNumber(((callbackArg_0!= null) ? (callbackArg_0.toString()) : (""))
);
        }
            break;
        }
        case 3: {
        // localize variables for thread safety
        // viewModel
        com.robot.aiya.ui.password.PasswordLoginViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.updatePassword((((callbackArg_0) != null) ? ((callbackArg_0).toString()) : (""))
);
        }
            break;
        }
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
        // Sources 7 (mboundView7) and 1 (ivBack) are handled by the activity, and 5 (mboundView5)
        // and 4 (mboundView4) by the view model; a null target makes the click do nothing, and
        // other ids are ignored.
        case 7: {
            // Activity
            com.robot.aiya.ui.password.PasswordLoginActivity activity = mActivity;
            // Activity != null
            boolean ActivityJavaLangObjectNull = false;
            // Activity.onPhoneLogin()

            ActivityJavaLangObjectNull = (activity) != (null);
            if (ActivityJavaLangObjectNull) {


                activity.onPhoneLogin();
            }
            break;
        }
        case 1: {
            // Activity
            com.robot.aiya.ui.password.PasswordLoginActivity activity = mActivity;
            // Activity != null
            boolean ActivityJavaLangObjectNull = false;
            // Activity.onFinishBack()

            ActivityJavaLangObjectNull = (activity) != (null);
            if (ActivityJavaLangObjectNull) {


                activity.onFinishBack();
            }
            break;
        }
        case 5: {
            // viewModel
            com.robot.aiya.ui.password.PasswordLoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.login()

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.login();
            }
            break;
        }
        case 4: {
            // viewModel
            com.robot.aiya.ui.password.PasswordLoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.togglePasswordVisibility()

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.togglePasswordVisibility();
            }
            break;
        }
        }
    }
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        com.robot.aiya.ui.password.PasswordLoginViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // sourceId is not checked because the agreement checkbox, source 6, is the only
            // checked-change source here; the new state is forwarded as given.
            viewModel.updateAgreementChecked(callbackArg_1);
        }
    }

}
