/*
 * Wraps an inflated fragment_profile layout, exposing its RelativeLayout root, the navNext button
 * and the robotHomeEmblem image. inflate builds the view tree and hands it to bind, which resolves
 * each child by id in turn and stops at the first one not found.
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
 * View binding for fragment_profile: the next button and the emblem image. Both must be
 * present, or bind throws.
 */
public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton navNext;

  @NonNull
  public final ImageView robotHomeEmblem;

  private FragmentProfileBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton navNext,
      @NonNull ImageView robotHomeEmblem) {
    this.rootView = rootView;
    this.navNext = navNext;
    this.robotHomeEmblem = robotHomeEmblem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here; addView below attaches the root when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order and share id: if nav_next is found but robot_home_emblem is not, id
    // still holds robot_home_emblem, and its resource name goes into the exception message.
    missingId: {
      id = R.id.nav_next;
      AppCompatButton navNext = ViewBindings.findChildViewById(rootView, id);
      if (navNext == null) {
        break missingId;
      }

      id = R.id.robot_home_emblem;
      ImageView robotHomeEmblem = ViewBindings.findChildViewById(rootView, id);
      if (robotHomeEmblem == null) {
        break missingId;
      }

      // The cast requires the root of fragment_profile to be a RelativeLayout; any other root type
      // throws ClassCastException.
      return new FragmentProfileBinding((RelativeLayout) rootView, navNext, robotHomeEmblem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
