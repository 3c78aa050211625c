/*
 * Wraps an inflated item_message_audio_user row: a LinearLayout root with an avatar, a play or
 * pause image, a duration text and a message container. inflate creates the hierarchy and hands it
 * to bind. bind checks ivAvatar, ivPlayPause, tvDuration and userMessageContainer in that order,
 * stops at the first one absent and throws NullPointerException with that view's resource name.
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
 * View binding for item_message_audio_user, an audio message from the user.
 */
public final class ItemMessageAudioUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final LinearLayout userMessageContainer;

  private ItemMessageAudioUserBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar, @NonNull ImageView ivPlayPause, @NonNull TextView tvDuration, @NonNull LinearLayout userMessageContainer) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivPlayPause = ivPlayPause;
    this.tvDuration = tvDuration;
    this.userMessageContainer = userMessageContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageAudioUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageAudioUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attachToRoot is false so that the optional
    // attachment below stays under the caller's control.
    View root = inflater.inflate(R.layout.item_message_audio_user, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws NullPointerException at this
      // line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageAudioUserBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this labeled block before the constructor runs, and id keeps
    // the value of the failed lookup.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivPlayPause;
      ImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.userMessageContainer;
      LinearLayout userMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (userMessageContainer == null) {
        break missingId;
      }

      // This cast requires the layout root to be a LinearLayout.
      return new ItemMessageAudioUserBinding((LinearLayout) rootView, ivAvatar, ivPlayPause, tvDuration, userMessageContainer);
    }
    // The resource name, e.g. package:id/userMessageContainer, is appended to the fixed message
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
