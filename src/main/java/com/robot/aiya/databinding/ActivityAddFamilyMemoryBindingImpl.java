/*
 * Keeps a three-field form and its view model in step in both directions. The date, source-name
 * and description text fields show the view model's StateFlow values, and each edit is written
 * back into the matching flow. Setters and flow emissions only set bits in mDirtyFlags and request
 * a rebind. executeBindings later reads and clears those bits and re-reads only the flows they
 * cover. Back and submit clicks go through numbered callbacks into _internalCallbackOnClick, which
 * forwards them to whatever activity is held at click time.
 */
package com.robot.aiya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.robot.aiya.R;

public class ActivityAddFamilyMemoryBindingImpl extends ActivityAddFamilyMemoryBinding implements com.robot.aiya.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id get fixed slots 6 to 9 in the array that mapBindings fills; slots 0 to
        // 5 hold the remaining bound views the constructor picks up.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 6);
        sViewsWithIds.put(R.id.title_text, 7);
        sViewsWithIds.put(R.id.spinner_memorial_type, 8);
        sViewsWithIds.put(R.id.switch_remind, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Source-name editor, with no public field of its own; kept so executeBindings can set its
     * text and watcher.
     */
    @NonNull
    private final android.widget.EditText mboundView2;
    /**
     * Description editor, bound like mboundView2 but to the description flow.
     */
    @NonNull
    private final android.widget.EditText mboundView4;
    /**
     * Submit button; its click arrives as source id 2.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView5;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etMemorialDateandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change of the date field and copies the text into
        // viewModel.memorialDate. If the view model or its flow is null, the edit is dropped and
        // nothing else holds it.
        @Override
        public void onChange() {
            // Inverse of viewModel.memorialDate.value
            //         is viewModel.getMemorialDate().getValue()
            java.lang.String viewModelMemorialDateValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etMemorialDate);
            // viewModel
            com.robot.aiya.ui.family.add.AddFamilyMemoryViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getMemorialDate()
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelMemorialDate = null;
            // viewModel.getMemorialDate() != null
            boolean viewModelMemorialDateJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMemorialDate = viewModel.getMemorialDate();

                viewModelMemorialDateJavaLangObjectNull = (viewModelMemorialDate) != (null);
                if (viewModelMemorialDateJavaLangObjectNull) {




                    // Setting the value makes the flow emit, which comes back through
                    // onFieldChange with slot 0, sets bit 0x1 and re-applies the text to this same
                    // field.
                    viewModelMemorialDate.setValue(((java.lang.String) (viewModelMemorialDateValue)));
                }
            }
        }
    };
    /**
     * Same write-back as the date listener, but from the source-name editor into
     * viewModel.sourceName (slot 2, bit 0x4).
     */
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.sourceName.value
            //         is viewModel.getSourceName().getValue()
            java.lang.String viewModelSourceNameValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // viewModel
            com.robot.aiya.ui.family.add.AddFamilyMemoryViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getSourceName()
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelSourceName = null;
            // viewModel.getSourceName() != null
            boolean viewModelSourceNameJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSourceName = viewModel.getSourceName();

                viewModelSourceNameJavaLangObjectNull = (viewModelSourceName) != (null);
                if (viewModelSourceNameJavaLangObjectNull) {




                    viewModelSourceName.setValue(((java.lang.String) (viewModelSourceNameValue)));
                }
            }
        }
    };
    /**
     * Same write-back again, from the description editor into viewModel.memorialDescription (slot
     * 1, bit 0x2).
     */
    private androidx.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.memorialDescription.value
            //         is viewModel.getMemorialDescription().getValue()
            java.lang.String viewModelMemorialDescriptionValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // viewModel
            com.robot.aiya.ui.family.add.AddFamilyMemoryViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getMemorialDescription()
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelMemorialDescription = null;
            // viewModel.getMemorialDescription() != null
            boolean viewModelMemorialDescriptionJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMemorialDescription = viewModel.getMemorialDescription();

                viewModelMemorialDescriptionJavaLangObjectNull = (viewModelMemorialDescription) != (null);
                if (viewModelMemorialDescriptionJavaLangObjectNull) {




                    viewModelMemorialDescription.setValue(((java.lang.String) (viewModelMemorialDescriptionValue)));
                }
            }
        }
    };
    // Listeners
    private final android.view.View.OnClickListener mCallback26;
    /**
     * Built in the constructor: mCallback26 carries source id 1 (back) and mCallback27 carries
     * source id 2 (submit).
     */
    private final android.view.View.OnClickListener mCallback27;
    // Property holders
    private long mDirtyFlags = -1L;

    public ActivityAddFamilyMemoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree into a 10-slot array, using the layout's markers
        // and the id table above; the private constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityAddFamilyMemoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed-field slots, one per StateFlow registered in
        // executeBindings (slots 0, 1 and 2).
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.Spinner) bindings[8]
            , (androidx.appcompat.widget.SwitchCompat) bindings[9]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // The markers used to locate these views during mapping are cleared once each view is
        // captured.
        this.btnBack.setTag(null);
        this.etMemorialDate.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatButton) bindings[5];
        this.mboundView5.setTag(null);
        // Links the root view to this binding, so DataBindingUtil can find the binding from the
        // root later.
        setRootTag(root);
        // listeners
        mCallback27 = new com.robot.aiya.generated.callback.OnClickListener(this, 2);
        mCallback26 = new com.robot.aiya.generated.callback.OnClickListener(this, 1);
        // Runs last, so every view and callback field is set before the first full pass is
        // requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns only bit 0x20, the full-refresh bit. Every mask in executeBindings
                // includes it, so one pass re-reads all three flows and attaches the watchers and
                // click listeners. Overwriting drops any finer bits, since 0x20 covers them.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, meaning a change has been recorded that executeBindings
            // has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable id 1 selects the activity and 12 the view model. Any other id returns false, so
        // the caller knows this binding does not hold it. A value of the wrong type fails at the
        // cast.
        boolean variableSet = true;
        if (1 == variableId) {
            setActivity((com.robot.aiya.ui.family.add.AddFamilyMemoryActivity) variable);
        }
        else if (12 == variableId) {
            setViewModel((com.robot.aiya.ui.family.add.AddFamilyMemoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.robot.aiya.ui.family.add.AddFamilyMemoryActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // No branch of executeBindings tests bit 0x8. The click handler reads mActivity when
            // each click happens, so a new activity takes effect from the next click.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.robot.aiya.ui.family.add.AddFamilyMemoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in the 0x31, 0x32 and 0x34 masks, so a new view model makes the next
            // pass fetch and re-register all three flows from it.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateStateFlowRegistration: 0 date, 1 description, 2
        // source name. Returning true tells the base class to schedule a rebind; unknown slots
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMemorialDate((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMemorialDescription((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSourceName((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMemorialDate(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelMemorialDate, int fieldId) {
        // fieldId 0 is the whole-value change that a flow emission reports. It sets bit 0x1, so
        // the next pass refreshes only the date text (mask 0x31).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMemorialDescription(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelMemorialDescription, int fieldId) {
        // Sets bit 0x2, so only the description text is refreshed (mask 0x32); other field ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSourceName(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelSourceName, int fieldId) {
        // Sets bit 0x4, so only the source-name text is refreshed (mask 0x34); other field ids are
        // ignored.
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
        // The bits are copied and cleared under the lock. A change that arrives while the views
        // are updated then sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSourceNameGetValue = null;
        java.lang.String viewModelMemorialDateGetValue = null;
        com.robot.aiya.ui.family.add.AddFamilyMemoryActivity activity = mActivity;
        com.robot.aiya.ui.family.add.AddFamilyMemoryViewModel viewModel = mViewModel;
        java.lang.String viewModelMemorialDescriptionGetValue = null;

        // 0x37 is every bit except 0x8, so when only the activity changed, all flow reads are
        // skipped.
        if ((dirtyFlags & 0x37L) != 0) {


            // 0x31 = 0x20 full refresh, 0x10 new view model, 0x01 date emitted. With dirtyFlags
            // 0x04 (only the source name changed), this block is skipped and the date field keeps
            // its text.
            if ((dirtyFlags & 0x31L) != 0) {

                    // read viewModel.memorialDate
                    kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelMemorialDate = null;
                    // read viewModel.memorialDate != null
                    boolean viewModelMemorialDateJavaLangObjectNull = false;

                    if ((viewModel) != (null)) {
                        viewModelMemorialDate = viewModel.getMemorialDate();
                    }
                    // Re-points slot 0's subscription at the current flow. With no view model the
                    // flow is null, so the date field later receives null.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelMemorialDate);

                    viewModelMemorialDateJavaLangObjectNull = (viewModelMemorialDate) != (null);
                    if (viewModelMemorialDateJavaLangObjectNull) {
                        viewModelMemorialDateGetValue = viewModelMemorialDate.getValue();
                    }
            }
            // 0x32 = full refresh, new view model or description emitted.
            if ((dirtyFlags & 0x32L) != 0) {

                    // read viewModel.memorialDescription
                    kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelMemorialDescription = null;
                    // read viewModel.memorialDescription != null
                    boolean viewModelMemorialDescriptionJavaLangObjectNull = false;

                    if ((viewModel) != (null)) {
                        viewModelMemorialDescription = viewModel.getMemorialDescription();
                    }
                    // Slot 1 must match the case 1 branch of onFieldChange.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelMemorialDescription);

                    viewModelMemorialDescriptionJavaLangObjectNull = (viewModelMemorialDescription) != (null);
                    if (viewModelMemorialDescriptionJavaLangObjectNull) {
                        viewModelMemorialDescriptionGetValue = viewModelMemorialDescription.getValue();
                    }
            }
            // 0x34 = full refresh, new view model or source name emitted.
            if ((dirtyFlags & 0x34L) != 0) {

                    // read viewModel.sourceName
                    kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelSourceName = null;
                    // read viewModel.sourceName != null
                    boolean viewModelSourceNameJavaLangObjectNull = false;

                    if ((viewModel) != (null)) {
                        viewModelSourceName = viewModel.getSourceName();
                    }
                    // Slot 2 must match the case 2 branch of onFieldChange.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelSourceName);

                    viewModelSourceNameJavaLangObjectNull = (viewModelSourceName) != (null);
                    if (viewModelSourceNameJavaLangObjectNull) {
                        viewModelSourceNameGetValue = viewModelSourceName.getValue();
                    }
            }
        }
        // The watchers and click listeners never change, so they are attached only on a full
        // refresh; a view model swap alone (0x10) leaves them as they are.
        if ((dirtyFlags & 0x20L) != 0) {

            this.btnBack.setOnClickListener(mCallback26);
            // The last argument is the inverse listener, which pushes each edit back into the view
            // model's flow.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etMemorialDate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etMemorialDateandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            this.mboundView5.setOnClickListener(mCallback27);
        }
        // Uses the same mask as the read above, so a field is written only when its value was just
        // fetched in this pass.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMemorialDate, viewModelMemorialDateGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelSourceNameGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelMemorialDescriptionGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        com.robot.aiya.ui.family.add.AddFamilyMemoryActivity activity = mActivity;



        // sourceId is the number given to each listener in the constructor: 1 is back, 2 is
        // submit. The activity is read once at entry, and a click while no activity is set does
        // nothing.
        switch(sourceId) {
            case 1: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    // activity.onBack()
                    activity.onBack();
                }
                break;
            }
            case 2: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    // activity.onSubmit()
                    activity.onSubmit();
                }
                break;
            }
        }
    }
}
// flag mapping
//   flag 0 (0x1L): viewModel.memorialDate
//   flag 1 (0x2L): viewModel.memorialDescription
//   flag 2 (0x4L): viewModel.sourceName
//   flag 3 (0x8L): activity
//   flag 4 (0x10L): viewModel
//   flag 5 (0x20L): null
// flag mapping end
