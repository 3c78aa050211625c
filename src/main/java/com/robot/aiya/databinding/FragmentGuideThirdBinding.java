/*
 * Looks up the skip button, three images and two panels under a root view and holds them in final
 * fields for the caller. inflate creates the tree from fragment_guide_third, optionally adds it to
 * a parent and hands it to bind. bind checks each id in turn and either builds the binding or
 * throws, naming the first id it could not find. Nothing is cached, so each call returns a new
 * instance.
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

/**
 * View binding for fragment_guide_third: the two stage panels (ears, chest), their three
 * images and the skip button. All must be present, or bind throws.
 */
public final class FragmentGuideThirdBinding implements ViewBinding {
  /**
   * Returned by getRoot, which ViewBinding requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton guideButtonSkip;

  @NonNull
  public final ImageView guideImageviewCenter;

  @NonNull
  public final ImageView guideImageviewLeft;

  @NonNull
  public final ImageView guideImageviewRight;

  @NonNull
  public final RelativeLayout guideLayout1;

  @NonNull
  public final RelativeLayout guideLayout2;

  private FragmentGuideThirdBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton guideButtonSkip, @NonNull ImageView guideImageviewCenter,
      @NonNull ImageView guideImageviewLeft, @NonNull ImageView guideImageviewRight,
      @NonNull RelativeLayout guideLayout1, @NonNull RelativeLayout guideLayout2) {
    this.rootView = rootView;
    this.guideButtonSkip = guideButtonSkip;
    this.guideImageviewCenter = guideImageviewCenter;
    this.guideImageviewLeft = guideImageviewLeft;
    this.guideImageviewRight = guideImageviewRight;
    this.guideLayout1 = guideLayout1;
    this.guideLayout2 = guideLayout2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuideThirdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuideThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still lets parent supply layout params. The view is added by hand below
    // so that bind receives the inflated root, not the parent the inflater would return when
    // attaching.
    View root = inflater.inflate(R.layout.fragment_guide_third, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuideThirdBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the first missing
    // view. Example: if guide_imageview_left is absent, the skip and center lookups pass, id holds
    // guide_imageview_left, and control falls through to the throw.
    missingId: {
      id = R.id.guide_button_skip;
      AppCompatButton guideButtonSkip = ViewBindings.findChildViewById(rootView, id);
      if (guideButtonSkip == null) {
        break missingId;
      }

      id = R.id.guide_imageview_center;
      ImageView guideImageviewCenter = ViewBindings.findChildViewById(rootView, id);
      if (guideImageviewCenter == null) {
        break missingId;
      }

      id = R.id.guide_imageview_left;
      ImageView guideImageviewLeft = ViewBindings.findChildViewById(rootView, id);
      if (guideImageviewLeft == null) {
        break missingId;
      }

      id = R.id.guide_imageview_right;
      ImageView guideImageviewRight = ViewBindings.findChildViewById(rootView, id);
      if (guideImageviewRight == null) {
        break missingId;
      }

      id = R.id.guide_layout_1;
      RelativeLayout guideLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (guideLayout1 == null) {
        break missingId;
      }

      id = R.id.guide_layout_2;
      RelativeLayout guideLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (guideLayout2 == null) {
        break missingId;
      }

      // This is reached only when all six views were found. The cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new FragmentGuideThirdBinding((RelativeLayout) rootView, guideButtonSkip,
          guideImageviewCenter, guideImageviewLeft, guideImageviewRight, guideLayout1, guideLayout2);
    }
    // getResourceName gives the full name, with package and type, for the message. The String may
    // reuse the label's name because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
