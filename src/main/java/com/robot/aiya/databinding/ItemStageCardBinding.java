/*
 * Holds typed references to the views of item_stage_card using View Binding, with no dirty flags
 * or rebinding. inflate always inflates without attaching, optionally adds the root to the parent,
 * and passes it to bind. bind looks up each required child by id in a fixed order and throws
 * NullPointerException naming the first id it cannot find, so a returned binding never has a null
 * field. The root CardView is also stored as cardStage, so getRoot() and cardStage return the same
 * view.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.robot.aiya.R;

public final class ItemStageCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardStage;

  @NonNull
  public final ImageView ivStageBg;

  @NonNull
  public final RelativeLayout rlRewardLock;

  @NonNull
  public final ImageView tvFixedStageTag;

  @NonNull
  public final TextView tvRewardLock;

  @NonNull
  public final TextView tvStageDesc;

  @NonNull
  public final TextView tvStageName;

  @NonNull
  public final RelativeLayout viewRewardLock;

  private ItemStageCardBinding(@NonNull CardView rootView, @NonNull CardView cardStage,
      @NonNull ImageView ivStageBg, @NonNull RelativeLayout rlRewardLock,
      @NonNull ImageView tvFixedStageTag, @NonNull TextView tvRewardLock,
      @NonNull TextView tvStageDesc, @NonNull TextView tvStageName,
      @NonNull RelativeLayout viewRewardLock) {
    this.rootView = rootView;
    this.cardStage = cardStage;
    this.ivStageBg = ivStageBg;
    this.rlRewardLock = rlRewardLock;
    this.tvFixedStageTag = tvFixedStageTag;
    this.tvRewardLock = tvRewardLock;
    this.tvStageDesc = tvStageDesc;
    this.tvStageName = tvStageName;
    this.viewRewardLock = viewRewardLock;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStageCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is neither attached nor given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than the parent, while
    // a non-null parent still supplies layout params. When attachToParent is true the parent must
    // be non-null, otherwise addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_stage_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStageCardBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block and falls through to the throw below.
    missingId: {
      // The root is taken as cardStage without a lookup, and this cast throws ClassCastException
      // if the root is not a CardView.
      CardView cardStage = (CardView) rootView;

      id = R.id.iv_stage_bg;
      // ViewBindings.findChildViewById searches beneath rootView's children and never matches
      // rootView itself.
      ImageView ivStageBg = ViewBindings.findChildViewById(rootView, id);
      if (ivStageBg == null) {
        break missingId;
      }

      id = R.id.rl_reward_lock;
      RelativeLayout rlRewardLock = ViewBindings.findChildViewById(rootView, id);
      if (rlRewardLock == null) {
        break missingId;
      }

      id = R.id.tv_fixed_stage_tag;
      ImageView tvFixedStageTag = ViewBindings.findChildViewById(rootView, id);
      if (tvFixedStageTag == null) {
        break missingId;
      }

      id = R.id.tv_reward_lock;
      TextView tvRewardLock = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardLock == null) {
        break missingId;
      }

      id = R.id.tv_stage_desc;
      TextView tvStageDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStageDesc == null) {
        break missingId;
      }

      id = R.id.tv_stage_name;
      TextView tvStageName = ViewBindings.findChildViewById(rootView, id);
      if (tvStageName == null) {
        break missingId;
      }

      id = R.id.view_reward_lock;
      RelativeLayout viewRewardLock = ViewBindings.findChildViewById(rootView, id);
      if (viewRewardLock == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. rootView is passed twice, once as the root
      // and once as cardStage.
      return new ItemStageCardBinding((CardView) rootView, cardStage, ivStageBg, rlRewardLock,
          tvFixedStageTag, tvRewardLock, tvStageDesc, tvStageName, viewRewardLock);
    }
    // getResourceName turns the numeric id into a package:type/entry name, for example
    // "com.robot.aiya:id/tv_stage_name" when the sixth lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
