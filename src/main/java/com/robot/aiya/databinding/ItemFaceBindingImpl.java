/*
 * Binds a FaceInfo to one face row: its sourceName goes to tvFaceName, and its introduce text goes
 * to tvFaceIntroduce, or an empty string when that is null. The constructor maps the SwipeLayout
 * root and eight child views, clears the tags of the root and both text views, and sets the
 * invalidate-all bit. setVariable routes id 8 to setItem and 9 to setPosition. setItem sets a
 * dirty bit and requests a rebind, after which executeBindings reads mDirtyFlags under the lock
 * and writes the two texts.
 */
package com.robot.aiya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.robot.aiya.R;

public class ItemFaceBindingImpl extends ItemFaceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 8 are views found by id; slots 1 and 2 are the two text views set in
        // executeBindings, and slot 0 is the root, giving 9 slots.
        sViewsWithIds.put(R.id.menuContainer, 3);
        sViewsWithIds.put(R.id.layoutEdit, 4);
        sViewsWithIds.put(R.id.layoutDelete, 5);
        sViewsWithIds.put(R.id.contentLayout, 6);
        sViewsWithIds.put(R.id.ivFaceIcon, 7);
        sViewsWithIds.put(R.id.ivMore, 8);
    }
    // views
    @NonNull
    private final com.robot.aiya.view.SwipeLayout mboundView0;

    public ItemFaceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemFaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order, so each
        // cast must match the view type held in its slot.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (com.robot.aiya.view.SwipeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFaceName.setTag(null);
        this.tvFaceIntroduce.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes the 0x5 mask in executeBindings, so the first pass writes the texts
                // even while item is still null.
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
        // Any other id returns false, telling the caller this binding has no such variable.
        if (8 == variableId) {
            setItem((com.robot.aiya.model.FaceInfo) variable);
        }
        else if (9 == variableId) {
            setPosition((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.robot.aiya.model.FaceInfo Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 8 is the id setVariable maps to item, so observers of that property are notified before
        // the rebind is requested.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setPosition(int Position) {
        // Only stores the value: no dirty bit is set, no rebind is requested, and executeBindings
        // never reads mPosition.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // read item
        com.robot.aiya.model.FaceInfo item = mItem;
        // read item.sourceName
        java.lang.String itemSourceName = null;
        // read item.introduce
        java.lang.String itemIntroduce = null;
        // read item.introduce != null
        boolean itemIntroduceJavaLangObjectNull = false;

        // 0x5 covers the item bit (0x1) and the invalidate-all bit (0x4); after setItem the
        // snapshot is 0x1, 0x1 & 0x5 = 1, so both texts are read.
        if ((dirtyFlags & 0x5L) != 0) {
            if (item != null) {
                // read item.sourceName
                itemSourceName = item.getSourceName();
                // read item.introduce
                itemIntroduce = item.getIntroduce();
            }


            // read item.introduce != null
            itemIntroduceJavaLangObjectNull = (itemIntroduce) != (null);
            if ((dirtyFlags & 0x5L) != 0) {
                if (itemIntroduceJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

        // With a null item, itemIntroduce stays null and the same empty string is used.
        final java.lang.String itemIntroduceJavaLangObjectNullItemIntroduce = itemIntroduceJavaLangObjectNull ? itemIntroduce : "";

        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFaceIntroduce, itemIntroduceJavaLangObjectNullItemIntroduce);
            // itemSourceName is passed as is, so a null item or a null sourceName reaches the
            // adapter as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFaceName, itemSourceName);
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
