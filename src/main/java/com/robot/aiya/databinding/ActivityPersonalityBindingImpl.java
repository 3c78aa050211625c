/*
 * Concrete binding for the personality layout. It collects eleven views into an array by slot,
 * passes ten of them to the base constructor and keeps the root itself. The layout binds no
 * expressions, so the variable setters only store their values and executeBindings merely clears
 * the dirty flags that invalidateAll set.
 */
package com.robot.aiya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.robot.aiya.R;

public class ActivityPersonalityBindingImpl extends ActivityPersonalityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids take slots
   * 1 to 10 and the array must hold 11 entries.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.ivBack, 1);
    sViewsWithIds.put(R.id.tv_personality, 2);
    sViewsWithIds.put(R.id.iv_personality_image, 3);
    sViewsWithIds.put(R.id.rl_personality_bg, 4);
    sViewsWithIds.put(R.id.tv_personality_name, 5);
    sViewsWithIds.put(R.id.ll_desc_and_progress, 6);
    sViewsWithIds.put(R.id.tv_personality_desc, 7);
    sViewsWithIds.put(R.id.progress_container, 8);
    sViewsWithIds.put(R.id.tv_personality_analysis, 9);
    sViewsWithIds.put(R.id.rv_personality_detail, 10);
  }
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public ActivityPersonalityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  /**
   * Arguments follow the base constructor's parameter order, not slot order. For example,
   * ivPersonalityImage is the second view argument and comes from slot 3.
   */
  private ActivityPersonalityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means nothing observable is watched, which matches onFieldChange returning
    // false.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.RelativeLayout) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (com.robot.aiya.view.GradientVerticalTextView) bindings[2]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[7]
        , (com.robot.aiya.view.StrokeTextView) bindings[5]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // After the root's tag is cleared, setRootTag links the root view to this binding so the
    // binding can be found from the view later.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value makes hasPendingBindings return true until the next executeBindings
        // resets the flags.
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

  /**
   * Ids follow the comment below. An unknown id returns false, and a value of the wrong type makes
   * the cast throw ClassCastException.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 1: activity, 12: viewModel
    if (1 == variableId) {
      setActivity((com.robot.aiya.ui.personality.PersonalityActivity) variable);
    }
    else if (12 == variableId) {
      setViewModel((com.robot.aiya.ui.personality.PersonalityViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  /**
   * Only stores the value: no dirty bit is set and no rebind is requested, since executeBindings
   * reads neither variable.
   */
  public void setActivity(@Nullable com.robot.aiya.ui.personality.PersonalityActivity Activity) {
    this.mActivity = Activity;
  }
  public void setViewModel(@Nullable com.robot.aiya.ui.personality.PersonalityViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole pass, and it turns hasPendingBindings false.
      mDirtyFlags = 0;
    }
  }
  /**
   * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x4.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
