/*
 * Concrete binding for item_wifi that shows a network name in the layout's single text view,
 * falling back to the unknown_network string resource. setWifiName stores the name, sets dirty bit
 * 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears
 * the flags under the lock, works out the display text, and writes it only when either bit is set.
 */
package com.robot.aiya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.robot.aiya.R;

public class ItemWifiBindingImpl extends ItemWifiBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids are mapped; the root and the text view fill the two slots of the bindings array
        // without them.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemWifiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemWifiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Tags on the root and on the text view are cleared once the views are mapped.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 mask, so the first pass writes text even before
                // setWifiName is called, which shows the fallback string.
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
        // Only variable id 13 is accepted. The value is cast to String, so a value that is not a
        // String throws ClassCastException.
        if (13 == variableId) {
            setWifiName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWifiName(@Nullable java.lang.String WifiName) {
        this.mWifiName = WifiName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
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
            // Taking and zeroing the flags together means a setter called during a pass schedules
            // another pass.
            mDirtyFlags = 0;
        }
        // read wifiName
        java.lang.String wifiName = mWifiName;
        // read wifiName != null
        boolean javaLangObjectNull = false;
        // read wifiName.empty
        boolean wifiNameEmpty = false;
        // read wifiName != null && !wifiName.empty ? wifiName : @string/unknown_network
        java.lang.String javaLangObjectNullWifiNameMViewBankStringUnknownNetworkWifiName = null;

        javaLangObjectNull = (wifiName) != (null);
        if ((dirtyFlags & 0x3L) != 0) {
            if (javaLangObjectNull) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }


        // read wifiName.empty
        wifiNameEmpty = ((wifiName != null) ? wifiName.isEmpty() : false);

        // Uses the name only when it is non-null and non-empty. Examples: "Home" gives "Home",
        // while "" and null give the unknown_network string. The resource lookup runs on every
        // pass, even when nothing is written.
        javaLangObjectNullWifiNameMViewBankStringUnknownNetworkWifiName = (javaLangObjectNull ? (!wifiNameEmpty) : false) ? wifiName : mboundView1.getResources().getString(R.string.unknown_network);

        // Writes only if bit 0x1 or 0x2 was set.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, javaLangObjectNullWifiNameMViewBankStringUnknownNetworkWifiName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
