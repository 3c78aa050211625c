/*
 * Binds a growth stage row. The constructor maps five views: the card and the item container
 * (slots 3 and 4) go to the base class, and the root and two text views (slots 0 to 2) stay here.
 * setItem sets bit 0x1 and schedules a rebind. executeBindings takes and clears the flags under
 * the lock and, when the item bit or the full-refresh bit is set, writes the stage name and prompt
 * into the two text views.
 */
package com.robot.aiya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.robot.aiya.R;

public class ItemGrowthStageBindingImpl extends ItemGrowthStageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids fill slots 3 and 4; slots 0 to 2 come from the views' binding tags.
        sViewsWithIds.put(R.id.cardView, 3);
        sViewsWithIds.put(R.id.ll_item, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemGrowthStageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indices 0 to 4, match the highest slot number used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemGrowthStageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings relied on to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with the full-refresh bit 0x4, so the next
                // executeBindings redraws both texts.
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
        // Id 8 selects item and id 7 selects isSelected; any other id leaves the binding untouched
        // and returns false.
        if (8 == variableId) {
            setItem((com.robot.aiya.model.GrowthStage) variable);
        }
        else if (7 == variableId) {
            // Unboxing a null Boolean here throws NullPointerException.
            setIsSelected((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.robot.aiya.model.GrowthStage Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of id 8, the same id that setVariable routes to setItem.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setIsSelected(boolean IsSelected) {
        // No dirty bit or rebind follows, and executeBindings never reads this value.
        this.mIsSelected = IsSelected;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // read item
        com.robot.aiya.model.GrowthStage item = mItem;
        // read item.stageName
        java.lang.String itemStageName = null;
        // read item.stagePrompt
        java.lang.String itemStagePrompt = null;

        // Example: setItem on a clean binding leaves flags 0x1, and 0x1 & 0x5 = 1, so both getters
        // run; a null item instead writes null to both texts.
        if ((dirtyFlags & 0x5L) != 0) {
            if (item != null) {
                // read item.stageName
                itemStageName = item.getStageName();
                // read item.stagePrompt
                itemStagePrompt = item.getStagePrompt();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemStageName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemStagePrompt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): isSelected
        flag 2 (0x4L): null
    flag mapping end*/
}
