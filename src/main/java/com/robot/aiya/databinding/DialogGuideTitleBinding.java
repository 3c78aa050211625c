/*
 * Binds the dialog_guide_title layout, a LinearLayout root holding an AppCompatButton and a
 * message TextView. inflate builds the tree and hands it to bind. bind finds both views by ID,
 * throws on the first one not found, and otherwise returns the binding.
 */
package com.robot.aiya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.robot.aiya.R;

public final class DialogGuideTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton guideButtonNext;

  @NonNull
  public final TextView tvMessage;

  private DialogGuideTitleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton guideButtonNext, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.guideButtonNext = guideButtonNext;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuideTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, and parent affects only layout parameters. attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_guide_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // guide_button_next is checked before tv_message, so if both are absent the message names
    // guide_button_next.
    missingId: {
      id = R.id.guide_button_next;
      // The result is cast to AppCompatButton, so a view with this ID of another type fails with
      // ClassCastException instead of reaching the null check.
      AppCompatButton guideButtonNext = ViewBindings.findChildViewById(rootView, id);
      if (guideButtonNext == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogGuideTitleBinding((LinearLayout) rootView, guideButtonNext, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
