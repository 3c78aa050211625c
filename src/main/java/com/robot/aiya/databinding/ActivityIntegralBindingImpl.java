/*
 * Implements ActivityIntegralBinding by mapping eight views of activity_integral, handing six to
 * the base class and keeping the root and the back image. Both variables can be set through
 * setVariable by id or through their setters; each setter records its own dirty bit, notifies its
 * property and requests a rebind. executeBindings acts only on the initial-binding bit, so its one
 * piece of view work is attaching the back listener. A click runs activity.onBackClick() through
 * callback 1, reading the activity at that moment.
 */
package com.robot.aiya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.robot.aiya.R;

/**
 * Binds activity_integral. Only the back button is bound (activity.onBackClick()); the
 * pager, tabs, chart and texts are driven by IntegralActivity.
 */
public class ActivityIntegralBindingImpl extends ActivityIntegralBinding implements com.robot.aiya.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id-only views take slots 2 to 7; slot 0 is the root and slot 1 the back image, which has
        // no id and so is kept as mboundView1.
        sViewsWithIds.put(R.id.tvSelectedDate, 2);
        sViewsWithIds.put(R.id.tabLayoutMonths, 3);
        sViewsWithIds.put(R.id.viewPagerMonths, 4);
        sViewsWithIds.put(R.id.tvChartMonth, 5);
        sViewsWithIds.put(R.id.pbChartLoading, 6);
        sViewsWithIds.put(R.id.lineChart, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityIntegralBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots, indices 0 to 7, matching the table filled in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityIntegralBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: lineChart is slot 7 while
        // tvSelectedDate is slot 2.
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.LineChart) bindings[7]
            , (android.widget.ProgressBar) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.robot.aiya.generated.callback.OnClickListener(this, 1);
        // Sets the initial-binding bit and schedules the first pass, which attaches the back
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the initial-binding bit; assigning it replaces any bits set before, such
                // as 0x1 or 0x2.
                mDirtyFlags = 0x4L;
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
        // 12 selects the view model and 1 the activity, the same ids the two setters notify; the
        // cast throws if the object has the wrong type, and an unknown id returns false.
        if (12 == variableId) {
            setViewModel((com.robot.aiya.ui.integral.IntegralViewModel) variable);
        }
        else if (1 == variableId) {
            setActivity((com.robot.aiya.ui.integral.IntegralActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.robot.aiya.ui.integral.IntegralViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is recorded and notified, but executeBindings reads no view-model value, so
            // no view changes follow.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.robot.aiya.ui.integral.IntegralActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x2 marks the activity; only the click handler reads mActivity, and it does so
            // at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached on the initial pass only.
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached once, on the initial pass; later passes started by the setters leave it in
            // place.
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.robot.aiya.ui.integral.IntegralActivity activity = mActivity;

                // The null check makes a click before setActivity, or after it was set to null, a
                // no-op.
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    activity.onBackClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        viewModel (0x1L)
        activity (0x2L)
        initial binding (0x4L)
    flag mapping end*/
}
