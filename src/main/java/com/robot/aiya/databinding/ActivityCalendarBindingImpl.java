/*
 * Binds the calendar layout to a CalendarActivity and a CalendarViewModel. Only one value flows
 * into the views: the view model's currentDisplayMonth StateFlow, observed in slot 0 and written
 * into tvChartMonth. The back image's click goes to the activity. Setters and the flow observer
 * set bits in mDirtyFlags and request a rebind, and executeBindings consumes those bits to decide
 * what to re-read and update.
 */
package com.robot.aiya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.robot.aiya.R;

/**
 * Implementing the Listener interface lets mCallback1 route clicks back into
 * _internalCallbackOnClick.
 */
public class ActivityCalendarBindingImpl extends ActivityCalendarBinding implements com.robot.aiya.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Ids map to slots 3 to 10. Slots 0 to 2 are the root, the back image and tvChartMonth.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 3);
        sViewsWithIds.put(R.id.contentLayout, 4);
        sViewsWithIds.put(R.id.tvSelectedDate, 5);
        sViewsWithIds.put(R.id.viewPagerMonths, 6);
        sViewsWithIds.put(R.id.tabLayoutMonths, 7);
        sViewsWithIds.put(R.id.worriesLayout, 8);
        sViewsWithIds.put(R.id.lineChart, 9);
        sViewsWithIds.put(R.id.pbChartLoading, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * mboundView1 is the image whose click calls activity.onBackClick.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    private final View.OnClickListener mCallback1;

    // dirty flag bits: 0x1 currentDisplayMonth, 0x2 activity, 0x4 viewModel, 0x8 rebind all
    private long mDirtyFlags = -1L;
    /**
     * mapBindings fills an 11-slot array, 0 to 10, from the view tree under root.
     */
    public ActivityCalendarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityCalendarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed value, currentDisplayMonth. tvChartMonth comes from slot 2.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[4]
            , (com.github.mikephil.charting.charts.LineChart) bindings[9]
            , (android.widget.ProgressBar) bindings[10]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        // Clears the tags of the three bound views once they have been located.
        this.tvChartMonth.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.robot.aiya.generated.callback.OnClickListener(this, 1);
        // Starts with the rebind-all bit so the first pass installs the click listener and reads
        // the month.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is in both masks of executeBindings, so plain assignment covers every
                // branch.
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
        boolean variableSet = true;
        // Only ids 1 (activity) and 12 (viewModel) are accepted. Any other id returns false.
        if (1 == variableId) {
            setActivity((com.robot.aiya.ui.calendar.CalendarActivity) variable);
        }
        else if (12 == variableId) {
            setViewModel((com.robot.aiya.ui.calendar.CalendarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.robot.aiya.ui.calendar.CalendarActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // No mask in executeBindings tests bit 0x2 (0xd is 0x8 | 0x4 | 0x1), so setting only
            // the activity updates no view. The click handler reads mActivity when the click
            // happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.robot.aiya.ui.calendar.CalendarViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in mask 0xd, so a new or null view model re-reads and re-observes the
            // month flow.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed value. Any other slot returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentDisplayMonth((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurrentDisplayMonth(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelCurrentDisplayMonth, int fieldId) {
        // fieldId 0 means the flow emitted a new value. Returning true makes the base class
        // request a rebind.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the same lock as the snapshot means a bit set while this
            // pass runs is kept for the next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.robot.aiya.ui.calendar.CalendarViewModel activityViewModel = mViewModel;
        // viewModel.currentDisplayMonth
        kotlinx.coroutines.flow.StateFlow<java.lang.String> activityViewModelCurrentDisplayMonth = null;
        // activity
        com.robot.aiya.ui.calendar.CalendarActivity activity = mActivity;
        // viewModel.currentDisplayMonth.value
        java.lang.String activityViewModelCurrentDisplayMonthValue = null;

        // For example, if the flow emits, the flags are 0x1: the new value is read and set here,
        // while the listener block (0x8) is skipped.
        if ((dirtyFlags & 0xdL) != 0) {

                if (activityViewModel != null) {
                    // read viewModel.currentDisplayMonth
                    activityViewModelCurrentDisplayMonth = activityViewModel.getCurrentDisplayMonth();
                }
                // With a null view model, the slot is registered as null, so the previous flow is
                // no longer observed.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, activityViewModelCurrentDisplayMonth);


                // A null flow leaves the value null, which clears tvChartMonth below.
                if (activityViewModelCurrentDisplayMonth != null) {
                    // read viewModel.currentDisplayMonth.value
                    activityViewModelCurrentDisplayMonthValue = activityViewModelCurrentDisplayMonth.getValue();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChartMonth, activityViewModelCurrentDisplayMonthValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity
        com.robot.aiya.ui.calendar.CalendarActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        // activity != null
        activityJavaLangObjectNull = (activity) != (null);
        // sourceId is ignored because mCallback1 is the only callback. With no activity set, the
        // click does nothing.
        if (activityJavaLangObjectNull) {


            activity.onBackClick();
        }
    }
}
