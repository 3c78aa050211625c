/*
 * Binds the dialog_guide_success layout, a RelativeLayout root that is also exposed as dialogRoot,
 * with tvContinue, tvSkill and tvSkillDes TextViews. The inflate overloads inflate the layout and
 * call bind. bind looks up the three TextViews and constructs the binding only when all are found.
 * A failed lookup throws NullPointerException carrying the resource name of the absent view.
 */
package com.robot.aiya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.robot.aiya.R;

public final class DialogGuideSuccessBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * This is the same object as the root returned by getRoot; bind assigns it without an ID
     * lookup.
     */
    @NonNull
    public final RelativeLayout dialogRoot;

    @NonNull
    public final TextView tvContinue;

    @NonNull
    public final TextView tvSkill;

    @NonNull
    public final TextView tvSkillDes;

    private DialogGuideSuccessBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout dialogRoot, @NonNull TextView tvContinue,
            @NonNull TextView tvSkill, @NonNull TextView tvSkillDes) {
        this.rootView = rootView;
        this.dialogRoot = dialogRoot;
        this.tvContinue = tvContinue;
        this.tvSkill = tvSkill;
        this.tvSkillDes = tvSkillDes;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGuideSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGuideSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, and parent only supplies layout parameters.
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_guide_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGuideSuccessBinding bind(@NonNull View rootView) {
      // The body of this method is generated in a way you would not otherwise write.
      // This is done to optimize the compiled bytecode for size and performance.
      int id;
      missingId: {
        // The cast happens before the lookups, so a non-RelativeLayout root fails with
        // ClassCastException before any ID check.
        RelativeLayout dialogRoot = (RelativeLayout) rootView;

        // Lookups run continue, skill, skill_des. If tv_skill is the first absent, id holds
        // tv_skill when the block is left and the message names it.
        id = R.id.tv_continue;
        TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
        if (tvContinue == null) {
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

        return new DialogGuideSuccessBinding((RelativeLayout) rootView, dialogRoot, tvContinue,
            tvSkill, tvSkillDes);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
