/*
 * Wraps item_photo_date_header, a LinearLayout root with one required text view, tvDateHeader.
 * inflate inflates the layout against an optional parent and hands the root to bind. bind looks up
 * the text view and throws a NullPointerException naming the id if it is absent, so a constructed
 * binding never holds a null view.
 */
package com.robot.aiya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.robot.aiya.R;

/**
 * View binding for item_photo_date_header, the date row above a day's photos.
 */
public final class ItemPhotoDateHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDateHeader;

  private ItemPhotoDateHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDateHeader) {
    this.rootView = rootView;
    this.tvDateHeader = tvDateHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoDateHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoDateHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_photo_date_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoDateHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_date_header;
      TextView tvDateHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvDateHeader == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout. Changing the
      // root type in the layout therefore means changing the field and getRoot types here with it.
      return new ItemPhotoDateHeaderBinding((LinearLayout) rootView, tvDateHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
