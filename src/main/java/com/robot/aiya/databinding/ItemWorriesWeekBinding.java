/*
 * View binding for item_worries_week that pairs the root LinearLayout with its required
 * RecyclerView child. inflate inflates without attaching, adds the root to the parent when asked,
 * and hands off to bind. bind finds the RecyclerView by id or throws with the missing id's
 * resource name.
 */
package com.robot.aiya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.robot.aiya.R;

public final class ItemWorriesWeekBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewDays;

  private ItemWorriesWeekBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewDays) {
    this.rootView = rootView;
    this.recyclerViewDays = recyclerViewDays;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorriesWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorriesWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the view is added by hand.
    View root = inflater.inflate(R.layout.item_worries_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorriesWeekBinding bind(@NonNull View rootView) {
    int id;
    // A missing RecyclerView breaks out of this block to the error path below.
    missingId: {
      id = R.id.recyclerViewDays;
      RecyclerView recyclerViewDays = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDays == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top view is a LinearLayout.
      return new ItemWorriesWeekBinding((LinearLayout) rootView, recyclerViewDays);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
