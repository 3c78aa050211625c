/*
 * Wraps an inflated fragment_notifications layout so callers get its RelativeLayout root and the
 * navToProfile button as typed fields. Both inflate overloads end in bind, which looks the button
 * up by id and throws if it is absent, so a returned binding always holds non-null views.
 */
package com.robot.aiya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.robot.aiya.R;

/**
 * View binding for fragment_notifications. The next button must be present, or bind throws.
 */
public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton navToProfile;

  private FragmentNotificationsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton navToProfile) {
    this.rootView = rootView;
    this.navToProfile = navToProfile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand below keeps the parent's layout params while
    // attachment follows attachToParent; when that flag is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id looked up, so after a break it names the missing view in the exception.
    missingId: {
      id = R.id.nav_to_profile;
      AppCompatButton navToProfile = ViewBindings.findChildViewById(rootView, id);
      if (navToProfile == null) {
        break missingId;
      }

      return new FragmentNotificationsBinding((RelativeLayout) rootView, navToProfile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
