/*
 * Looks up, by id, every view of the chat screen layout that the screen code touches, and holds
 * them as final fields behind a ViewBinding, with the layout's RelativeLayout root returned by
 * getRoot. Callers either inflate the layout through one of the two inflate overloads, which hand
 * the inflated tree to bind, or pass an existing tree straight to bind. bind checks all 23 views
 * in a fixed order and stops at the first one that is absent, so a built binding has every field
 * non-null. A layout lacking an id fails at bind time with a NullPointerException naming that id,
 * not later at first use.
 */
package com.robot.aiya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.robot.aiya.R;
import com.robot.aiya.ui.chat.view.VoiceRecordButton;
import com.robot.aiya.view.BreathingDotsView;

public final class ActivityChatBinding implements ViewBinding {
  /**
   * Root of the chat layout. bind casts the passed view to RelativeLayout, so the layout's top
   * element must be one, or bind throws ClassCastException after all lookups have succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnHangup;

  @NonNull
  public final RelativeLayout btnMicToggle;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final ImageView btnVoice;

  @NonNull
  public final BreathingDotsView dotsView;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final ImageView ivBackButton;

  @NonNull
  public final ImageView ivMicIcon;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final LinearLayout llInputContainer;

  @NonNull
  public final LinearLayout llTextInput;

  @NonNull
  public final ProgressBar progressBarTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlPhoneCall;

  @NonNull
  public final RelativeLayout rlVoiceRecord;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView toolbar;

  @NonNull
  public final TextView tvCallDuration;

  @NonNull
  public final TextView tvCallStatus;

  @NonNull
  public final TextView tvCallTip;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvMicStatus;

  /**
   * Typed as the app's own view class, so the layout must declare exactly this class, or a
   * subclass, under voiceRecordButton.
   */
  @NonNull
  public final VoiceRecordButton voiceRecordButton;

  /**
   * Private, so the only way to get a binding is through bind, which has already checked that
   * every argument was found.
   */
  private ActivityChatBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnHangup,
      @NonNull RelativeLayout btnMicToggle, @NonNull TextView btnSend, @NonNull ImageView btnVoice,
      @NonNull BreathingDotsView dotsView, @NonNull EditText etMessage,
      @NonNull ImageView ivBackButton, @NonNull ImageView ivMicIcon, @NonNull ImageView ivPhone,
      @NonNull LinearLayout llInputContainer, @NonNull LinearLayout llTextInput,
      @NonNull ProgressBar progressBarTop, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlPhoneCall, @NonNull RelativeLayout rlVoiceRecord,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView toolbar,
      @NonNull TextView tvCallDuration, @NonNull TextView tvCallStatus, @NonNull TextView tvCallTip,
      @NonNull TextView tvDuration, @NonNull TextView tvMicStatus,
      @NonNull VoiceRecordButton voiceRecordButton) {
    this.rootView = rootView;
    this.btnHangup = btnHangup;
    this.btnMicToggle = btnMicToggle;
    this.btnSend = btnSend;
    this.btnVoice = btnVoice;
    this.dotsView = dotsView;
    this.etMessage = etMessage;
    this.ivBackButton = ivBackButton;
    this.ivMicIcon = ivMicIcon;
    this.ivPhone = ivPhone;
    this.llInputContainer = llInputContainer;
    this.llTextInput = llTextInput;
    this.progressBarTop = progressBarTop;
    this.recyclerView = recyclerView;
    this.rlPhoneCall = rlPhoneCall;
    this.rlVoiceRecord = rlVoiceRecord;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.tvCallDuration = tvCallDuration;
    this.tvCallStatus = tvCallStatus;
    this.tvCallTip = tvCallTip;
    this.tvDuration = tvDuration;
    this.tvMicStatus = tvMicStatus;
    this.voiceRecordButton = voiceRecordButton;
  }

  /**
   * Returns the narrower RelativeLayout type, so callers can use RelativeLayout API on the root
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, the form suited to passing getRoot() to
   * Activity.setContentView.
   */
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand afterwards, so root is the layout's own top view
    // rather than the parent that inflate returns when attaching; bind must search from that top
    // view. Passing parent still lets the root's XML layout params be built for that container.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    // parent may be null only when attachToParent is false; with true and a null parent, addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree of this layout, for example one made by inflate or set with
   * setContentView, and returns a new binding object on each call.
   */
  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the throw below
    // with a single break. Reaching the end of the block means all 23 views were found.
    missingId: {
      id = R.id.btnHangup;
      // findChildViewById is generic, so the type comes from the variable. If the view under this
      // id is not an ImageView, the assignment throws ClassCastException instead of yielding null.
      ImageView btnHangup = ViewBindings.findChildViewById(rootView, id);
      if (btnHangup == null) {
        break missingId;
      }

      id = R.id.btnMicToggle;
      RelativeLayout btnMicToggle = ViewBindings.findChildViewById(rootView, id);
      if (btnMicToggle == null) {
        break missingId;
      }

      id = R.id.btnSend;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btnVoice;
      ImageView btnVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnVoice == null) {
        break missingId;
      }

      id = R.id.dotsView;
      BreathingDotsView dotsView = ViewBindings.findChildViewById(rootView, id);
      if (dotsView == null) {
        break missingId;
      }

      id = R.id.etMessage;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.ivBackButton;
      ImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = R.id.ivMicIcon;
      ImageView ivMicIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMicIcon == null) {
        break missingId;
      }

      id = R.id.ivPhone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.llInputContainer;
      LinearLayout llInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (llInputContainer == null) {
        break missingId;
      }

      id = R.id.llTextInput;
      LinearLayout llTextInput = ViewBindings.findChildViewById(rootView, id);
      if (llTextInput == null) {
        break missingId;
      }

      id = R.id.progressBarTop;
      ProgressBar progressBarTop = ViewBindings.findChildViewById(rootView, id);
      if (progressBarTop == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlPhoneCall;
      RelativeLayout rlPhoneCall = ViewBindings.findChildViewById(rootView, id);
      if (rlPhoneCall == null) {
        break missingId;
      }

      id = R.id.rlVoiceRecord;
      RelativeLayout rlVoiceRecord = ViewBindings.findChildViewById(rootView, id);
      if (rlVoiceRecord == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TextView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCallDuration;
      TextView tvCallDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvCallDuration == null) {
        break missingId;
      }

      id = R.id.tvCallStatus;
      TextView tvCallStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCallStatus == null) {
        break missingId;
      }

      id = R.id.tvCallTip;
      TextView tvCallTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCallTip == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvMicStatus;
      TextView tvMicStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMicStatus == null) {
        break missingId;
      }

      id = R.id.voiceRecordButton;
      VoiceRecordButton voiceRecordButton = ViewBindings.findChildViewById(rootView, id);
      if (voiceRecordButton == null) {
        break missingId;
      }

      // The root cast is first checked here. If the layout root were, say, a FrameLayout, every
      // lookup could succeed and this line would still throw ClassCastException.
      return new ActivityChatBinding((RelativeLayout) rootView, btnHangup, btnMicToggle, btnSend,
          btnVoice, dotsView, etMessage, ivBackButton, ivMicIcon, ivPhone, llInputContainer,
          llTextInput, progressBarTop, recyclerView, rlPhoneCall, rlVoiceRecord, swipeRefreshLayout,
          toolbar, tvCallDuration, tvCallStatus, tvCallTip, tvDuration, tvMicStatus,
          voiceRecordButton);
    }
    // Reached only through a break, so id holds the id that failed. If ivPhone is the first absent
    // view, the message names its resource in getResourceName's package:id/ivPhone form, and the
    // views after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
