/*
 * Holds typed references to the item_emotion_history layout: a LinearLayout root and three text
 * views for icon, name and time. inflate builds the view tree and passes it to bind. bind resolves
 * each child by id in a fixed order and throws on the first one that is absent.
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

public final class ItemEmotionHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView historyIcon;

  @NonNull
  public final TextView historyName;

  @NonNull
  public final TextView historyTime;

  private ItemEmotionHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView historyIcon,
      @NonNull TextView historyName, @NonNull TextView historyTime) {
    this.rootView = rootView;
    this.historyIcon = historyIcon;
    this.historyName = historyName;
    this.historyTime = historyTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmotionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmotionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding the root by hand after an unattached inflate keeps bind as the only way to build an
    // instance; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_emotion_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmotionHistoryBinding bind(@NonNull View rootView) {
    // On the first required child that is missing, its id is reported.
    int id;
    // Every lookup breaks out of this block on failure, and id is set before each lookup so the
    // error below reports the right view.
    missingId: {
      id = R.id.historyIcon;
      TextView historyIcon = ViewBindings.findChildViewById(rootView, id);
      if (historyIcon == null) {
        break missingId;
      }

      id = R.id.historyName;
      TextView historyName = ViewBindings.findChildViewById(rootView, id);
      if (historyName == null) {
        break missingId;
      }

      id = R.id.historyTime;
      TextView historyTime = ViewBindings.findChildViewById(rootView, id);
      if (historyTime == null) {
        break missingId;
      }

      // The LinearLayout cast holds only for the root of item_emotion_history; any other root type
      // throws ClassCastException.
      return new ItemEmotionHistoryBinding((LinearLayout) rootView, historyIcon, historyName,
          historyTime);
    }
    // Converts the failing id into its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
