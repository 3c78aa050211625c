/*
 * Turns the isEmpty variable into view visibility and routes two clicks to the activity. Setting
 * isEmpty or the activity records a dirty bit and requests a rebind. executeBindings then
 * snapshots and clears the bits, attaches the click listeners on a full invalidation, and sets
 * visibility when isEmpty or a full invalidation is dirty. Clicks come back through
 * _internalCallbackOnClick, which reads the current activity and calls onBack or onSelectDate on
 * it.
 */
package com.robot.aiya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.robot.aiya.R;

public class ActivityPhotoListBindingImpl extends ActivityPhotoListBinding implements com.robot.aiya.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Only views without binding expressions are found by id. Slots 1 to 4 carry expressions and
    // are found by their tags, which the constructor then clears.
    sViewsWithIds.put(R.id.btn_manage, 5);
    sViewsWithIds.put(R.id.tv_tip, 6);
    sViewsWithIds.put(R.id.layout_bottom_delete, 7);
    sViewsWithIds.put(R.id.btn_delete_bottom, 8);
  }
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  @NonNull
  private final android.widget.RelativeLayout mboundView3;
  /**
   * Forwards btnBack clicks to _internalCallbackOnClick with source id 1; mCallback59 does the
   * same for btnSelectDate with id 2.
   */
  @NonNull
  private final android.view.View.OnClickListener mCallback58;
  @NonNull
  private final android.view.View.OnClickListener mCallback59;

  public ActivityPhotoListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: the root at 0 plus slots 1 to 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivityPhotoListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.LinearLayout) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.TextView) bindings[6]
        );
    this.btnBack.setTag(null);
    this.btnSelectDate.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
    // The listeners are built here but attached only in executeBindings, on the first pass after
    // invalidateAll.
    mCallback58 = new com.robot.aiya.generated.callback.OnClickListener(this, 1);
    mCallback59 = new com.robot.aiya.generated.callback.OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the full-invalidate bit. It matches both the 0x8 listener test and the 0x9
        // visibility test, so the first pass does everything.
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
    // 6: isEmpty, 1: activity, 12: viewModel
    if (6 == variableId) {
      // Casting to boolean unboxes the value, so passing null throws NullPointerException.
      setIsEmpty((boolean) variable);
    }
    else if (1 == variableId) {
      setActivity((com.robot.aiya.ui.photo.PhotoListActivity) variable);
    }
    else if (12 == variableId) {
      setViewModel((com.robot.aiya.ui.photo.PhotoListViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  /**
   * Bit 0x1 and property id 6 mark isEmpty. The rebind request makes executeBindings rerun the
   * visibility branch.
   */
  public void setIsEmpty(boolean IsEmpty) {
    this.mIsEmpty = IsEmpty;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }
  /**
   * Bit 0x2 is set, yet no branch of executeBindings tests it alone. A new activity still takes
   * effect because the click handler reads mActivity on each click.
   */
  public void setActivity(@Nullable com.robot.aiya.ui.photo.PhotoListActivity Activity) {
    this.mActivity = Activity;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  /**
   * Only stores the value, with no dirty bit and no rebind, since no binding step reads the view
   * model.
   */
  public void setViewModel(@Nullable com.robot.aiya.ui.photo.PhotoListViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear happen under the lock, so a setter that runs during this pass sets fresh
    // bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean isEmpty = mIsEmpty;
    com.robot.aiya.ui.photo.PhotoListActivity activity = mActivity;
    int isEmptyViewVISIBLEViewGONE = 0;
    int isEmptyViewGONEViewVISIBLE = 0;

    // 0x9 is the isEmpty bit 0x1 plus the full-invalidate bit 0x8. For example, after
    // setIsEmpty(true) the flags hold 0x1, the local copy gains 0x20 and 0x80 to record the true
    // branch, and the results are VISIBLE for mboundView3 and GONE for recyclerView.
    if ((dirtyFlags & 0x9L) != 0) {
        if((dirtyFlags & 0x9L) != 0) {
            if(isEmpty) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
            }
        }


        // read isEmpty ? View.VISIBLE : View.GONE
        isEmptyViewVISIBLEViewGONE = ((isEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // read isEmpty ? View.GONE : View.VISIBLE
        isEmptyViewGONEViewVISIBLE = ((isEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    if ((dirtyFlags & 0x8L) != 0) {

        this.btnBack.setOnClickListener(mCallback58);
        this.btnSelectDate.setOnClickListener(mCallback59);
    }
    if ((dirtyFlags & 0x9L) != 0) {

        this.mboundView3.setVisibility(isEmptyViewVISIBLEViewGONE);
        this.recyclerView.setVisibility(isEmptyViewGONEViewVISIBLE);
    }
  }
  /**
   * Reads mActivity at click time. A null activity makes the click do nothing, and any source id
   * other than 1 or 2 is ignored.
   */
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // activity != null
    boolean activityJavaLangObjectNull = false;
    com.robot.aiya.ui.photo.PhotoListActivity activity = mActivity;



    switch(sourceId) {
      case 1: {
        // activity.onBack()
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {


            activity.onBack();
        }
        break;
      }
      case 2: {
        // activity.onSelectDate()
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {


            activity.onSelectDate();
        }
        break;
      }
    }
  }
  /**
   * All bits start set, but the constructor's invalidateAll replaces them with 0x8.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
