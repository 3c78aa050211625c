/*
 * Keeps the change-password screen in step with its view model. Nine StateFlow values are copied
 * into the views: the phone, the code, the new and confirm passwords, their visibility switches,
 * the code-button text and enabled state, and the submit result. Clicks and typed text go back to
 * the view model or the activity. Each flow change, variable assignment or full invalidation sets
 * a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits
 * under a lock and refreshes only the views whose masks match. Listener objects are built once in
 * the constructor and attached on the first full pass.
 */
package com.robot.aiya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.robot.aiya.R;

public class ActivityChangePasswordBindingImpl extends ActivityChangePasswordBinding implements com.robot.aiya.generated.callback.OnClickListener.Listener, com.robot.aiya.generated.callback.AfterTextChanged.Listener {

    /**
     * Stays null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Holds views found by resource id rather than by tag, with the bindings-array slot each one
     * goes into.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The title view has no bound expression, so it is located by its id and stored in slot 11
        // of the 12-slot array.
        sViewsWithIds.put(com.robot.aiya.R.id.title_text, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Shows the failure message; executeBindings makes it visible only when the submit result is a
     * Result.Error.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Displays the phone number read from the userPhone flow.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Verification-code input; its after-text watcher sends each edit to updateVerificationCode.
     */
    @NonNull
    private final android.widget.EditText mboundView3;
    /**
     * Code-request control: its text and enabled state come from two flows, and a click calls
     * getVerificationCodeX.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * New-password input; its input type switches between shown and hidden with
     * newPasswordVisible.
     */
    @NonNull
    private final android.widget.EditText mboundView5;
    /**
     * Eye icon for the new password; a click calls toggleNewPasswordVisibility.
     */
    @NonNull
    private final android.widget.ImageView mboundView6;
    /**
     * Confirm-password input, driven like the new-password field but by the confirm flows.
     */
    @NonNull
    private final android.widget.EditText mboundView7;
    /**
     * Eye icon for the confirm password; a click calls toggleConfirmPasswordVisibility.
     */
    @NonNull
    private final android.widget.ImageView mboundView8;
    /**
     * Submit button; a click calls changePassword.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    /**
     * The number in each listener field name differs from the source id given to its constructor.
     * For example, mCallback6 carries id 2, and the callback switches below dispatch on that id,
     * not on the field name.
     */
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback8;
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    /**
     * mapBindings walks the root view and fills a 12-slot array from the layout's view tags and
     * from sViewsWithIds.
     */
    public ActivityChangePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityChangePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of StateFlow slots (local field ids 0 to 8) that onFieldChange
        // dispatches on. ivBack comes from slot 1 and titleText from slot 11.
        super(bindingComponent, root, 9
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the tags that were used to find each view during mapping, so they are not left on
        // the views.
        this.ivBack.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.EditText) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.AppCompatButton) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view, so a later bind or lookup on the same view can
        // find it.
        setRootTag(root);
        // listeners
        mCallback11 = new com.robot.aiya.generated.callback.OnClickListener(this, 7);
        mCallback6 = new com.robot.aiya.generated.callback.AfterTextChanged(this, 2);
        mCallback12 = new com.robot.aiya.generated.callback.OnClickListener(this, 8);
        mCallback9 = new com.robot.aiya.generated.callback.OnClickListener(this, 5);
        mCallback5 = new com.robot.aiya.generated.callback.OnClickListener(this, 1);
        mCallback8 = new com.robot.aiya.generated.callback.AfterTextChanged(this, 4);
        mCallback10 = new com.robot.aiya.generated.callback.AfterTextChanged(this, 6);
        mCallback7 = new com.robot.aiya.generated.callback.OnClickListener(this, 3);
        // Replaces the all-ones starting value of mDirtyFlags with the full-invalidation bit and
        // schedules the first pass. That first pass attaches every listener and fills every view.
        invalidateAll();
    }

    /**
     * Assigns instead of OR-ing, because 0x800 alone matches every mask in executeBindings and
     * covers any pending single-field bits.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is still waiting for the next executeBindings pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for an id other than 1 or 12, so the caller can tell that the variable does
     * not belong to this layout. A value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 = activity, 12 = viewModel
        if (1 == variableId) {
            setActivity((com.robot.aiya.ui.change.ChangePasswordActivity) variable);
        }
        else if (12 == variableId) {
            setViewModel((com.robot.aiya.ui.change.ChangePasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x200, which the read guard 0xdff leaves out and which no view update tests. Assigning
     * only the activity therefore schedules a pass that changes no view. The back-arrow click
     * reads mActivity when it fires.
     */
    @Override
    public void setActivity(@Nullable com.robot.aiya.ui.change.ChangePasswordActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Notifies property callbacks registered on this binding that the activity variable
        // changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Sets 0x400, which is part of every per-field mask. A new view model therefore re-reads all
     * nine flows and moves each flow registration. The listener block is not rerun, because it is
     * gated on 0x800 alone and the listeners look up mViewModel when each event arrives.
     */
    @Override
    public void setViewModel(@Nullable com.robot.aiya.ui.change.ChangePasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number passed to updateStateFlowRegistration, and each slot maps to
     * one bit in the same order, 0 to 0x1 through 8 to 0x100. For example, slot 6 (userPhone) sets
     * 0x40. A true result makes the base class request a rebind, and an unknown slot returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelChangePasswordStatus((kotlinx.coroutines.flow.StateFlow<com.robot.aiya.network.bean.Result<kotlin.Unit>>) object, fieldId);
            case 1 :
                return onChangeViewModelCodeButtonEnabled((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelCodeButtonText((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelConfirmPasswordVisible((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelConfirmPassword((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelNewPasswordVisible((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelUserPhone((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelNewPassword((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelVerificationCode((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the bit; any other id returns false and so requests no rebind.
     */
    private boolean onChangeViewModelChangePasswordStatus(kotlinx.coroutines.flow.StateFlow<com.robot.aiya.network.bean.Result<kotlin.Unit>> ViewModelChangePasswordStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 feeds mask 0xc02, which re-reads codeButtonEnabled and resets mboundView4's enabled
     * state.
     */
    private boolean onChangeViewModelCodeButtonEnabled(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelCodeButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCodeButtonText(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelCodeButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 feeds mask 0xc08, which recomputes both the confirm field's input type and its eye
     * icon.
     */
    private boolean onChangeViewModelConfirmPasswordVisible(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelConfirmPasswordVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConfirmPassword(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelConfirmPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNewPasswordVisible(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelNewPasswordVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 feeds mask 0xc40, which re-reads userPhone and resets mboundView2.
     */
    private boolean onChangeViewModelUserPhone(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelUserPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNewPassword(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelNewPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 feeds mask 0xd00, which re-reads verificationCode and writes it into mboundView3.
     */
    private boolean onChangeViewModelVerificationCode(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelVerificationCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes a snapshot of the bits and clears them under the lock, so a flow that emits during
     * this pass sets bits for the next pass instead of being lost. Every local starts as null,
     * false or 0, so a null view model or null flow gives empty text, a disabled button and a
     * hidden error.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.robot.aiya.ui.change.ChangePasswordViewModel viewModel = mViewModel;
        com.robot.aiya.ui.change.ChangePasswordActivity activity = mActivity;
        kotlinx.coroutines.flow.StateFlow<com.robot.aiya.network.bean.Result<kotlin.Unit>> viewModelChangePasswordStatus = null;
        com.robot.aiya.network.bean.Result viewModelChangePasswordStatusGetValue = null;
        boolean viewModelChangePasswordStatusGetValueJavaLangObjectNull = false;
        boolean viewModelChangePasswordStatusGetValueInstanceofResultError = false;
        com.robot.aiya.network.bean.Result.Error viewModelChangePasswordStatusGetValueResultError = null;
        java.lang.String valueErrorGetMessage = null;
        int valueErrorVISIBLEValueErrorVISIBLEGONE = 0;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelCodeButtonEnabled = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCodeButtonEnabledGetValue = false;
        kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelCodeButtonText = null;
        java.lang.String viewModelCodeButtonText1 = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelConfirmPasswordVisible1 = null;
        java.lang.Boolean viewModelConfirmPasswordVisibleGetValue = null;
        boolean isViewModelConfirmPasswordVisibleGetValue = false;
        int isViewModelConfirmPasswordVisibleGetValueInt = 0;
        android.graphics.drawable.Drawable mboundView8AndroidDrawableIcVisibili = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelConfirmPassword1 = null;
        java.lang.String viewModelConfirmPassword = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelNewPasswordVisible1 = null;
        java.lang.Boolean viewModelNewPasswordVisibleGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelNewPasswordVisibleGetValue = false;
        int isViewModelNewPasswordVisibleGetValueInt = 0;
        android.graphics.drawable.Drawable mboundView6AndroidDrawableIcVisibili = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelUserPhone1 = null;
        java.lang.String viewModelUserPhone = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelNewPassword1 = null;
        java.lang.String viewModelNewPassword = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelVerificationCode1 = null;
        java.lang.String viewModelVerificationCode = null;

        // 0xdff covers the nine flow bits plus the view-model bit 0x400 and the full-invalidation
        // bit 0x800, but not the activity bit 0x200. A pass caused only by setActivity skips every
        // read.
        if ((dirtyFlags & 0xdffL) != 0) {


            // Each block's mask is its own flow bit OR 0x400 OR 0x800; for the status flow that is
            // 0x1 | 0x400 | 0x800 = 0xc01.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.changePasswordStatus
                        viewModelChangePasswordStatus = viewModel.getChangePasswordStatus();
                    }
                    // Registering slot 0 on each pass keeps the binding watching whichever flow
                    // the current view model returns; with null, nothing is observed in that slot.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelChangePasswordStatus);
                    if (viewModelChangePasswordStatus != null) {
                        // read viewModel.changePasswordStatus.getValue()
                        viewModelChangePasswordStatusGetValue = viewModelChangePasswordStatus.getValue();
                    }


                    // read viewModel.changePasswordStatus.getValue() != null
                    viewModelChangePasswordStatusGetValueJavaLangObjectNull = (viewModelChangePasswordStatusGetValue) != (null);


                // A non-null result adds 0x80000, so the instanceof test further down runs; a null
                // result adds 0x40000 instead.
                if ((dirtyFlags & 0xc01L) != 0) {
                    if(viewModelChangePasswordStatusGetValueJavaLangObjectNull) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.codeButtonEnabled
                        viewModelCodeButtonEnabled = viewModel.getCodeButtonEnabled();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelCodeButtonEnabled);


                    // read safeUnbox(viewModel.codeButtonEnabled.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCodeButtonEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCodeButtonEnabled != null ? viewModelCodeButtonEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.codeButtonText
                        viewModelCodeButtonText = viewModel.getCodeButtonText();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelCodeButtonText);


                    if (viewModelCodeButtonText != null) {
                        // read viewModel.codeButtonText.getValue()
                        viewModelCodeButtonText1 = viewModelCodeButtonText.getValue();
                    }
            }
            // Reads the confirm visibility once and derives both the input type and the icon from
            // that one value, so the two cannot disagree.
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.confirmPasswordVisible
                        viewModelConfirmPasswordVisible1 = viewModel.getConfirmPasswordVisible();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelConfirmPasswordVisible1);


                    if (viewModelConfirmPasswordVisible1 != null) {
                        // read viewModel.confirmPasswordVisible.getValue()
                        viewModelConfirmPasswordVisibleGetValue = viewModelConfirmPasswordVisible1.getValue();
                    }


                    // read safeUnbox(viewModel.confirmPasswordVisible.getValue())
                    isViewModelConfirmPasswordVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelConfirmPasswordVisibleGetValue);
                if ((dirtyFlags & 0xc08L) != 0) {
                    if(isViewModelConfirmPasswordVisibleGetValue) {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x400000L;
                    }
                }


                    // 144: visible password, 129: hidden text password
                    isViewModelConfirmPasswordVisibleGetValueInt = ((isViewModelConfirmPasswordVisibleGetValue) ? (144) : (129));
                    // A visible password gets ic_visibility_off and a hidden one gets
                    // ic_visibility_on, loaded through AppCompatResources with mboundView8's
                    // context.
                    mboundView8AndroidDrawableIcVisibili = ((isViewModelConfirmPasswordVisibleGetValue) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView8.getContext(), R.drawable.ic_visibility_off)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView8.getContext(), R.drawable.ic_visibility_on)));
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.confirmPassword
                        viewModelConfirmPassword1 = viewModel.getConfirmPassword();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelConfirmPassword1);


                    if (viewModelConfirmPassword1 != null) {
                        // read viewModel.confirmPassword.getValue()
                        viewModelConfirmPassword = viewModelConfirmPassword1.getValue();
                    }
            }
            // Mirrors the confirm-password block for the new-password field, using slot 5 and mask
            // 0xc20.
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.newPasswordVisible
                        viewModelNewPasswordVisible1 = viewModel.getNewPasswordVisible();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 5, viewModelNewPasswordVisible1);


                    if (viewModelNewPasswordVisible1 != null) {
                        // read viewModel.newPasswordVisible.getValue()
                        viewModelNewPasswordVisibleGetValue = viewModelNewPasswordVisible1.getValue();
                    }


                    // read safeUnbox(viewModel.newPasswordVisible.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelNewPasswordVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNewPasswordVisibleGetValue);
                if ((dirtyFlags & 0xc20L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelNewPasswordVisibleGetValue) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // 144: visible password, 129: hidden text password
                    isViewModelNewPasswordVisibleGetValueInt = ((androidxDatabindingViewDataBindingSafeUnboxViewModelNewPasswordVisibleGetValue) ? (144) : (129));
                    // Chooses the new-password eye icon the same way, using mboundView6's context.
                    mboundView6AndroidDrawableIcVisibili = ((androidxDatabindingViewDataBindingSafeUnboxViewModelNewPasswordVisibleGetValue) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView6.getContext(), R.drawable.ic_visibility_off)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView6.getContext(), R.drawable.ic_visibility_on)));
            }
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userPhone
                        viewModelUserPhone1 = viewModel.getUserPhone();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 6, viewModelUserPhone1);


                    if (viewModelUserPhone1 != null) {
                        // read viewModel.userPhone.getValue()
                        viewModelUserPhone = viewModelUserPhone1.getValue();
                    }
            }
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.newPassword
                        viewModelNewPassword1 = viewModel.getNewPassword();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 7, viewModelNewPassword1);


                    if (viewModelNewPassword1 != null) {
                        // read viewModel.newPassword.getValue()
                        viewModelNewPassword = viewModelNewPassword1.getValue();
                    }
            }
            // 0xd00 is 0x100 | 0x400 | 0x800; the verification code is the only field whose bit
            // sits above 0xff.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.verificationCode
                        viewModelVerificationCode1 = viewModel.getVerificationCode();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 8, viewModelVerificationCode1);


                    if (viewModelVerificationCode1 != null) {
                        // read viewModel.verificationCode.getValue()
                        viewModelVerificationCode = viewModelVerificationCode1.getValue();
                    }
            }
        }

        // Runs only when the status value was non-null; otherwise the instanceof flag keeps its
        // false default.
        if ((dirtyFlags & 0x80000L) != 0) {

                // read viewModel.changePasswordStatus.getValue() instanceof com.robot.aiya.network.bean.Result.Error
                viewModelChangePasswordStatusGetValueInstanceofResultError = viewModelChangePasswordStatusGetValue instanceof com.robot.aiya.network.bean.Result.Error;
        }
        if ((dirtyFlags & 0xc01L) != 0) {

                // Repeats the null check, so a null status always counts as "not an error"
                // whichever branch ran above.
                viewModelChangePasswordStatusGetValueInstanceofResultError = ((viewModelChangePasswordStatusGetValueJavaLangObjectNull) ? (viewModelChangePasswordStatusGetValueInstanceofResultError) : (false));
            if((dirtyFlags & 0xc01L) != 0) {
                // An Error adds 0x2000000, so the message is read next; any other value adds
                // 0x1000000.
                if(viewModelChangePasswordStatusGetValueInstanceofResultError) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x1000000L;
                }
            }


                // value instanceof com.robot.aiya.network.bean.Result.Error ? View.VISIBLE : View.GONE
                valueErrorVISIBLEValueErrorVISIBLEGONE = ((viewModelChangePasswordStatusGetValueInstanceofResultError) ? (View.VISIBLE) : (View.GONE));
        }
        // The cast matches the value's type because 0x2000000 is added only after the instanceof
        // Result.Error test passed.
        if ((dirtyFlags & 0x2000000L) != 0) {

                if (viewModelChangePasswordStatusGetValue != null) {
                    viewModelChangePasswordStatusGetValueResultError = (com.robot.aiya.network.bean.Result.Error) viewModelChangePasswordStatusGetValue;
                }
                if (viewModelChangePasswordStatusGetValueResultError != null) {
                    // read viewModel.changePasswordStatus.getValue().message
                    valueErrorGetMessage = viewModelChangePasswordStatusGetValueResultError.getMessage();
                }
        }
        if ((dirtyFlags & 0xc01L) != 0) {

                // Any non-error status (null, or another Result subtype) gets an empty message.
                // For example, an Error carrying "x" gives text "x" and VISIBLE, while a null
                // status gives "" and GONE.
                valueErrorGetMessage = ((viewModelChangePasswordStatusGetValueInstanceofResultError) ? (valueErrorGetMessage) : (""));
        }
        // Listeners are attached only on full invalidation, which the constructor triggers, and
        // the same objects are reused afterwards. Each text watcher supplies only an after-text
        // callback; the before, on-change and inverse-binding slots are null.
        if ((dirtyFlags & 0x800L) != 0) {

            this.ivBack.setOnClickListener(mCallback5);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mCallback6, (androidx.databinding.InverseBindingListener)null);
            this.mboundView4.setOnClickListener(mCallback7);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mCallback8, (androidx.databinding.InverseBindingListener)null);
            this.mboundView6.setOnClickListener(mCallback9);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView7, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mCallback10, (androidx.databinding.InverseBindingListener)null);
            this.mboundView8.setOnClickListener(mCallback11);
            this.mboundView9.setOnClickListener(mCallback12);
        }
        // Message and visibility are both driven by the status value, so they change together.
        if ((dirtyFlags & 0xc01L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, valueErrorGetMessage);
            this.mboundView10.setVisibility(valueErrorVISIBLEValueErrorVISIBLEGONE);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelUserPhone);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            // The EditText's own watcher sends typing to updateVerificationCode, and this line
            // writes the flow value back. TextViewBindingAdapter.setText returns early when the
            // new text matches what is shown, so that echo does not reset the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelVerificationCode);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelCodeButtonText1);
        }
        // The code button's text (0xc04) and enabled state (0xc02) have separate masks, so either
        // can update without the other.
        if ((dirtyFlags & 0xc02L) != 0) {

            this.mboundView4.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelCodeButtonEnabledGetValue);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            // setInputType exists from API level 3, so this check only matters on builds older
            // than that.
            if (getBuildSdkInt() >= 3) {
                this.mboundView5.setInputType(isViewModelNewPasswordVisibleGetValueInt);
            }
            // 144 shows the characters and 129 masks them; the icon set next to it follows the
            // same Boolean.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView6, mboundView6AndroidDrawableIcVisibili);
        }
        // Written after the input type when both are dirty, using the same early return for
        // unchanged text as the code field.
        if ((dirtyFlags & 0xc80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelNewPassword);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            if (getBuildSdkInt() >= 3) {
                // Same API-level check as the new-password field, applied to the confirm field's
                // input type.
                this.mboundView7.setInputType(isViewModelConfirmPasswordVisibleGetValueInt);
            }
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView8, mboundView8AndroidDrawableIcVisibili);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            // Writes the confirmPassword flow value back into the field whose watcher calls
            // updateConfirmPassword.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelConfirmPassword);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches on the source id given when each listener was built: 1 for back, 3 for the
        // code button, 5 and 7 for the two eye icons, 8 for submit. Each case copies the field to
        // a local once, so the null check and the call use the same object. A null variable makes
        // the click do nothing, and an unlisted id is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.robot.aiya.ui.change.ChangePasswordActivity activity = mActivity;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    // The back arrow, ivBack, is the only control routed to the activity instead
                    // of the view model.
                    activity.onFinishBack();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.robot.aiya.ui.change.ChangePasswordViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // A code-button click asks the view model to request a code; the button's
                    // enabled state comes from the codeButtonEnabled flow.
                    viewModel.getVerificationCodeX();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.robot.aiya.ui.change.ChangePasswordViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Toggles the new-password flag; the resulting flow emission sets bit 0x20,
                    // and the next pass swaps the input type and icon.
                    viewModel.toggleNewPasswordVisibility();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.robot.aiya.ui.change.ChangePasswordViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Toggles the confirm-password flag, which in turn drives mask 0xc08.
                    viewModel.toggleConfirmPasswordVisibility();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.robot.aiya.ui.change.ChangePasswordViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Submits; the outcome comes back through changePasswordStatus, slot 0, into
                    // mboundView10.
                    viewModel.changePassword();
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {
        // Dispatches on ids 2, 4 and 6, the verification-code, new-password and confirm-password
        // fields. A null Editable is passed on as an empty string, and nothing is sent while
        // mViewModel is null.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // callbackArg_0.toString()
                java.lang.String callbackArg_0ToString = null;
                // callbackArg_0
                android.text.Editable callbackArg_0_1 = callbackArg_0;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.robot.aiya.ui.change.ChangePasswordViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // read callbackArg_0.toString()
                    callbackArg_0ToString = callbackArg_0_1 != null ? callbackArg_0_1.toString() : "";
                    // Sends the full current text of the code field, not just the change, on every
                    // edit.
                    viewModel.updateVerificationCode(callbackArg_0ToString);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.robot.aiya.ui.change.ChangePasswordViewModel viewModel = mViewModel;
                // callbackArg_0.toString()
                java.lang.String callbackArg_0ToString = null;
                // callbackArg_0
                android.text.Editable callbackArg_0_1 = callbackArg_0;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // read callbackArg_0.toString()
                    callbackArg_0ToString = callbackArg_0_1 != null ? callbackArg_0_1.toString() : "";
                    // Sends the whole new-password text on each edit; the newPassword flow, slot
                    // 7, then writes it back to mboundView5.
                    viewModel.updateNewPassword(callbackArg_0ToString);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.robot.aiya.ui.change.ChangePasswordViewModel viewModel = mViewModel;
                // callbackArg_0.toString()
                java.lang.String callbackArg_0ToString = null;
                // callbackArg_0
                android.text.Editable callbackArg_0_1 = callbackArg_0;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // read callbackArg_0.toString()
                    callbackArg_0ToString = callbackArg_0_1 != null ? callbackArg_0_1.toString() : "";
                    // Sends the whole confirm-password text; the confirmPassword flow, slot 4,
                    // writes it back to mboundView7.
                    viewModel.updateConfirmPassword(callbackArg_0ToString);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
