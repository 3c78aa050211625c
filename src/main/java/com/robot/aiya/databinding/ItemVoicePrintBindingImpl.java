/*
 * Concrete binding for item_voice_print that copies a VoicePrintBean's source name and
 * introduction into two text views. Setters record what changed as bits in mDirtyFlags under the
 * object lock and then request a rebind. executeBindings later swaps the flags out and updates the
 * views only when bit 0x1 (item) or 0x4 (full invalidation) is set. The constructor maps the
 * inflated hierarchy into a ten-slot array, hands the views to the parent, and invalidates
 * everything, so the first pass always writes text.
 */
package com.robot.aiya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.robot.aiya.R;

public class ItemVoicePrintBindingImpl extends ItemVoicePrintBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots 3 to 9 of the bindings array; slots 0 to 2 are the root and the
        // two expression-bound text views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.menuContainer, 3);
        sViewsWithIds.put(R.id.layoutEdit, 4);
        sViewsWithIds.put(R.id.layoutDelete, 5);
        sViewsWithIds.put(R.id.contentLayout, 6);
        sViewsWithIds.put(R.id.ivVoicePrintIcon, 7);
        sViewsWithIds.put(R.id.ivPlay, 8);
        sViewsWithIds.put(R.id.ivMore, 9);
    }
    // views
    @NonNull
    private final com.robot.aiya.view.SwipeLayout mboundView0;

    public ItemVoicePrintBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten is the size of the bindings array, one slot per mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemVoicePrintBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Slot 0 is the root SwipeLayout, kept here because the parent class has no field for it.
        this.mboundView0 = (com.robot.aiya.view.SwipeLayout) bindings[0];
        // Clears the tags on the root and on the two expression-bound text views once they are
        // mapped.
        this.mboundView0.setTag(null);
        this.tvIntroduce.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit, so the first executeBindings fills both text views even
        // if setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x4 alone; 0x4 still passes the 0x5 mask in
                // executeBindings.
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
        // Variable id 8 routes to setItem and 9 to setPosition. Any other id returns false, so the
        // caller knows nothing was set. The int cast unboxes, so a null or non-Integer value for
        // id 9 throws.
        if (8 == variableId) {
            setItem((com.robot.aiya.model.VoicePrintBean) variable);
        }
        else if (9 == variableId) {
            setPosition((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.robot.aiya.model.VoicePrintBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item as changed. It is ORed in, so a pending full invalidation is
            // kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setPosition(int Position) {
        // Only stores the value: no dirty bit is set, no rebind is requested, and executeBindings
        // does not read it.
        this.mPosition = Position;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter that runs during binding marks a
        // new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // read item
        com.robot.aiya.model.VoicePrintBean item = mItem;
        // read item.sourceName
        java.lang.String itemSourceName = null;
        // read item.introduce
        java.lang.String itemIntroduce = null;
        // read item.introduce != null
        boolean itemIntroduceJavaLangObjectNull = false;

        // Runs when the item changed (0x1) or everything was invalidated (0x4). Example: after
        // only setItem the flags are 0x1, and 0x1 & 0x5 = 0x1, so the views are refreshed.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null item leaves both strings null, so tvName gets null and tvIntroduce gets the
            // empty string.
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

        // A null introduction is shown as an empty string; the source name is passed through as it
        // is, null included.
        final java.lang.String itemIntroduceJavaLangObjectNullItemIntroduce = itemIntroduceJavaLangObjectNull ? itemIntroduce : "";

        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIntroduce, itemIntroduceJavaLangObjectNullItemIntroduce);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemSourceName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
