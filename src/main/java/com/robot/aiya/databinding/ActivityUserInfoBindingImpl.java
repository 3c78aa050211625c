/*
 * Binds the user-info screen's views to a UserInfoActivity and a UserInfoViewModel. Four StateFlow
 * fields of the view model (gender, birthday, phone, nick name) are observed and pushed into a
 * radio group and text views. Two inverse listeners write nick-name edits and gender selections
 * back into those flows. Four click slots forward taps to activity or view-model methods. Setters
 * and flow callbacks only set bits in mDirtyFlags and request a rebind; executeBindings later
 * takes and clears those bits under the object lock and refreshes only the views whose mask
 * matches.
 */
package com.robot.aiya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.robot.aiya.R;
import com.robot.aiya.ui.userinfo.UserInfoBindingAdapters;

public class ActivityUserInfoBindingImpl extends ActivityUserInfoBinding implements com.robot.aiya.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without a binding tag are found by resource id and stored at the given slots, so
        // the three radio buttons fill slots 9 to 11, after the tagged views at 0 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rb_male, 9);
        sViewsWithIds.put(R.id.rb_female, 10);
        sViewsWithIds.put(R.id.rb_secret, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Each mboundViewN holds the view found at slot N of the mapped array; these views have no
     * public field in the base class.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.EditText mboundView4;
    @NonNull
    private final android.widget.RadioGroup mboundView5;
    @NonNull
    private final android.widget.RelativeLayout mboundView6;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Each listener carries a fixed source id from 1 to 4 and calls back into
     * _internalCallbackOnClick on this object, which switches on that id.
     */
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;

    public ActivityUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size: slots 0 to 11 hold the tagged views plus the three id-mapped radio
        // buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the count of observable field slots, matching the StateFlow registrations 0 to 3 in
        // executeBindings; each cast picks a public view out of its array slot.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.TextView) bindings[7]
            );
        // The tags that marked these views for mapping are cleared once the array is built.
        this.avatarImage.setTag(null);
        this.btnBack.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.RadioGroup) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatButton) bindings[8];
        this.mboundView8.setTag(null);
        this.tvBirthday.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback4 = new com.robot.aiya.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.robot.aiya.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.robot.aiya.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.robot.aiya.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: it replaces any pending bits with 0x40 alone, and that
                // is enough because every mask tested in executeBindings includes 0x40.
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
        boolean variableSet = true;
        // Id 1 routes to setActivity and id 12 to setViewModel; any other id returns false. A
        // value of the wrong type throws ClassCastException from the cast.
        if (1 == variableId) {
            setActivity((com.robot.aiya.ui.userinfo.UserInfoActivity) variable);
        }
        else if (12 == variableId) {
            setViewModel((com.robot.aiya.ui.userinfo.UserInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x10, but no mask in executeBindings contains 0x10, so no view is rewritten. The
     * click handlers read mActivity at tap time, so a new activity takes effect without a rebind.
     */
    public void setActivity(@Nullable com.robot.aiya.ui.userinfo.UserInfoActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Bit 0x20 appears in every flow mask (0x61, 0x62, 0x64, 0x68), so a new view model makes all
     * four flows be re-read and re-registered.
     */
    public void setViewModel(@Nullable com.robot.aiya.ui.userinfo.UserInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateStateFlowRegistration, so each slot maps
        // to exactly one flow and one dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGender((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelBirthday((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPhone((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelNickName((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGender(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> ViewModelGender, int fieldId) {
        // Only fieldId 0 marks the gender bit; any other id leaves the flags untouched and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBirthday(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelBirthday, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhone(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNickName(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelNickName, int fieldId) {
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
            // The flags are copied and zeroed in one locked step, so a change that arrives while
            // views are being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPhoneGetValue = null;
        com.robot.aiya.ui.userinfo.UserInfoActivity activity = mActivity;
        com.robot.aiya.ui.userinfo.UserInfoViewModel viewModel = mViewModel;
        java.lang.String viewModelBirthdayGetValue = null;
        java.lang.String viewModelNickNameGetValue = null;
        // These defaults are what the views receive when the view model or a flow is null: gender
        // 0 and null strings.
        int viewModelGenderGetValue = 0;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> viewModelGender = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelBirthday = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelPhone = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelNickName = null;

        // 0x6f covers the four flow bits, the view-model bit and the full-invalidate bit, and
        // leaves out the activity bit 0x10.
        if ((dirtyFlags & 0x6fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                // read viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.gender
                    viewModelGender = viewModel.getGender();
                }


                // The registration runs even when viewModelGender is null, so slot 0 always
                // follows whichever flow the current view model exposes.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelGender);

                if (viewModelGender != null) {
                    // read viewModel.gender.value
                    viewModelGenderGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGender.getValue());
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                // read viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.birthday
                    viewModelBirthday = viewModel.getBirthday();
                }


                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelBirthday);

                if (viewModelBirthday != null) {
                    // read viewModel.birthday.value
                    viewModelBirthdayGetValue = viewModelBirthday.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                // read viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.phone
                    viewModelPhone = viewModel.getPhone();
                }


                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelPhone);

                if (viewModelPhone != null) {
                    // read viewModel.phone.value
                    viewModelPhoneGetValue = viewModelPhone.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                // read viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.nickName
                    viewModelNickName = viewModel.getNickName();
                }


                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelNickName);

                if (viewModelNickName != null) {
                    // read viewModel.nickName.value
                    viewModelNickNameGetValue = viewModelNickName.getValue();
                }
            }
        }
        // Listeners are installed only on a full invalidate, which the constructor triggers once;
        // later flag changes never reinstall them.
        if ((dirtyFlags & 0x40L) != 0) {

            this.avatarImage.setOnClickListener(mCallback2);
            this.btnBack.setOnClickListener(mCallback1);
            // Only the after-text-changed hook is set, so each edit of the nick-name field runs
            // mboundView4androidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, null, null, null, mboundView4androidTextAttrChanged);
            UserInfoBindingAdapters.setGenderListener(this.mboundView5, mboundView5genderAttrChanged);
            this.mboundView6.setOnClickListener(mCallback3);
            this.mboundView8.setOnClickListener(mCallback4);
        }
        // Example: the phone flow emits, onChangeViewModelPhone sets 0x4, and on the next pass 0x4
        // & 0x6f and 0x4 & 0x64 are nonzero, so only the phone text is read and set.
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelPhoneGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelNickNameGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Passes 0 when the view model or its gender flow is null.
            UserInfoBindingAdapters.setGender(this.mboundView5, viewModelGenderGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBirthday, viewModelBirthdayGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids: 1 is the back button, 2 the avatar, 3 the birthday row, 4 the confirm
        // button.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.robot.aiya.ui.userinfo.UserInfoActivity activity = mActivity;



                // With no activity set, the tap does nothing.
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.onFinishBack();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.robot.aiya.ui.userinfo.UserInfoViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no view model set, the confirm tap does nothing.
                if (viewModelJavaLangObjectNull) {




                    viewModel.confirmChanges();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.robot.aiya.ui.userinfo.UserInfoActivity activity = mActivity;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.selectAvatar();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.robot.aiya.ui.userinfo.UserInfoActivity activity = mActivity;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.showDatePicker();
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView5genderAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called through the listener handed to setGenderListener. It reads the group's current
        // int via getGender and stores it in viewModel.gender, doing nothing if the view model or
        // the flow is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.gender.value
            //         is viewModel.gender.setValue((int) callbackArg_0)
            int callbackArg_0 = UserInfoBindingAdapters.getGender(mboundView5);

            // localize variables for thread safety
            // viewModel
            com.robot.aiya.ui.userinfo.UserInfoViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.gender
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> viewModelGender = null;
            // viewModel.gender != null
            boolean viewModelGenderJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelGender = viewModel.getGender();

                viewModelGenderJavaLangObjectNull = (viewModelGender) != (null);
                if (viewModelGenderJavaLangObjectNull) {




                    // The new value feeds back through the flow observation as bit 0x1, which
                    // leads to setGender being called with that value on the next pass.
                    viewModelGender.setValue(((int) callbackArg_0));
                }
            }
        }
    };
    /**
     * Like every instance field initializer, this runs before the constructor body, so the
     * listener is non-null by the time executeBindings installs it.
     */
    private androidx.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the EditText's current string into viewModel.nickName on each edit; a null view
        // model or flow drops the edit.
        @Override
        public void onChange() {
            // Inverse of viewModel.nickName.value
            //         is viewModel.nickName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // viewModel
            com.robot.aiya.ui.userinfo.UserInfoViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.nickName
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelNickName = null;
            // viewModel.nickName != null
            boolean viewModelNickNameJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNickName = viewModel.getNickName();

                viewModelNickNameJavaLangObjectNull = (viewModelNickName) != (null);
                if (viewModelNickNameJavaLangObjectNull) {




                    viewModelNickName.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.gender
        flag 1 (0x2L): viewModel.birthday
        flag 2 (0x4L): viewModel.phone
        flag 3 (0x8L): viewModel.nickName
        flag 4 (0x10L): activity
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
