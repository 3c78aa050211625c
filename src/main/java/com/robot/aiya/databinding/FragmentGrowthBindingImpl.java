/*
 * Concrete binding for the growth layout. Its static table gives each view with an id a slot in
 * the array that mapBindings fills, with slot 0 as the RelativeLayout root, and the private
 * constructor passes those slots to FragmentGrowthBinding in field order. setVariable routes the
 * viewModel variable to setViewModel, which only stores the reference. Pending work is tracked in
 * mDirtyFlags: invalidateAll sets it to 0x2 and asks for a rebind, hasPendingBindings reports it,
 * and executeBindings resets it to zero, each under the binding's monitor.
 */
package com.robot.aiya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.robot.aiya.R;

public class FragmentGrowthBindingImpl extends FragmentGrowthBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 23, so mapBindings below needs an array of 24 to leave slot 0 for
        // the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title_growth_path, 1);
        sViewsWithIds.put(R.id.vp_stages, 2);
        sViewsWithIds.put(R.id.growth_score_card, 3);
        sViewsWithIds.put(R.id.tv_growth_score_title, 4);
        sViewsWithIds.put(R.id.growth_score, 5);
        sViewsWithIds.put(R.id.rv_rewards, 6);
        sViewsWithIds.put(R.id.tv_feed_title, 7);
        sViewsWithIds.put(R.id.ll_feed_container, 8);
        sViewsWithIds.put(R.id.card_feed1, 9);
        sViewsWithIds.put(R.id.tv_feed_item1, 10);
        sViewsWithIds.put(R.id.tv_feed_count1, 11);
        sViewsWithIds.put(R.id.iv_feed_item1, 12);
        sViewsWithIds.put(R.id.card_feed2, 13);
        sViewsWithIds.put(R.id.tv_feed_item2, 14);
        sViewsWithIds.put(R.id.tv_feed_count2, 15);
        sViewsWithIds.put(R.id.iv_feed_item2, 16);
        sViewsWithIds.put(R.id.card_feed3, 17);
        sViewsWithIds.put(R.id.tv_feed_item3, 18);
        sViewsWithIds.put(R.id.tv_feed_count3, 19);
        sViewsWithIds.put(R.id.iv_feed_item3, 20);
        sViewsWithIds.put(R.id.tv_growth_title, 21);
        sViewsWithIds.put(R.id.growth_progress_bar, 22);
        sViewsWithIds.put(R.id.iv_growth_progress, 23);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentGrowthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the 23 views with ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentGrowthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the observed-field count. The casts follow FragmentGrowthBinding's parameter
        // order, not slot order: cardFeed1 takes slot 9 because sViewsWithIds maps R.id.card_feed1
        // to 9, and tvTitleGrowthPath takes slot 1. A view of the wrong type makes its cast throw
        // ClassCastException during construction.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (android.widget.ProgressBar) bindings[22]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared once mapping is done. setRootTag then keeps this binding on
        // the root view so DataBindingUtil.getBinding(root) can return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer ran before this body, so this replaces the all-bits-set value with
        // 0x2 and schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // 12 is the generated id of the viewModel variable
        if (12 == variableId) {
            // A value of another type makes this cast throw ClassCastException, while null passes
            // through.
            setViewModel((com.robot.aiya.ui.growth.GrowthViewModel) variable);
        }
        else {
            // Any other id is reported as not handled, which tells the caller this layout has no
            // such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.robot.aiya.ui.growth.GrowthViewModel ViewModel) {
        // getViewModel returns this stored reference.
        this.mViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the only work done here, and afterwards hasPendingBindings
            // returns false.
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
