/*
 * Binds the growth stage selection screen to its view model's growth stage list, which is observed
 * as a StateFlow, and to the activity that handles clicks. Setting the view model, or a new value
 * arriving in the list's flow, sets dirty bits. executeBindings then re-registers the flow and
 * reads its current list. It either shows the recycler view with an enabled next button, or shows
 * an empty-state text with the button disabled. The back image and the next button share one click
 * handler, which calls the activity's finish or onNext. Bit 0x8 marks a full refresh.
 */
package com.robot.aiya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBindingKtx;

import com.robot.aiya.model.GrowthStage;

import java.util.List;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Serves as its own click-listener target; each wrapped listener reports back with source id 1 or
 * 2.
 */
public class ActivityGrowthStageSelectBindingImpl extends ActivityGrowthStageSelectBinding implements com.robot.aiya.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    public ActivityGrowthStageSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five view slots, 0 to 4, are mapped from the root and passed to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityGrowthStageSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 is the view model's growth stage flow, watched through
        // updateStateFlowRegistration.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.google.android.material.button.MaterialButton) bindings[4];
        this.mboundView4.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new com.robot.aiya.generated.callback.OnClickListener(this, 2);
        mCallback22 = new com.robot.aiya.generated.callback.OnClickListener(this, 1);
        // Schedules the first bind so listeners, list visibility and button state are set before
        // the screen shows.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone passes both the 0xd test and the 0x8 listener test in executeBindings,
                // so a full refresh recomputes everything.
                mDirtyFlags = 0x8L;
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
        // Id 1 is the activity and id 12 is the view model; any other id returns false.
        boolean variableSet = true;
        if (1 == variableId) {
            setActivity((com.robot.aiya.ui.growthstage.GrowthStageSelectActivity) variable);
        }
        else if (12 == variableId) {
            setViewModel((com.robot.aiya.ui.growthstage.GrowthStageSelectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.robot.aiya.ui.growthstage.GrowthStageSelectActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x2 is not in mask 0xd, so a new activity triggers no view update; clicks read
            // mActivity at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.robot.aiya.ui.growthstage.GrowthStageSelectViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in mask 0xd, so a new view model re-registers its flow and recomputes the
            // visibilities.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the growth stage flow registered in executeBindings. A change there
        // sets bit 0x1 and returns true, which makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGrowthStageList((StateFlow<List<GrowthStage>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGrowthStageList(StateFlow<List<GrowthStage>> ViewModelGrowthStageList, int fieldId) {
        // fieldId 0 marks a change to the flow's value as a whole.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock the setters use, so changes that arrive
        // mid-bind stay marked for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.robot.aiya.ui.growthstage.GrowthStageSelectActivity activity = mActivity;
        com.robot.aiya.ui.growthstage.GrowthStageSelectViewModel viewModel = mViewModel;
        StateFlow<List<GrowthStage>> viewModelGrowthStageList = null;
        List<GrowthStage> growthStageList = null;
        boolean growthStageListEmpty = false;
        int recyclerViewVisibility = 0;
        int emptyTextVisibility = 0;
        boolean nextEnabled = false;

        if ((dirtyFlags & 0xdL) != 0) {

            if (viewModel != null) {
                // read viewModel.growthStageList
                viewModelGrowthStageList = viewModel.getGrowthStageList();
            }
            // Registration is refreshed on each pass, so swapping the view model moves observation
            // to the new flow.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelGrowthStageList);


            if (viewModelGrowthStageList != null) {
                // read viewModel.growthStageList.getValue()
                growthStageList = viewModelGrowthStageList.getValue();
            }


            // A null view model, flow or list leaves growthStageListEmpty false, so the list is
            // shown and next is enabled.
            if (growthStageList != null) {
                // read viewModel.growthStageList.getValue().isEmpty()
                growthStageListEmpty = growthStageList.isEmpty();
            }
            if ((dirtyFlags & 0xdL) != 0) {

                if ((dirtyFlags & 0xdL) != 0) {
                    if(growthStageListEmpty) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }


                // Example: an empty list gives the recycler GONE (8), next disabled and the empty
                // text VISIBLE (0); a non-empty or null list gives the reverse.
                recyclerViewVisibility = ((growthStageListEmpty) ? (8) : (0));
                nextEnabled = (!(growthStageListEmpty) ? true : false);
                emptyTextVisibility = ((growthStageListEmpty) ? (0) : (8));
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Listeners attach only on a full refresh, because the callback objects are fixed at
            // construction.
            this.mboundView1.setOnClickListener(mCallback22);
            this.mboundView4.setOnClickListener(mCallback23);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView3.setVisibility(emptyTextVisibility);
            this.mboundView4.setEnabled(nextEnabled);
            this.recyclerView.setVisibility(recyclerViewVisibility);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        com.robot.aiya.ui.growthstage.GrowthStageSelectActivity activity = mActivity;



        // Reads mActivity once; with no activity set, clicks do nothing. Id 1 is the back image
        // and id 2 is the next button.
        switch(sourceId) {
            case 1: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.finish();
                }
                break;
            }
            case 2: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.onNext();
                }
                break;
            }
        }
        return;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
