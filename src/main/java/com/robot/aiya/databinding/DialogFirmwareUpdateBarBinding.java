/*
 * Gives typed access to the views of the dialog_firmware_update_bar layout. Both inflate overloads
 * inflate the layout and hand the root to bind, which can also be called on a root inflated
 * elsewhere. bind resolves the title, progress bar and close views by ID. It builds the holder
 * only when all three exist and throws otherwise.
 */
package com.robot.aiya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.robot.aiya.R;

public final class DialogFirmwareUpdateBarBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView firmwareUpdateTitle;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tvClose;

    private DialogFirmwareUpdateBarBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView firmwareUpdateTitle, @NonNull ProgressBar progressBar,
            @NonNull TextView tvClose) {
        this.rootView = rootView;
        this.firmwareUpdateTitle = firmwareUpdateTitle;
        this.progressBar = progressBar;
        this.tvClose = tvClose;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFirmwareUpdateBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFirmwareUpdateBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, and parent only supplies layout parameters. Attaching
        // happens in the next step, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_firmware_update_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFirmwareUpdateBarBinding bind(@NonNull View rootView) {
      // The body of this method is generated in a way you would not otherwise write.
      // This is done to optimize the compiled bytecode for size and performance.
      int id;
      // id is set before every lookup, so a break leaves it holding the first absent ID. With
      // progress_bar and tv_close both absent, the error names progress_bar.
      missingId: {
        id = R.id.firmware_update_title;
        TextView firmwareUpdateTitle = ViewBindings.findChildViewById(rootView, id);
        if (firmwareUpdateTitle == null) {
          break missingId;
        }

        id = R.id.progress_bar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
          break missingId;
        }

        id = R.id.tv_close;
        TextView tvClose = ViewBindings.findChildViewById(rootView, id);
        if (tvClose == null) {
          break missingId;
        }

        // The root must be a RelativeLayout; any other type fails this cast with
        // ClassCastException.
        return new DialogFirmwareUpdateBarBinding((RelativeLayout) rootView, firmwareUpdateTitle,
            progressBar, tvClose);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
