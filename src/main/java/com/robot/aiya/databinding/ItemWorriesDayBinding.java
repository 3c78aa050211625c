/*
 * View binding for the item_worries_day layout: it checks the inflated hierarchy for three
 * required children and keeps typed references to them beside the root RelativeLayout. inflate
 * always inflates without attaching, optionally adds the view to the parent, then delegates to
 * bind. bind looks up each child by id and throws as soon as one is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.robot.aiya.R;

public final class ItemWorriesDayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  /**
   * Same object as rootView; the root itself serves as the day item container.
   */
  @NonNull
  public final RelativeLayout layoutDayItem;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvWeekDay;

  private ItemWorriesDayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSelected,
      @NonNull RelativeLayout layoutDayItem, @NonNull TextView tvDay, @NonNull TextView tvWeekDay) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.layoutDayItem = layoutDayItem;
    this.tvDay = tvDay;
    this.tvWeekDay = tvWeekDay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorriesDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorriesDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the root can be added explicitly below; attachToParent true therefore needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_worries_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorriesDayBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding the missing view's id, which the code
    // after the block turns into an error message.
    missingId: {
      id = R.id.ivSelected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      // No lookup is done: the root view is cast directly, so a root that is not a RelativeLayout
      // throws ClassCastException.
      RelativeLayout layoutDayItem = (RelativeLayout) rootView;

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvWeekDay;
      TextView tvWeekDay = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekDay == null) {
        break missingId;
      }

      return new ItemWorriesDayBinding((RelativeLayout) rootView, ivSelected, layoutDayItem, tvDay,
          tvWeekDay);
    }
    // Turns the numeric id into its resource name, so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
