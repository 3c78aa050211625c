/*
 * Holds typed references to the item_points_detail views under a LinearLayout root: a
 * RelativeLayout row and three text views for gain method, points type and points value. inflate
 * always inflates without attaching, adds the root to the parent itself when asked, and then calls
 * bind. bind resolves the four children one at a time and returns a binding only when all four
 * exist.
 */
package com.robot.aiya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.robot.aiya.R;

/**
 * View binding for item_points_detail, the points gained by one method.
 */
public final class ItemPointsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlPointsItemOne;

  @NonNull
  public final TextView tvGainMethod;

  @NonNull
  public final TextView tvPointsType;

  @NonNull
  public final TextView tvPointsValue;

  private ItemPointsDetailBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlPointsItemOne, @NonNull TextView tvGainMethod, @NonNull TextView tvPointsType, @NonNull TextView tvPointsValue) {
    this.rootView = rootView;
    this.rlPointsItemOne = rlPointsItemOne;
    this.tvGainMethod = tvGainMethod;
    this.tvPointsType = tvPointsType;
    this.tvPointsValue = tvPointsValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here. attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.item_points_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointsDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, and id is overwritten before each one. If rlPointsItemOne is
      // found but tvGainMethod is not, the break leaves id at R.id.tvGainMethod and the exception
      // names that resource.
      id = R.id.rlPointsItemOne;
      RelativeLayout rlPointsItemOne = ViewBindings.findChildViewById(rootView, id);
      if (rlPointsItemOne == null) {
        break missingId;
      }

      id = R.id.tvGainMethod;
      TextView tvGainMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvGainMethod == null) {
        break missingId;
      }

      id = R.id.tvPointsType;
      TextView tvPointsType = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsType == null) {
        break missingId;
      }

      id = R.id.tvPointsValue;
      TextView tvPointsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsValue == null) {
        break missingId;
      }

      return new ItemPointsDetailBinding((LinearLayout) rootView, rlPointsItemOne, tvGainMethod, tvPointsType, tvPointsValue);
    }
    // getResourceName yields the full package:type/entry name used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
