/*
 * Wraps an inflated item_message_audio_assistant row: a LinearLayout root holding a play or pause
 * image, a play container and a duration text. inflate creates the hierarchy, optionally adds it
 * to the parent, and calls bind. bind resolves ivPlayPause, llPlay and tvDuration in that order,
 * and any missing view aborts with a NullPointerException carrying its resource name.
 */
package com.robot.aiya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.robot.aiya.R;

/**
 * View binding for item_message_audio_assistant, an audio message from the robot.
 */
public final class ItemMessageAudioAssistantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final LinearLayout llPlay;

  @NonNull
  public final TextView tvDuration;

  private ItemMessageAudioAssistantBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPlayPause, @NonNull LinearLayout llPlay, @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.ivPlayPause = ivPlayPause;
    this.llPlay = llPlay;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageAudioAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageAudioAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the parent's layout parameters;
    // attaching happens in the next step.
    View root = inflater.inflate(R.layout.item_message_audio_assistant, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageAudioAssistantBinding bind(@NonNull View rootView) {
    int id;
    // Each null result exits this block early, and because id was assigned before the lookup, the
    // error path reports that exact view.
    missingId: {
      id = R.id.ivPlayPause;
      ImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.llPlay;
      LinearLayout llPlay = ViewBindings.findChildViewById(rootView, id);
      if (llPlay == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be one.
      return new ItemMessageAudioAssistantBinding((LinearLayout) rootView, ivPlayPause, llPlay, tvDuration);
    }
    // The numeric id becomes a name such as package:id/llPlay for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
