/*
 * Keeps the add-face form in sync with AddFaceViewModel in both directions and routes its clicks
 * to AddFaceActivity. Assigning a variable, or a registered StateFlow emitting, sets bits in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits, re-reads
 * only the flows whose bits are set, re-registers observation on them and pushes their values into
 * the views. Text typed into the two EditTexts flows back into the view model through inverse
 * listeners, and the back, photo, checkbox and submit views share one callback dispatch keyed by
 * small source ids.
 */
package com.robot.aiya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.robot.aiya.R;

public class ActivityAddFaceBindingImpl extends ActivityAddFaceBinding implements com.robot.aiya.generated.callback.OnCheckedChangeListener.Listener, com.robot.aiya.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views located by id go into slots 7 to 12 of the bindings array; slots 0 to 6 hold the
        // root and the views that get bound values or listeners.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 7);
        sViewsWithIds.put(R.id.title_text, 8);
        sViewsWithIds.put(R.id.btn_skip, 9);
        sViewsWithIds.put(R.id.content_view, 10);
        sViewsWithIds.put(R.id.voice_in_agreement, 11);
        sViewsWithIds.put(R.id.tvAgreement, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Name field: shows viewModel.name and reports edits back through
     * mboundView2androidTextAttrChanged.
     */
    @NonNull
    private final android.widget.EditText mboundView2;
    /**
     * Introduction field: shows viewModel.introduce and reports edits back through
     * mboundView3androidTextAttrChanged.
     */
    @NonNull
    private final android.widget.EditText mboundView3;
    /**
     * Submit button; its clicks arrive as source id 4 and call activity.onSubmit().
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView6;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on every text change of the name field: reads the current text and writes it into
        // viewModel.name, doing nothing when the view model or its flow is null. The new value
        // makes the flow emit, which sets flag 0x4 through onChangeViewModelName and schedules a
        // rebind.
        @Override
        public void onChange() {
            // Inverse of viewModel.name.getValue()
            //         is viewModel.name.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // viewModel.name
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelName = null;
            // viewModel
            com.robot.aiya.ui.face.add.AddFaceViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelName = viewModel.getName();

                boolean viewModelNameJavaLangObjectNull = false;
                viewModelNameJavaLangObjectNull = (viewModelName) != (null);
                if (viewModelNameJavaLangObjectNull) {

                    viewModelName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same as the name listener, but for the introduction field: the text goes into
        // viewModel.introduce, and the emission sets flag 0x1.
        @Override
        public void onChange() {
            // Inverse of viewModel.introduce.getValue()
            //         is viewModel.introduce.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // viewModel.introduce
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelIntroduce = null;
            // viewModel.introduce != null
            boolean viewModelIntroduceJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.robot.aiya.ui.face.add.AddFaceViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelIntroduce = viewModel.getIntroduce();

                viewModelIntroduceJavaLangObjectNull = (viewModelIntroduce) != (null);
                if (viewModelIntroduceJavaLangObjectNull) {

                    viewModelIntroduce.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Callbacks
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback15;
    /**
     * Each callback is built in the constructor with this binding and a source id;
     * _internalCallbackOnClick switches on that id (1 back, 2 photo, 4 submit), and id 3 belongs
     * to the checkbox.
     */
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback14;
    // Dirty Flags
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.introduce
        flag 1 (0x2L): viewModel.agreementChecked
        flag 2 (0x4L): viewModel.name
        flag 3 (0x8L): activity
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
    public ActivityAddFaceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the 13 views of the inflated hierarchy into slots 0 to 12 and hands them to the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityAddFaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 3 as the observed-field count, matching registration slots 0 (introduce), 1
        // (agreementChecked) and 2 (name) used in executeBindings and onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            );
        // The bound views' tags are cleared once the views have been collected into the bindings
        // array.
        this.btnBack.setTag(null);
        this.cbAgreement.setTag(null);
        this.ivFacePreview.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatButton) bindings[6];
        this.mboundView6.setTag(null);
        // Marks the root so that a later bind() on the same view finds this binding.
        setRootTag(root);
        // listeners
        mCallback15 = new com.robot.aiya.generated.callback.OnCheckedChangeListener(this, 3);
        mCallback13 = new com.robot.aiya.generated.callback.OnClickListener(this, 1);
        mCallback16 = new com.robot.aiya.generated.callback.OnClickListener(this, 4);
        mCallback14 = new com.robot.aiya.generated.callback.OnClickListener(this, 2);
        // Makes the first executeBindings a full pass, so it installs the listeners and reads
        // every value.
        invalidateAll();
    }

    /**
     * Setting only flag 0x20 refreshes everything, because every mask tested in executeBindings
     * (0x31, 0x32, 0x34 and 0x20) contains that bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True while any change awaits executeBindings, which zeroes the flags when it runs.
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
     * Returns false for any id other than 1 (activity) or 12 (view model), so callers can tell
     * this layout lacks the variable; an object of the wrong type for a known id fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setActivity((com.robot.aiya.ui.face.add.AddFaceActivity) variable);
        }
        else if (12 == variableId) {
            setViewModel((com.robot.aiya.ui.face.add.AddFaceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Flag 0x8 marks the activity, but no mask in executeBindings includes it: the click handlers
     * read mActivity only when they fire, so a new activity takes effect without rebinding any
     * view.
     */
    @Override
    public void setActivity(@Nullable com.robot.aiya.ui.face.add.AddFaceActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Flag 0x10 is in the masks for all three flows, so a new view model re-reads introduce,
     * agreementChecked and name and moves the observers onto its flows.
     */
    @Override
    public void setViewModel(@Nullable com.robot.aiya.ui.face.add.AddFaceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Called when a registered flow emits; localFieldId is the registration slot from
     * executeBindings, and returning true tells the base class that a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIntroduce((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelAgreementChecked((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelName((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets the flag; any other field id is ignored and returns false, and the two
     * handlers below follow the same rule.
     */
    private boolean onChangeViewModelIntroduce(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelIntroduce, int fieldId) {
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
    private boolean onChangeViewModelName(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the flags under the lock before reading anything, so a change that arrives
     * during this pass sets fresh bits and causes another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ViewModelIntroduceGetValue = null;
        java.lang.Boolean ViewModelAgreementCheckedIsCheckedGetValue = null;
        com.robot.aiya.ui.face.add.AddFaceActivity activity = mActivity;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelIntroduce = null;
        com.robot.aiya.ui.face.add.AddFaceViewModel viewModel = mViewModel;
        java.lang.String ViewModelNameGetValue = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelAgreementChecked = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelName = null;
        boolean viewModelAgreementCheckedIsChecked = false;

        // Mask 0x31 is introduce (0x1), viewModel (0x10) and full refresh (0x20). For example,
        // when only name emits, the flags are 0x4, so 0x4 & 0x31 is 0 and this block is skipped
        // while the 0x34 block runs.
        if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.introduce
                    viewModelIntroduce = viewModel.getIntroduce();
                }
                // Registering a null flow when there is no view model drops the previous observer
                // on slot 0, and the introduction text is then set to null.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelIntroduce);


                if (viewModelIntroduce != null) {
                    // read viewModel.introduce.getValue()
                    ViewModelIntroduceGetValue = viewModelIntroduce.getValue();
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.agreementChecked
                    viewModelAgreementChecked = viewModel.getAgreementChecked();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelAgreementChecked);


                // A missing view model or a null value unboxes to false through safeUnbox, which
                // leaves the box unchecked.
                if (viewModelAgreementChecked != null) {
                    // read viewModel.agreementChecked.getValue()
                    ViewModelAgreementCheckedIsCheckedGetValue = viewModelAgreementChecked.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.agreementChecked.getValue())
                viewModelAgreementCheckedIsChecked = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelAgreementCheckedIsCheckedGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelName);


                if (viewModelName != null) {
                    // read viewModel.name.getValue()
                    ViewModelNameGetValue = viewModelName.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            // Listeners are attached only on a full refresh (0x20), which the constructor
            // triggers, since none of them depends on a variable's value.
            this.btnBack.setOnClickListener(mCallback13);
            // The checkbox gets a change listener but no inverse listener; its state reaches the
            // view model only through updateAgreementChecked in callback 3.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbAgreement, (android.widget.CompoundButton.OnCheckedChangeListener)mCallback15, (androidx.databinding.InverseBindingListener)null);
            this.ivFacePreview.setOnClickListener(mCallback14);
            // Each text watcher carries only its inverse listener, so every edit goes straight
            // into the view model with no before, on or after hooks.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            this.mboundView6.setOnClickListener(mCallback16);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbAgreement, viewModelAgreementCheckedIsChecked);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // A null name, from a missing view model or flow, is passed through as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, ViewModelNameGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, ViewModelIntroduceGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        com.robot.aiya.ui.face.add.AddFaceViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // The source id goes unchecked because the checkbox, id 3, is the only checked-change
        // source; the new state is passed on only when a view model is set.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.updateAgreementChecked(callbackArg_1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches clicks by source id: 1 is the back button, 2 the face preview image and 4 the
        // submit button, as wired in executeBindings. Each handler is skipped while no activity is
        // set, and any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.robot.aiya.ui.face.add.AddFaceActivity activity = mActivity;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    activity.onBack();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.robot.aiya.ui.face.add.AddFaceActivity activity = mActivity;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    activity.onSubmit();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.robot.aiya.ui.face.add.AddFaceActivity activity = mActivity;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    activity.selectPhoto();
                }
                break;
            }
        }
    }
}
