/*
 * Gives typed access to the item_task_stage layout and its two text views; the root LinearLayout
 * doubles as llStage. inflate inflates without attaching, adds the root to the parent only on
 * request, and then calls bind. bind resolves the description and then the title by id, throwing
 * NullPointerException with the resource name of the first one it cannot find.
 */
package com.robot.aiya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.robot.aiya.R;

public final class ItemTaskStageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llStage;

  @NonNull
  public final TextView tvStageDescription;

  @NonNull
  public final TextView tvStageTitle;

  private ItemTaskStageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llStage,
      @NonNull TextView tvStageDescription, @NonNull TextView tvStageTitle) {
    this.rootView = rootView;
    this.llStage = llStage;
    this.tvStageDescription = tvStageDescription;
    this.tvStageTitle = tvStageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskStageBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root has no parent and no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskStageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout root itself; a null parent
    // together with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_task_stage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskStageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is needed for llStage, because it is the root; a root that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout llStage = (LinearLayout) rootView;

      id = R.id.tv_stage_description;
      // The search starts beneath the root, so a matching id on the root itself is not found.
      TextView tvStageDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvStageDescription == null) {
        break missingId;
      }

      id = R.id.tv_stage_title;
      TextView tvStageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStageTitle == null) {
        break missingId;
      }

      // Both lookups succeeded, so both text fields are non-null, and rootView fills both the root
      // and llStage.
      return new ItemTaskStageBinding((LinearLayout) rootView, llStage, tvStageDescription,
          tvStageTitle);
    }
    // id still holds the failed lookup's id: tv_stage_description if the first search failed,
    // tv_stage_title if only the second did.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
