/*
 * Binds the dialog_guide_error layout: a RelativeLayout root, exposed both through getRoot and as
 * dialogRoot, plus tvContinue, tvTitle and tvTitle2 TextViews. inflate builds the tree and defers
 * to bind. bind fetches the three TextViews by ID and throws on the first one not found.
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

public final class DialogGuideErrorBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * bind sets this to the root itself without an ID lookup, so it is the same object getRoot
     * returns.
     */
    @NonNull
    public final RelativeLayout dialogRoot;

    @NonNull
    public final TextView tvContinue;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTitle2;

    private DialogGuideErrorBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout dialogRoot, @NonNull TextView tvContinue,
            @NonNull TextView tvTitle, @NonNull TextView tvTitle2) {
        this.rootView = rootView;
        this.dialogRoot = dialogRoot;
        this.tvContinue = tvContinue;
        this.tvTitle = tvTitle;
        this.tvTitle2 = tvTitle2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGuideErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGuideErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, and parent supplies only layout parameters. attachToParent
        // true with a null parent throws at addView below.
        View root = inflater.inflate(R.layout.dialog_guide_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGuideErrorBinding bind(@NonNull View rootView) {
      // The body of this method is generated in a way you would not otherwise write.
      // This is done to optimize the compiled bytecode for size and performance.
      int id;
      missingId: {
        // The root cast comes before any lookup, so a root that is not a RelativeLayout fails with
        // ClassCastException before any ID is checked.
        RelativeLayout dialogRoot = (RelativeLayout) rootView;

        // The line above cannot break out, so id is assigned before any break can read it.
        id = R.id.tv_continue;
        TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
        if (tvContinue == null) {
          break missingId;
        }

        id = R.id.tv_title;
        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
          break missingId;
        }

        // The field tvTitle2 corresponds to the resource ID tv_title_2.
        id = R.id.tv_title_2;
        TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle2 == null) {
          break missingId;
        }

        return new DialogGuideErrorBinding((RelativeLayout) rootView, dialogRoot, tvContinue,
            tvTitle, tvTitle2);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
