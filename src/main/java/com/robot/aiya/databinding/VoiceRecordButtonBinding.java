/*
 * Holds the voice_record_button views under a FrameLayout root: the btnRecord text view and the
 * tvHint text view. inflate always inflates detached, adds the root to the parent only when asked,
 * and passes the root to bind. bind checks btnRecord and then tvHint and throws a
 * NullPointerException naming the first id it cannot find. Otherwise it casts the root to
 * FrameLayout and builds the binding.
 */
package com.robot.aiya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.robot.aiya.R;

/**
 * View binding for voice_record_button, the hold-to-talk button and its hint.
 */
public final class VoiceRecordButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnRecord;

  @NonNull
  public final TextView tvHint;

  private VoiceRecordButtonBinding(@NonNull FrameLayout rootView, @NonNull TextView btnRecord, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.btnRecord = btnRecord;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceRecordButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceRecordButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent alone only supplies layout params. attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.voice_record_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceRecordButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnRecord;
      TextView btnRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException.
      return new VoiceRecordButtonBinding((FrameLayout) rootView, btnRecord, tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
