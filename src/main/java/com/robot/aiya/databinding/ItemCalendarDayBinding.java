/*
 * Wraps an inflated item_calendar_day layout, giving typed access to the selection image and the
 * day and weekday text views. bind checks the three child views by id in a fixed order and throws
 * on the first one missing, naming it in the message.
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

/**
 * View binding for item_calendar_day. The root RelativeLayout is also exposed as layoutDayItem.
 */
public final class ItemCalendarDayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final RelativeLayout layoutDayItem;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvWeekDay;

  private ItemCalendarDayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSelected, @NonNull RelativeLayout layoutDayItem, @NonNull TextView tvDay, @NonNull TextView tvWeekDay) {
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
  public static ItemCalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens through addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_calendar_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarDayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivSelected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      // No lookup or null check here, so layoutDayItem can never be the view reported missing; id
      // still holds ivSelected's id at this point.
      RelativeLayout layoutDayItem = (RelativeLayout) rootView;

      // Order matters only for the message: if both tvDay and tvWeekDay are absent, the exception
      // names tvDay.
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

      // Both casts assume the item layout's root is a RelativeLayout; the same object fills
      // rootView and layoutDayItem.
      return new ItemCalendarDayBinding((RelativeLayout) rootView, ivSelected, layoutDayItem, tvDay, tvWeekDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
