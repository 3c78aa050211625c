/*
 * Binds a swipeable list row to a FamilyMemory item. The constructor finds ten views through
 * mapBindings. The seven views found by id go to the base class, and the three found by tag stay
 * here. setItem sets bit 0x1 in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears the flags under this object's lock, and when the item bit or the full-refresh bit 0x4 is
 * set it copies the memorial date and description into the two private text views.
 */
package com.robot.aiya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.robot.aiya.R;

public class ItemFamilyMemoryBindingImpl extends ItemFamilyMemoryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These ids fill slots 3 to 9 of the bindings array; slots 0 to 2 are filled from the
        // views' binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutEdit, 3);
        sViewsWithIds.put(R.id.layoutDelete, 4);
        sViewsWithIds.put(R.id.contentLayout, 5);
        sViewsWithIds.put(R.id.tvName, 6);
        sViewsWithIds.put(R.id.tvTypeTag, 7);
        sViewsWithIds.put(R.id.tvRemindStatus, 8);
        sViewsWithIds.put(R.id.ivMore, 9);
    }
    // views
    @NonNull
    private final com.robot.aiya.view.SwipeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemFamilyMemoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover indices 0 through 9, and sIncludes is null because no other binding
        // layout is included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemFamilyMemoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (com.robot.aiya.view.SwipeLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to find this view.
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
                // This assigns rather than ORs, so every pending bit is replaced by the
                // full-refresh bit 0x4, which the 0x5 mask in executeBindings accepts.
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
        if (8 == variableId) {
            setItem((com.robot.aiya.model.FamilyMemory) variable);
        }
        else if (9 == variableId) {
            // The cast unboxes an Integer, so a null variable here throws NullPointerException.
            setPosition((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.robot.aiya.model.FamilyMemory Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are told about id 8, the same id that setVariable routes to setItem.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setPosition(int Position) {
        // Only stores the value; no dirty bit is set and no rebind is requested.
        this.mPosition = Position;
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
            // Because the flags are taken and cleared under the lock, a setItem that arrives
            // during a pass sets its bit again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // read item
        com.robot.aiya.model.FamilyMemory item = mItem;
        // read item.memorialDate
        java.lang.String itemMemorialDate = null;
        // read item.memorialDescription
        java.lang.String itemMemorialDescription = null;

        // Mask 0x5 joins the item bit 0x1 and the full-refresh bit 0x4. After construction the
        // flags are 0x4, and 0x4 & 0x5 = 4, so both texts are written; with a null item both
        // strings stay null.
        if ((dirtyFlags & 0x5L) != 0) {
            if (item != null) {
                // read item.memorialDate
                itemMemorialDate = item.getMemorialDate();
                // read item.memorialDescription
                itemMemorialDescription = item.getMemorialDescription();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemMemorialDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemMemorialDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): position
        flag 2 (0x4L): null
    flag mapping end*/
}
