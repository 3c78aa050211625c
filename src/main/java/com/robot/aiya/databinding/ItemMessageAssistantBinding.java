/*
 * Wraps an inflated item_message_assistant row: a LinearLayout root with three text views. inflate
 * builds the hierarchy without attaching it, attaches it when asked, and passes it to bind. bind
 * finds tvMessage, tvTime and tvTypingIndicator in that order and throws NullPointerException
 * naming the first missing id.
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
 * View binding for item_message_assistant, a text message from the robot.
 */
public final class ItemMessageAssistantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTypingIndicator;

  private ItemMessageAssistantBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMessage, @NonNull TextView tvTime, @NonNull TextView tvTypingIndicator) {
    this.rootView = rootView;
    this.tvMessage = tvMessage;
    this.tvTime = tvTime;
    this.tvTypingIndicator = tvTypingIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout parameters; the view is added to it below.
    View root = inflater.inflate(R.layout.item_message_assistant, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageAssistantBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and leaves id set to the lookup that
    // failed.
    missingId: {
      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTypingIndicator;
      TextView tvTypingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvTypingIndicator == null) {
        break missingId;
      }

      // This cast expects a LinearLayout root; any other root type throws ClassCastException.
      return new ItemMessageAssistantBinding((LinearLayout) rootView, tvMessage, tvTime, tvTypingIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
