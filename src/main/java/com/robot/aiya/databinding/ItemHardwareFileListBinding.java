/*
 * Wraps an inflated item_hardware_file_list row and exposes two buttons and four text views as
 * final fields. inflate builds the hierarchy and passes it to bind. bind checks btnUpdate,
 * btnUpdateNew, tvCurrentVersion, tvDeviceSn, tvLatestVersion and tvNickName in that order and
 * throws on the first one that is absent, so a layout missing several views reports only the
 * earliest.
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

/**
 * View binding for item_hardware_file_list: one robot with its firmware versions and update buttons.
 */
public final class ItemHardwareFileListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnUpdate;

  @NonNull
  public final AppCompatButton btnUpdateNew;

  @NonNull
  public final TextView tvCurrentVersion;

  @NonNull
  public final TextView tvDeviceSn;

  @NonNull
  public final TextView tvLatestVersion;

  @NonNull
  public final TextView tvNickName;

  private ItemHardwareFileListBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnUpdate, @NonNull AppCompatButton btnUpdateNew, @NonNull TextView tvCurrentVersion, @NonNull TextView tvDeviceSn, @NonNull TextView tvLatestVersion, @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.btnUpdateNew = btnUpdateNew;
    this.tvCurrentVersion = tvCurrentVersion;
    this.tvDeviceSn = tvDeviceSn;
    this.tvLatestVersion = tvLatestVersion;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHardwareFileListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHardwareFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps the parent's layout parameters on the new root
    // without adding it to the parent.
    View root = inflater.inflate(R.layout.item_hardware_file_list, parent, false);
    if (attachToParent) {
      // If parent is null and attachToParent is true, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHardwareFileListBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup jumps past the return to the error path below, where id still names the view
    // that was not found.
    missingId: {
      id = R.id.btnUpdate;
      AppCompatButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.btnUpdateNew;
      AppCompatButton btnUpdateNew = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateNew == null) {
        break missingId;
      }

      id = R.id.tvCurrentVersion;
      TextView tvCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentVersion == null) {
        break missingId;
      }

      id = R.id.tvDeviceSn;
      TextView tvDeviceSn = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceSn == null) {
        break missingId;
      }

      id = R.id.tvLatestVersion;
      TextView tvLatestVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvLatestVersion == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      // This cast succeeds only if the layout root is a LinearLayout.
      return new ItemHardwareFileListBinding((LinearLayout) rootView, btnUpdate, btnUpdateNew, tvCurrentVersion, tvDeviceSn, tvLatestVersion, tvNickName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name, e.g. Missing required view
    // with ID: package:id/tvNickName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
