/*
 * View binding for layout_state_not_logged_in that keeps the root RelativeLayout and its required
 * action button. inflate inflates detached, adds the root to the parent when asked, and calls
 * bind. bind finds the button by id or throws with that id's resource name.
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

public final class LayoutStateNotLoggedInBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnAction;

  private LayoutStateNotLoggedInBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnAction) {
    this.rootView = rootView;
    this.btnAction = btnAction;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStateNotLoggedInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStateNotLoggedInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflating means attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_state_not_logged_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStateNotLoggedInBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the button's id.
    missingId: {
      id = R.id.btn_action;
      AppCompatButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      // Casting the root assumes a RelativeLayout at the top of the layout.
      return new LayoutStateNotLoggedInBinding((RelativeLayout) rootView, btnAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
