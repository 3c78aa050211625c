/*
 * Binds a list screen's views to three tracked values: a show-add flag, an is-empty flag and an
 * activity. Each setter stores its value, sets one dirty bit, announces the property id and
 * requests a rebind. executeBindings later takes and clears the dirty bits under the object's lock
 * and applies only the view changes whose bits are set. Two click listeners are built once in the
 * constructor with source ids 1 and 2, and both route through _internalCallbackOnClick to the
 * activity's onBack or onAdd. Bit 0x10 stands for a full refresh and is the only bit that attaches
 * those listeners.
 */
package com.robot.aiya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Serves as its own click-listener target, so each wrapped listener calls back into this object
 * with its source id.
 */
public class ActivityFamilyMemoryListBindingImpl extends ActivityFamilyMemoryListBinding implements com.robot.aiya.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView4;
    /**
     * Stays null when slot 5 of the mapped views is empty; otherwise it binds the included layout
     * found there.
     */
    @Nullable
    private final com.robot.aiya.databinding.LayoutStateNotBoundBinding mboundView01;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;

    public ActivityFamilyMemoryListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills six slots, indexes 0 to 5, which the private
        // constructor casts to the known views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityFamilyMemoryListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observed local fields, which matches the empty switch in onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.btnBack.setTag(null);
        this.mboundView01 = bindings[5] != null ? com.robot.aiya.databinding.LayoutStateNotBoundBinding.bind((android.view.View) bindings[5]) : null;
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatButton) bindings[4];
        this.mboundView4.setTag(null);
        this.recyclerView.setTag(null);
        // Links the root view back to this binding so the binding can be found from the view.
        setRootTag(root);
        // listeners
        mCallback25 = new com.robot.aiya.generated.callback.OnClickListener(this, 2);
        mCallback24 = new com.robot.aiya.generated.callback.OnClickListener(this, 1);
        // Schedules the first bind, so listeners and visibilities are applied before the screen is
        // first drawn.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x10 alone makes every section of executeBindings run,
                // because each test mask (0x11, 0x12, 0x10) contains that bit.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a setter or invalidateAll has marked work that executeBindings has not
            // yet taken.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setShowAddButton((boolean) variable);
        }
        else if (6 == variableId) {
            setIsEmpty((boolean) variable);
        }
        else if (1 == variableId) {
            setActivity((com.robot.aiya.ui.family.FamilyMemoryListActivity) variable);
        }
        else if (12 == variableId) {
            setViewModel((com.robot.aiya.ui.family.FamilyMemoryListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShowAddButton(boolean ShowAddButton) {
        this.mShowAddButton = ShowAddButton;
        synchronized(this) {
            // Bit 0x1 makes executeBindings recompute only the add area's visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setIsEmpty(boolean IsEmpty) {
        this.mIsEmpty = IsEmpty;
        synchronized(this) {
            // Bit 0x2 drives the visibility of both the add button and the list.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setActivity(@Nullable com.robot.aiya.ui.family.FamilyMemoryListActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // The click handler reads mActivity at click time, so a new activity takes effect
            // without the listeners being reattached.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.robot.aiya.ui.family.FamilyMemoryListViewModel ViewModel) {
        this.mViewModel = ViewModel;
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
        // Copies and clears the flags under the same lock the setters use, so a setter that races
        // with this bind leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showAddButton = mShowAddButton;
        int showAddButtonViewVISIBLEViewGONE = 0;
        int isEmptyViewGONERecyclerViewVISIBLE = 0;
        boolean isEmpty = mIsEmpty;
        com.robot.aiya.ui.family.FamilyMemoryListActivity activity = mActivity;

        if ((dirtyFlags & 0x11L) != 0) {

            if ((dirtyFlags & 0x11L) != 0) {
                if(showAddButton) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


            // Example: showAddButton true gives VISIBLE for mboundView3; false gives GONE, which
            // removes it from the layout.
            showAddButtonViewVISIBLEViewGONE = (showAddButton) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x12L) != 0) {

            if ((dirtyFlags & 0x12L) != 0) {
                if(isEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


            // Inverted mapping: isEmpty true gives GONE, which hides the list and the add button;
            // false gives VISIBLE.
            isEmptyViewGONERecyclerViewVISIBLE = (isEmpty) ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Listeners are attached only on a full refresh, because the callback objects never
            // change after construction.
            this.btnBack.setOnClickListener(mCallback24);
            this.mboundView4.setOnClickListener(mCallback25);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.mboundView3.setVisibility(showAddButtonViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.mboundView4.setVisibility(isEmptyViewGONERecyclerViewVISIBLE);
            this.recyclerView.setVisibility(isEmptyViewGONERecyclerViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        com.robot.aiya.ui.family.FamilyMemoryListActivity activity = mActivity;



        // Reads mActivity once into a local; if no activity has been set, the click does nothing
        // instead of failing.
        switch(sourceId) {
            case 1: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.onBack();
                }
                break;
            }
            case 2: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.onAdd();
                }
                break;
            }
        }
        return;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
