/*
 * Provides typed handles to the dialog_growth layout: a RelativeLayout root holding four
 * TextViews, a LinearLayout named growthUnlockBtn and an ImageView. The inflate overloads build
 * the tree and call bind, which searches the root for each of the six children in a fixed order.
 * The binding is built only when all six are found. The first child not found ends the search and
 * raises an exception naming it.
 */
package com.robot.aiya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.robot.aiya.R;

public final class DialogGrowthBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView growthCuriousBaby;

    @NonNull
    public final TextView growthCuriousConditions;

    /**
     * bind expects this ID to resolve to a LinearLayout. growthUnlockBtnText is a distinct view
     * found by its own ID.
     */
    @NonNull
    public final LinearLayout growthUnlockBtn;

    @NonNull
    public final TextView growthUnlockBtnText;

    @NonNull
    public final TextView growthUnlockTitle;

    @NonNull
    public final ImageView ivRewardIcon;

    private DialogGrowthBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView growthCuriousBaby, @NonNull TextView growthCuriousConditions,
            @NonNull LinearLayout growthUnlockBtn, @NonNull TextView growthUnlockBtnText,
            @NonNull TextView growthUnlockTitle, @NonNull ImageView ivRewardIcon) {
        this.rootView = rootView;
        this.growthCuriousBaby = growthCuriousBaby;
        this.growthCuriousConditions = growthCuriousConditions;
        this.growthUnlockBtn = growthUnlockBtn;
        this.growthUnlockBtnText = growthUnlockBtnText;
        this.growthUnlockTitle = growthUnlockTitle;
        this.ivRewardIcon = ivRewardIcon;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGrowthBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent, so nothing is attached and the caller
        // places the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGrowthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, and the parent only informs layout parameters. If
        // attachToParent is true, parent must be non-null for the addView call.
        View root = inflater.inflate(R.layout.dialog_growth, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGrowthBinding bind(@NonNull View rootView) {
      // The body of this method is generated in a way you would not otherwise write.
      // This is done to optimize the compiled bytecode for size and performance.
      int id;
      // Six lookups run in order, and each assigns id first. If growth_unlock_btn is the first one
      // absent, the checks stop there and the message names growth_unlock_btn regardless of later
      // views.
      missingId: {
        id = R.id.growth_curious_baby;
        TextView growthCuriousBaby = ViewBindings.findChildViewById(rootView, id);
        if (growthCuriousBaby == null) {
          break missingId;
        }

        id = R.id.growth_curious_conditions;
        TextView growthCuriousConditions = ViewBindings.findChildViewById(rootView, id);
        if (growthCuriousConditions == null) {
          break missingId;
        }

        id = R.id.growth_unlock_btn;
        // findChildViewById returns the view typed by this assignment. A view with this ID that is
        // not a LinearLayout therefore fails with ClassCastException rather than reaching the null
        // check.
        LinearLayout growthUnlockBtn = ViewBindings.findChildViewById(rootView, id);
        if (growthUnlockBtn == null) {
          break missingId;
        }

        id = R.id.growth_unlock_btn_text;
        TextView growthUnlockBtnText = ViewBindings.findChildViewById(rootView, id);
        if (growthUnlockBtnText == null) {
          break missingId;
        }

        id = R.id.growth_unlock_title;
        TextView growthUnlockTitle = ViewBindings.findChildViewById(rootView, id);
        if (growthUnlockTitle == null) {
          break missingId;
        }

        id = R.id.iv_reward_icon;
        ImageView ivRewardIcon = ViewBindings.findChildViewById(rootView, id);
        if (ivRewardIcon == null) {
          break missingId;
        }

        return new DialogGrowthBinding((RelativeLayout) rootView, growthCuriousBaby,
            growthCuriousConditions, growthUnlockBtn, growthUnlockBtnText, growthUnlockTitle,
            ivRewardIcon);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
