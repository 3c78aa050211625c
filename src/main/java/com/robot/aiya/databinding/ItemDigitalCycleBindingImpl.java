/*
 * Fills a digital cycle list item from a DigitalCycleBean: the nickname goes to tvName, the first
 * ten characters of the creation time go to tvCreateTime, and the bound state decides which of two
 * text views is shown. setItem stores the bean, ORs bit 0x1 into mDirtyFlags under the lock and
 * requests a rebind. executeBindings takes and clears the flags, then recomputes every bound view
 * whenever the item bit or the invalidate-all bit is set. The position is stored but feeds no
 * view.
 */
package com.robot.aiya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.robot.aiya.R;

public class ItemDigitalCycleBindingImpl extends ItemDigitalCycleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view found by its id to a slot from 5 to 13 in the array built by mapBindings;
        // slots 0 to 4 hold the views this class binds directly.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.menuContainer, 5);
        sViewsWithIds.put(R.id.layoutAction, 6);
        sViewsWithIds.put(R.id.ivActionIcon, 7);
        sViewsWithIds.put(R.id.tvAction, 8);
        sViewsWithIds.put(R.id.contentLayout, 9);
        sViewsWithIds.put(R.id.ivBg, 10);
        sViewsWithIds.put(R.id.tvSnNumber, 11);
        sViewsWithIds.put(R.id.tvSn, 12);
        sViewsWithIds.put(R.id.ivMore, 13);
    }
    // views
    @NonNull
    private final com.robot.aiya.view.SwipeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemDigitalCycleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array size: slots 0 to 4 plus the nine id-mapped slots 5 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemDigitalCycleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not in slot order. For
        // example, slot 9 becomes contentLayout, slot 2 tvCreateTime and slot 1 tvName, so
        // reordering these lines casts the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (com.robot.aiya.view.SwipeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // tvCreateTime and tvName are bound by this class, so their tags are cleared along with
        // those of the private views.
        this.tvCreateTime.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside mask 0x5, so a full invalidation recomputes everything the item
                // drives.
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
        // Id 8 is the id setItem reports through notifyPropertyChanged. Id 9 goes to setPosition,
        // where the Integer unboxes, so a null value for id 9 throws.
        if (8 == variableId) {
            setItem((com.robot.aiya.model.DigitalCycleBean) variable);
        }
        else if (9 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.robot.aiya.model.DigitalCycleBean Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        // Only the field changes: no dirty bit is set and no rebind is requested, so a new
        // position on its own leaves the views as they were.
        this.mPosition = Position;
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
            // Taking and clearing the flags together means that changes made during this pass are
            // kept for the next pass.
            mDirtyFlags = 0;
        }
        com.robot.aiya.model.DigitalCycleBean item = mItem;
        boolean itemBound = false;
        java.lang.String itemCreateTime = null;
        java.lang.String itemNickName = null;
        int mboundView3Visibility = 0;
        int mboundView4Visibility = 0;
        boolean itemCreateTimeNotNull = false;
        java.lang.String itemCreateTimeDate = null;
        java.lang.String tvCreateTimeText = null;

        if ((dirtyFlags & 0x5L) != 0) {


                // A null item leaves itemBound false and both strings null, so the row shows as
                // unbound, with mboundView4 visible and an empty name and date.
                if (item != null) {
                    // read item.isBound()
                    itemBound = item.isBound();
                    // read item.getCreateTime()
                    itemCreateTime = item.getCreateTime();
                    // read item.getNickName()
                    itemNickName = item.getNickName();
                }
            if ((dirtyFlags & 0x5L) != 0) {
                if (itemBound) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                } else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
            }


                // read item.isBound() ? 8 : 0
                mboundView4Visibility = ((itemBound) ? (8) : (0));
                // read item.isBound() ? 0 : 8
                mboundView3Visibility = ((itemBound) ? (0) : (8));
                // The null check is kept as a flag, which both gates the substring below and
                // chooses the fallback text.
                itemCreateTimeNotNull = (itemCreateTime) != (null);
            if ((dirtyFlags & 0x5L) != 0) {
                if (itemCreateTimeNotNull) {
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // The substring runs only when the creation time is present. A 19-character timestamp
        // keeps characters 0 to 9; a string shorter than ten characters makes substring throw
        // StringIndexOutOfBoundsException.
        if ((dirtyFlags & 0x40L) != 0) {
            if (itemCreateTime != null) {
                // read item.getCreateTime().substring(0, 10)
                itemCreateTimeDate = itemCreateTime.substring(0, 10);
            }
        }
        // A null creation time gives an empty string instead of null, so the date label is
        // cleared.
        if ((dirtyFlags & 0x5L) != 0) {
                // read item.getCreateTime() != null ? item.getCreateTime().substring(0, 10) : ""
                tvCreateTimeText = ((itemCreateTimeNotNull) ? (itemCreateTimeDate) : (""));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView3.setVisibility(mboundView3Visibility);
            this.mboundView4.setVisibility(mboundView4Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreateTime, tvCreateTimeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemNickName);
        }
    }
    // dirty flags: 0x1L item, 0x4L invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
