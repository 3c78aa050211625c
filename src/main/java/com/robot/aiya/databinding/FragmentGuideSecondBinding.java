/*
 * View binding for the second guide page, holding the RelativeLayout root, two buttons, a
 * ChineseEnglishEditText and a logo image. inflate inflates R.layout.fragment_guide_second and
 * passes the root to bind, the only route to the private constructor. bind checks the four ids in
 * a fixed order and throws a NullPointerException naming the first one it cannot find, so a
 * returned binding has all of its fields non-null.
 */
package com.robot.aiya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.robot.aiya.R;
import com.robot.aiya.view.ChineseEnglishEditText;

public final class FragmentGuideSecondBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton guideButtonChoose;

  @NonNull
  public final AppCompatButton guideButtonSore;

  @NonNull
  public final ChineseEnglishEditText guideEditChoose;

  @NonNull
  public final ImageView guideImageviewLogo;

  private FragmentGuideSecondBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton guideButtonChoose, @NonNull AppCompatButton guideButtonSore,
      @NonNull ChineseEnglishEditText guideEditChoose, @NonNull ImageView guideImageviewLogo) {
    this.rootView = rootView;
    this.guideButtonChoose = guideButtonChoose;
    this.guideButtonSore = guideButtonSore;
    this.guideEditChoose = guideEditChoose;
    this.guideImageviewLogo = guideImageviewLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuideSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuideSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and addView below performs the attach. A null parent
    // combined with attachToParent true throws a NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_guide_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuideSecondBinding bind(@NonNull View rootView) {
    int id;
    // Setting id first in each step means a break leaves id equal to the absent view, for example
    // guide_edit_choose if both buttons were found.
    missingId: {
      id = R.id.guide_button_choose;
      AppCompatButton guideButtonChoose = ViewBindings.findChildViewById(rootView, id);
      if (guideButtonChoose == null) {
        break missingId;
      }

      id = R.id.guide_button_sore;
      AppCompatButton guideButtonSore = ViewBindings.findChildViewById(rootView, id);
      if (guideButtonSore == null) {
        break missingId;
      }

      id = R.id.guide_edit_choose;
      // The lookup returns the view typed as ChineseEnglishEditText, so a view of another class
      // under this id fails with ClassCastException rather than the missing-id exception.
      ChineseEnglishEditText guideEditChoose = ViewBindings.findChildViewById(rootView, id);
      if (guideEditChoose == null) {
        break missingId;
      }

      id = R.id.guide_imageview_logo;
      ImageView guideImageviewLogo = ViewBindings.findChildViewById(rootView, id);
      if (guideImageviewLogo == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new FragmentGuideSecondBinding((RelativeLayout) rootView, guideButtonChoose,
          guideButtonSore, guideEditChoose, guideImageviewLogo);
    }
    // The missing id is reported by its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
