/*
 * Wraps an inflated item_growth_reward row whose root is a RelativeLayout, and exposes its five
 * child views as final fields. inflate builds the hierarchy and passes it to bind. bind looks each
 * child up by id in a fixed order and either builds the wrapper or throws, naming the first id it
 * could not find.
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

/**
 * View binding for item_growth_reward. rlRewardLock overlays the reward content.
 */
public final class ItemGrowthRewardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRewardIcon;

  @NonNull
  public final LinearLayout llRewardContent;

  @NonNull
  public final RelativeLayout rlRewardLock;

  @NonNull
  public final TextView tvRewardName;

  @NonNull
  public final TextView tvRewardValue;

  private ItemGrowthRewardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivRewardIcon, @NonNull LinearLayout llRewardContent, @NonNull RelativeLayout rlRewardLock, @NonNull TextView tvRewardName, @NonNull TextView tvRewardValue) {
    this.rootView = rootView;
    this.ivRewardIcon = ivRewardIcon;
    this.llRewardContent = llRewardContent;
    this.rlRewardLock = rlRewardLock;
    this.tvRewardName = tvRewardName;
    this.tvRewardValue = tvRewardValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGrowthRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGrowthRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that its layout parameters apply; attaching the view is done
    // separately below.
    View root = inflater.inflate(R.layout.item_growth_reward, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGrowthRewardBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block, which skips the return and reaches the
    // throw with id still holding the id of the missing view.
    missingId: {
      id = R.id.iv_reward_icon;
      ImageView ivRewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardIcon == null) {
        break missingId;
      }

      id = R.id.ll_reward_content;
      LinearLayout llRewardContent = ViewBindings.findChildViewById(rootView, id);
      if (llRewardContent == null) {
        break missingId;
      }

      id = R.id.rl_reward_lock;
      RelativeLayout rlRewardLock = ViewBindings.findChildViewById(rootView, id);
      if (rlRewardLock == null) {
        break missingId;
      }

      id = R.id.tv_reward_name;
      TextView tvRewardName = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardName == null) {
        break missingId;
      }

      id = R.id.tv_reward_value;
      TextView tvRewardValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardValue == null) {
        break missingId;
      }

      // The cast expects the layout root to be a RelativeLayout; any other root type fails with
      // ClassCastException.
      return new ItemGrowthRewardBinding((RelativeLayout) rootView, ivRewardIcon, llRewardContent, rlRewardLock, tvRewardName, tvRewardValue);
    }
    // getResourceName turns the numeric id into a readable name in the package:id/tv_reward_value
    // form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
