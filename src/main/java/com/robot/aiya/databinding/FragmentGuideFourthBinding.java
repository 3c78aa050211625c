/*
 * View binding for the fourth guide page, holding the RelativeLayout root and six required child
 * views. The inflate overloads inflate R.layout.fragment_guide_fourth, optionally add it to a
 * parent, and pass the root to bind. bind resolves each id under the root one after another, and
 * the first lookup that returns null ends the labeled block, so construction is skipped and a
 * NullPointerException names the missing view. The finished object only exposes the views through
 * final fields and getRoot.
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

public final class FragmentGuideFourthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton guideButtonJump;

  @NonNull
  public final AppCompatButton guideButtonNext;

  @NonNull
  public final AppCompatButton guideButtonSkip;

  @NonNull
  public final ImageView guideImageviewLogo;

  @NonNull
  public final RelativeLayout guideLayout1;

  @NonNull
  public final TextView guideTextviewTitle;

  private FragmentGuideFourthBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton guideButtonJump, @NonNull AppCompatButton guideButtonNext,
      @NonNull AppCompatButton guideButtonSkip, @NonNull ImageView guideImageviewLogo,
      @NonNull RelativeLayout guideLayout1, @NonNull TextView guideTextviewTitle) {
    this.rootView = rootView;
    this.guideButtonJump = guideButtonJump;
    this.guideButtonNext = guideButtonNext;
    this.guideButtonSkip = guideButtonSkip;
    this.guideImageviewLogo = guideImageviewLogo;
    this.guideLayout1 = guideLayout1;
    this.guideTextviewTitle = guideTextviewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuideFourthBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuideFourthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the addView below decides attachment, while the parent still
    // supplies layout params. Passing attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_guide_fourth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuideFourthBinding bind(@NonNull View rootView) {
    int id;
    // Because id is reassigned just before every lookup, the value left after a break is the
    // failing id; if all views but guide_layout_1 exist, the message names guide_layout_1.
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

      id = R.id.guide_button_skip;
      AppCompatButton guideButtonSkip = ViewBindings.findChildViewById(rootView, id);
      if (guideButtonSkip == null) {
        break missingId;
      }

      id = R.id.guide_imageview_logo;
      ImageView guideImageviewLogo = ViewBindings.findChildViewById(rootView, id);
      if (guideImageviewLogo == null) {
        break missingId;
      }

      id = R.id.guide_layout_1;
      RelativeLayout guideLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (guideLayout1 == null) {
        break missingId;
      }

      id = R.id.guide_textview_title;
      TextView guideTextviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (guideTextviewTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentGuideFourthBinding((RelativeLayout) rootView, guideButtonJump,
          guideButtonNext, guideButtonSkip, guideImageviewLogo, guideLayout1, guideTextviewTitle);
    }
    // The message carries the package:type/entry name of the missing id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
