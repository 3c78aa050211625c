/*
 * View binding for the first guide page, holding the RelativeLayout root and four required child
 * views. inflate inflates R.layout.fragment_guide_first and delegates to bind, which is the only
 * path to the constructor. bind looks up the four ids in order and throws a NullPointerException
 * naming the first one absent, so a returned instance always has every field set.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.robot.aiya.R;

public final class FragmentGuideFirstBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton guideButtonJump;

  @NonNull
  public final AppCompatButton guideButtonNext;

  @NonNull
  public final ImageView guideImageviewLogo;

  @NonNull
  public final TextView guideTextRitual;

  private FragmentGuideFirstBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton guideButtonJump, @NonNull AppCompatButton guideButtonNext,
      @NonNull ImageView guideImageviewLogo, @NonNull TextView guideTextRitual) {
    this.rootView = rootView;
    this.guideButtonJump = guideButtonJump;
    this.guideButtonNext = guideButtonNext;
    this.guideImageviewLogo = guideImageviewLogo;
    this.guideTextRitual = guideTextRitual;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuideFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as passing no parent and false, which leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuideFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, and addView below does that only on request. A null
    // parent with attachToParent true fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_guide_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuideFirstBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the failure message below can name the view that broke
    // the chain, for example guide_text_ritual when only that one is absent.
    missingId: {
      id = R.id.guide_button_jump;
      AppCompatButton guideButtonJump = ViewBindings.findChildViewById(rootView, id);
      if (guideButtonJump == null) {
        break missingId;
      }

      id = R.id.guide_button_next;
      AppCompatButton guideButtonNext = ViewBindings.findChildViewById(rootView, id);
      if (guideButtonNext == null) {
        break missingId;
      }

      id = R.id.guide_imageview_logo;
      ImageView guideImageviewLogo = ViewBindings.findChildViewById(rootView, id);
      if (guideImageviewLogo == null) {
        break missingId;
      }

      id = R.id.guide_text_ritual;
      TextView guideTextRitual = ViewBindings.findChildViewById(rootView, id);
      if (guideTextRitual == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException at this cast.
      return new FragmentGuideFirstBinding((RelativeLayout) rootView, guideButtonJump,
          guideButtonNext, guideImageviewLogo, guideTextRitual);
    }
    // This converts the missing numeric id into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
