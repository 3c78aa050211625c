/*
 * Concrete binding for item_voice_cloning, whose root is a SwipeLayout. The constructor fills a
 * nine-slot bindings array: the root at index 0, tvName at 1, and the seven id-mapped views at 2
 * to 8. Only the item affects the screen: setItem sets dirty bit 0x1 and requests a rebind,
 * invalidateAll sets 0x8, and executeBindings updates tvName from item.getSourceName() when either
 * bit is set. setPosition and setIsDefault store their values without marking anything dirty or
 * requesting a rebind. setVariable routes ids 8, 9 and 5 to the three setters.
 */
package com.robot.aiya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.robot.aiya.R;

public class ItemVoiceCloningBindingImpl extends ItemVoiceCloningBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each entry places a view with an id into its slot in bindings; tvName has no entry here
        // yet is read from slot 1.
        sViewsWithIds.put(R.id.menuContainer, 2);
        sViewsWithIds.put(R.id.layoutEdit, 3);
        sViewsWithIds.put(R.id.layoutDelete, 4);
        sViewsWithIds.put(R.id.contentLayout, 5);
        sViewsWithIds.put(R.id.ivVoicePrintIcon, 6);
        sViewsWithIds.put(R.id.ivPlay, 7);
        sViewsWithIds.put(R.id.ivMore, 8);
    }
    // views
    @NonNull
    private final com.robot.aiya.view.SwipeLayout mboundView0;

    public ItemVoiceCloningBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 covers the root, tvName and the seven mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemVoiceCloningBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (com.robot.aiya.view.SwipeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears tvName's tag, as is done for the root, because tvName is the one view an
        // expression writes to.
        this.tvName.setTag(null);
        setRootTag(root);
        // The constructor body runs after field initializers, so this replaces the all-ones
        // initial flags with exactly 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses 0x8, a bit separate from the item's 0x1. The 0x9 mask in executeBindings
                // covers both, so 0x8 & 0x9 = 0x8 still triggers the text update.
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
        // Values are cast by id. For example, setVariable(9, 3) unboxes to position 3, while a
        // null or a wrong type for ids 9 or 5 throws during unboxing or casting.
        if (8 == variableId) {
            setItem((com.robot.aiya.model.VoiceCloneItemBean) variable);
        }
        else if (9 == variableId) {
            setPosition((int) variable);
        }
        else if (5 == variableId) {
            setIsDefault((boolean) variable);
        }
        else {
            // An unrecognized id leaves all fields untouched and reports false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.robot.aiya.model.VoiceCloneItemBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // ORs the bit in, so flags already pending, such as 0x8 from invalidateAll, survive
            // until the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners for property id 8, the same id setVariable routes to setItem, before
        // scheduling the rebind.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setPosition(int Position) {
        // Sets no dirty bit and requests no rebind; nothing in executeBindings reads mPosition.
        this.mPosition = Position;
    }
    public void setIsDefault(boolean IsDefault) {
        // Like setPosition, only stores the value and does not refresh any view.
        this.mIsDefault = IsDefault;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a setItem call made during this pass
        // sets fresh bits and schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so the null check and the getSourceName call see the same object.
        com.robot.aiya.model.VoiceCloneItemBean item = mItem;
        java.lang.String itemSourceName = null;

        if ((dirtyFlags & 0x9L) != 0) {



                // A null item leaves itemSourceName null, so tvName is given null text.
                if (item != null) {
                    // read item.sourceName
                    itemSourceName = item.getSourceName();
                }
        }
        // Repeats the 0x9 test so that tvName is written only when the item changed or all
        // bindings were invalidated.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemSourceName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
