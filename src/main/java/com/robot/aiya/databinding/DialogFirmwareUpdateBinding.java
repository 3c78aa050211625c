/*
 * Gives typed access to the views of the dialog_firmware_update layout: a RelativeLayout root with
 * cancel, confirm, content and title TextViews. inflate creates the view tree and defers to bind,
 * and bind alone suits a root that was inflated by other means. All four children must be present
 * for bind to return, so every public field is non-null on any instance that exists.
 */
package com.robot.aiya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.robot.aiya.R;

public final class DialogFirmwareUpdateBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView firmwareUpdateCancel;

    @NonNull
    public final TextView firmwareUpdateConfirm;

    @NonNull
    public final TextView firmwareUpdateContent;

    @NonNull
    public final TextView firmwareUpdateTitle;

    private DialogFirmwareUpdateBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView firmwareUpdateCancel, @NonNull TextView firmwareUpdateConfirm,
            @NonNull TextView firmwareUpdateContent, @NonNull TextView firmwareUpdateTitle) {
        this.rootView = rootView;
        this.firmwareUpdateCancel = firmwareUpdateCancel;
        this.firmwareUpdateConfirm = firmwareUpdateConfirm;
        this.firmwareUpdateContent = firmwareUpdateContent;
        this.firmwareUpdateTitle = firmwareUpdateTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment, which leaves the caller to
        // place the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, and parent is used only for the root's layout
        // parameters. The manual addView below throws if attachToParent is true while parent is
        // null.
        View root = inflater.inflate(R.layout.dialog_firmware_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFirmwareUpdateBinding bind(@NonNull View rootView) {
      // The body of this method is generated in a way you would not otherwise write.
      // This is done to optimize the compiled bytecode for size and performance.
      int id;
      // Lookups run in the order cancel, confirm, content, title, and the first null breaks out.
      // id then names that view, so only one absent ID is reported per failure even if several are
      // absent.
      missingId: {
        id = R.id.firmware_update_cancel;
        TextView firmwareUpdateCancel = ViewBindings.findChildViewById(rootView, id);
        if (firmwareUpdateCancel == null) {
          break missingId;
        }

        id = R.id.firmware_update_confirm;
        TextView firmwareUpdateConfirm = ViewBindings.findChildViewById(rootView, id);
        if (firmwareUpdateConfirm == null) {
          break missingId;
        }

        id = R.id.firmware_update_content;
        TextView firmwareUpdateContent = ViewBindings.findChildViewById(rootView, id);
        if (firmwareUpdateContent == null) {
          break missingId;
        }

        id = R.id.firmware_update_title;
        TextView firmwareUpdateTitle = ViewBindings.findChildViewById(rootView, id);
        if (firmwareUpdateTitle == null) {
          break missingId;
        }

        return new DialogFirmwareUpdateBinding((RelativeLayout) rootView, firmwareUpdateCancel,
            firmwareUpdateConfirm, firmwareUpdateContent, firmwareUpdateTitle);
      }
      // Turns the numeric ID into its resource name for the message; this runs only after a lookup
      // failed.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
