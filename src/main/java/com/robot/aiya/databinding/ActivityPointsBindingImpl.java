/*
 * Connects the points screen layout to a PointsActivity and a PointsViewModel. It shows the view
 * model's selectedDate StateFlow in tvSelectedDate and sends taps on ivBack to the activity's
 * onBackClick. Setters and flow updates only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and refreshes only the views
 * whose bits are set.
 */
package com.robot.aiya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.robot.aiya.R;

public class ActivityPointsBindingImpl extends ActivityPointsBinding implements com.robot.aiya.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views listed here get fixed slots 3 to 9 in the array built by mapBindings. Slots 0 to 2
        // hold the root, ivBack and tvSelectedDate, and the constructor clears their tags once
        // they are mapped.
        sViewsWithIds.put(R.id.titleBar, 3);
        sViewsWithIds.put(R.id.tvTotalPoints, 4);
        sViewsWithIds.put(R.id.dateInfo, 5);
        sViewsWithIds.put(R.id.viewPagerWeeks, 6);
        sViewsWithIds.put(R.id.tabLayoutWeeks, 7);
        sViewsWithIds.put(R.id.tvEmptyPoints, 8);
        sViewsWithIds.put(R.id.recyclerViewPoints, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback3;

    public ActivityPointsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityPointsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; slot 0 is the selectedDate StateFlow
        // handled in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
            );
        this.ivBack.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSelectedDate.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.robot.aiya.generated.callback.OnClickListener(this, 1);
        // Sets only bit 0x8. The first executeBindings therefore attaches the click listener and,
        // through mask 0xd, also reads the date.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 1 goes to setActivity and id 12 to setViewModel; any other id returns false. An
        // object of the wrong type fails at the cast.
        if (1 == variableId) {
            setActivity((com.robot.aiya.ui.points.PointsActivity) variable);
        }
        else if (12 == variableId) {
            setViewModel((com.robot.aiya.ui.points.PointsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.robot.aiya.ui.points.PointsActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x2 is in neither mask tested in executeBindings, so a new activity refreshes no
            // view. The click handler reads mActivity at tap time instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.robot.aiya.ui.points.PointsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: with only this bit set, dirtyFlags is 0x4 and 0x4 & 0xd is 0x4.
            // executeBindings then re-reads selectedDate from the new view model and moves the
            // flow registration to it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the selectedDate flow registered in executeBindings. Returning
                // true lets the base class schedule a rebind.
                return onChangeViewModelSelectedDate((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectedDate(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelSelectedDate, int fieldId) {
        // Only fieldId 0 marks the date dirty; any other id returns false and schedules nothing.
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
        // Taking and clearing the bits under the lock means a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.robot.aiya.ui.points.PointsActivity activity = mActivity;
        java.lang.String viewModelSelectedDateGetValue = null;
        com.robot.aiya.ui.points.PointsViewModel viewModel = mViewModel;
        kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelSelectedDate = null;

        // Mask 0xd is 0x1 | 0x4 | 0x8. The date is re-read when the flow emitted, the view model
        // was replaced, or everything was invalidated.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.selectedDate
                    viewModelSelectedDate = viewModel.getSelectedDate();
                }
                // Runs even when viewModelSelectedDate is null, so the registration in slot 0
                // always follows the current view model's flow, or none.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelSelectedDate);


                if (viewModelSelectedDate != null) {
                    // read viewModel.selectedDate.getValue()
                    viewModelSelectedDateGetValue = viewModelSelectedDate.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // mCallback3 never changes, so it is attached only on a full invalidation rather than
            // on every pass.
            this.ivBack.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // When the view model or its flow is null, the text is set with null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelectedDate, viewModelSelectedDateGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.robot.aiya.ui.points.PointsActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;


        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {




            // A tap before setActivity, or after it was set to null, does nothing. sourceId is not
            // checked because this layout has one click callback.
            activity.onBackClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selectedDate
        flag 1 (0x2L): activity
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
