/*
 * Exposes typed views of the dialog_guide_continue layout. inflate builds the tree and passes it
 * to bind, which finds an ImageView and five TextViews by ID and reuses the root itself as
 * llContinueLayout. That field and getRoot return the same RelativeLayout object. The binding
 * exists only when all six looked-up views are present.
 */
package com.robot.aiya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.robot.aiya.R;

public final class DialogGuideContinueBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivRod;

    /**
     * This is not a separate child: bind assigns the root view to it, so it is the same object
     * getRoot returns.
     */
    @NonNull
    public final RelativeLayout llContinueLayout;

    @NonNull
    public final TextView tvContinue;

    @NonNull
    public final TextView tvGrowth;

    @NonNull
    public final TextView tvSkill;

    @NonNull
    public final TextView tvSkillDes;

    @NonNull
    public final TextView tvUnlock;

    private DialogGuideContinueBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivRod,
            @NonNull RelativeLayout llContinueLayout, @NonNull TextView tvContinue,
            @NonNull TextView tvGrowth, @NonNull TextView tvSkill, @NonNull TextView tvSkillDes,
            @NonNull TextView tvUnlock) {
        this.rootView = rootView;
        this.ivRod = ivRod;
        this.llContinueLayout = llContinueLayout;
        this.tvContinue = tvContinue;
        this.tvGrowth = tvGrowth;
        this.tvSkill = tvSkill;
        this.tvSkillDes = tvSkillDes;
        this.tvUnlock = tvUnlock;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGuideContinueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGuideContinueBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, and parent, if any, just shapes layout parameters. addView
        // below requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_guide_continue, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGuideContinueBinding bind(@NonNull View rootView) {
      // The body of this method is generated in a way you would not otherwise write.
      // This is done to optimize the compiled bytecode for size and performance.
      int id;
      // Every lookup sets id first, so the exception names the first absent view in the order
      // iv_rod, tv_continue, tv_growth, tv_skill, tv_skill_des, tv_unlock. With tv_growth and
      // tv_unlock absent, it names tv_growth.
      missingId: {
        id = R.id.iv_rod;
        ImageView ivRod = ViewBindings.findChildViewById(rootView, id);
        if (ivRod == null) {
          break missingId;
        }

        // No lookup or null check is done for this view; it is the root cast to RelativeLayout. A
        // root of another type fails here, after iv_rod was found.
        RelativeLayout llContinueLayout = (RelativeLayout) rootView;

        id = R.id.tv_continue;
        TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
        if (tvContinue == null) {
          break missingId;
        }

        id = R.id.tv_growth;
        TextView tvGrowth = ViewBindings.findChildViewById(rootView, id);
        if (tvGrowth == null) {
          break missingId;
        }

        id = R.id.tv_skill;
        TextView tvSkill = ViewBindings.findChildViewById(rootView, id);
        if (tvSkill == null) {
          break missingId;
        }

        id = R.id.tv_skill_des;
        TextView tvSkillDes = ViewBindings.findChildViewById(rootView, id);
        if (tvSkillDes == null) {
          break missingId;
        }

        id = R.id.tv_unlock;
        TextView tvUnlock = ViewBindings.findChildViewById(rootView, id);
        if (tvUnlock == null) {
          break missingId;
        }

        // rootView is cast again here and passed alongside llContinueLayout, so both constructor
        // arguments refer to one object.
        return new DialogGuideContinueBinding((RelativeLayout) rootView, ivRod, llContinueLayout,
            tvContinue, tvGrowth, tvSkill, tvSkillDes, tvUnlock);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
