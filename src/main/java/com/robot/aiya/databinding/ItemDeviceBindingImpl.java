/*
 * Binds a Bluetooth device and a selection flag to a list item made of a card, an inner row, a
 * name label and an icon. Each setter stores its value, ORs one bit into mDirtyFlags under the
 * object's lock and requests a rebind. executeBindings later takes and clears those flags in one
 * locked step and updates only the views whose inputs changed. Selection drives the card stroke,
 * the row background and the icon visibility, while the device drives the name text. The
 * constructor ends with invalidateAll, which forces the first full pass.
 */
package com.robot.aiya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.robot.aiya.R;

public class ItemDeviceBindingImpl extends ItemDeviceBinding {

    /**
     * Both lookup tables are null: the layout has no included layouts and no views that are mapped
     * by id alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;

    public ItemDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of 4 slots, indexed 0 to 3, which the private constructor
        // casts into the view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed here is the count of observed local fields, which is why onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        // setRootTag links the root view back to this binding so that the binding can be found
        // again from the view.
        setRootTag(root);
        // Marks every input dirty so the first executeBindings pass fills all four views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both masks that executeBindings tests, 0x5 and 0x6, so both
                // update branches run; plain assignment is enough because this bit already covers
                // every input.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value of the field, means a binding
            // pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 7 and 2 are the same ids the setters pass to notifyPropertyChanged; any other id
        // returns false. The boolean cast unboxes its argument, so a null value for id 7 throws.
        if (7 == variableId) {
            setIsSelected((boolean) variable);
        }
        else if (2 == variableId) {
            setDevice((android.bluetooth.BluetoothDevice) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsSelected(boolean IsSelected) {
        this.mIsSelected = IsSelected;
        synchronized(this) {
            // Bit 0x1 lies only in mask 0x5, so a selection change recomputes the selection-driven
            // views and leaves the name text alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setDevice(@Nullable android.bluetooth.BluetoothDevice Device) {
        this.mDevice = Device;
        synchronized(this) {
            // Bit 0x2 lies only in mask 0x6, so a device change recomputes just the name text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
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
            // Copying and zeroing the flags in one locked step means a setter running during this
            // pass sets fresh bits, and the next pass picks them up.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isSelected = mIsSelected;
        android.bluetooth.BluetoothDevice device = mDevice;
        int mboundView1BackgroundColor = 0;
        int mboundView0StrokeColor = 0;
        int mboundView0StrokeWidth = 0;
        int mboundView3Visibility = 0;
        java.lang.String deviceName = null;

        // Mask 0x5 means selection or invalidate-all. Selected gives a light_green row, a green
        // card stroke 2 pixels wide and a visible icon (0, View.VISIBLE); unselected gives a white
        // row, a transparent stroke of width 0 and a gone icon (8, View.GONE).
        if ((dirtyFlags & 0x5L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                if (isSelected) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                } else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }
                // read isSelected ? @color/light_green : @color/white
                mboundView1BackgroundColor = getColorFromResource(mboundView1, isSelected ? R.color.light_green : R.color.white);
                // read isSelected ? @color/green : @color/transparent
                mboundView0StrokeColor = getColorFromResource(mboundView0, isSelected ? R.color.green : R.color.transparent);
                // read isSelected ? 2 : 0
                mboundView0StrokeWidth = isSelected ? 2 : 0;
                // read isSelected ? 0 : 8
                mboundView3Visibility = isSelected ? 0 : 8;
        }
        // Mask 0x6 means device or invalidate-all. A null device leaves deviceName null, so the
        // label ends up empty.
        if ((dirtyFlags & 0x6L) != 0) {
                if (device != null) {
                    // read device.getName()
                    deviceName = device.getName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView0.setStrokeColor(mboundView0StrokeColor);
            this.mboundView0.setStrokeWidth(mboundView0StrokeWidth);
            // The color int is converted to a drawable because the background setter takes a
            // Drawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView1BackgroundColor));
            this.mboundView3.setVisibility(mboundView3Visibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, deviceName);
        }
    }
    // dirty flags: 0x1L isSelected, 0x2L device, 0x4L invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
