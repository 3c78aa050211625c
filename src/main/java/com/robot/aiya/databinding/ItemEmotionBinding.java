/*
 * Holds typed references to the item_emotion layout: a LinearLayout root with two text views and a
 * card view. inflate creates the layout and hands it to bind, which looks up each child by id and
 * throws if one is absent. As a result, an instance exists only when all three children are
 * present.
 */
package com.robot.aiya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.robot.aiya.R;

public final class ItemEmotionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emotionIcon;

  @NonNull
  public final CardView emotionItem;

  @NonNull
  public final TextView emotionName;

  private ItemEmotionBinding(@NonNull LinearLayout rootView, @NonNull TextView emotionIcon,
      @NonNull CardView emotionItem, @NonNull TextView emotionName) {
    this.rootView = rootView;
    this.emotionIcon = emotionIcon;
    this.emotionItem = emotionItem;
    this.emotionName = emotionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmotionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is returned unattached, and the caller must add it to a view
    // group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added afterwards, so a single path leads through bind.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_emotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmotionBinding bind(@NonNull View rootView) {
    // On the first required child that is missing, its id is reported.
    int id;
    // The labelled block lets each failed lookup jump to the single error path below, with id
    // still holding the id that failed.
    missingId: {
      id = R.id.emotionIcon;
      TextView emotionIcon = ViewBindings.findChildViewById(rootView, id);
      if (emotionIcon == null) {
        break missingId;
      }

      id = R.id.emotionItem;
      CardView emotionItem = ViewBindings.findChildViewById(rootView, id);
      if (emotionItem == null) {
        break missingId;
      }

      id = R.id.emotionName;
      TextView emotionName = ViewBindings.findChildViewById(rootView, id);
      if (emotionName == null) {
        break missingId;
      }

      // The cast expects rootView to be the LinearLayout root of item_emotion; a root of any other
      // type throws ClassCastException.
      return new ItemEmotionBinding((LinearLayout) rootView, emotionIcon, emotionItem, emotionName);
    }
    // getResourceName turns the numeric id into its resource name, so the exception message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
