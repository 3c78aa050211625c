/*
 * Holds direct references to a feedback screen's root layout, back image and customer button,
 * found once by id, with no observed data and no rebinding. inflate builds the view tree from
 * activity_feedback and passes it to bind, which looks up each required child and throws if any
 * child is absent.
 */
package com.robot.aiya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.robot.aiya.R;

public final class ActivityFeedbackBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final AppCompatButton btnCustomer;

    private ActivityFeedbackBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
                                    @NonNull AppCompatButton btnCustomer) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnCustomer = btnCustomer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and adds the view afterwards, so bind receives the layout
        // root rather than the parent the inflater returns when it attaches.
        View root = inflater.inflate(R.layout.activity_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFeedbackBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets a failed lookup jump straight to the error path, with id still
        // holding the missing view's id.
        missingId: {
            id = R.id.btn_back;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_customer;
            AppCompatButton btnCustomer = ViewBindings.findChildViewById(rootView, id);
            if (btnCustomer == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a RelativeLayout.
            return new ActivityFeedbackBinding((RelativeLayout) rootView, btnBack, btnCustomer);
        }
        // getResourceName turns the numeric id into its resource name, so the message names the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
