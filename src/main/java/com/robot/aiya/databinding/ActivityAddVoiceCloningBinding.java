/*
 * Declares the typed view fields and the activity and view-model variables for the voice-cloning
 * screen, and leaves both setters to a subclass. The static inflate and bind factories create a
 * new view tree, or adopt an existing one, through ViewDataBinding and cast the result to this
 * type. The overloads without a component argument pass DataBindingUtil's default component.
 */
package com.robot.aiya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.robot.aiya.R;
import com.robot.aiya.ui.cloning.add.AddVoiceCloningActivity;
import com.robot.aiya.ui.cloning.add.AddVoiceCloningViewModel;
import com.robot.aiya.view.VoiceRecordView;

/**
 * Each view field is final and non-null, and is assigned once in the constructor from views the
 * subclass has located.
 */
public abstract class ActivityAddVoiceCloningBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout basicInfoFormLayout;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvMinRecordTime;

  @NonNull
  public final TextView tvRecordText;

  @NonNull
  public final LinearLayout voiceInAgreement;

  @NonNull
  public final LinearLayout voiceInBtnView;

  @NonNull
  public final AppCompatButton voiceInConfirm;

  @NonNull
  public final AppCompatButton voiceInReRecord;

  @NonNull
  public final TextView voiceInTitle;

  @NonNull
  public final LinearLayout voiceInView;

  @NonNull
  public final VoiceRecordView voiceRecordView;

  @Bindable
  protected AddVoiceCloningViewModel mViewModel;

  @Bindable
  protected AddVoiceCloningActivity mActivity;

  protected ActivityAddVoiceCloningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout basicInfoFormLayout, CheckBox cbAgreement, TextView tvAgreement,
      TextView tvMinRecordTime, TextView tvRecordText, LinearLayout voiceInAgreement,
      LinearLayout voiceInBtnView, AppCompatButton voiceInConfirm, AppCompatButton voiceInReRecord,
      TextView voiceInTitle, LinearLayout voiceInView, VoiceRecordView voiceRecordView) {
    // _localFieldCount sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.basicInfoFormLayout = basicInfoFormLayout;
    this.cbAgreement = cbAgreement;
    this.tvAgreement = tvAgreement;
    this.tvMinRecordTime = tvMinRecordTime;
    this.tvRecordText = tvRecordText;
    this.voiceInAgreement = voiceInAgreement;
    this.voiceInBtnView = voiceInBtnView;
    this.voiceInConfirm = voiceInConfirm;
    this.voiceInReRecord = voiceInReRecord;
    this.voiceInTitle = voiceInTitle;
    this.voiceInView = voiceInView;
    this.voiceRecordView = voiceRecordView;
  }

  /**
   * Abstract, so each implementation decides how a new view model is stored and rebound.
   */
  public abstract void setViewModel(@Nullable AddVoiceCloningViewModel viewModel);

  @Nullable
  public AddVoiceCloningViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setActivity(@Nullable AddVoiceCloningActivity activity);

  @Nullable
  public AddVoiceCloningActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityAddVoiceCloningBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a new, unattached tree with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddVoiceCloningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller must add the returned root view itself.
    return ViewDataBinding.<ActivityAddVoiceCloningBinding>inflateInternal(inflater, R.layout.activity_add_voice_cloning, null, false, component);
  }

  @NonNull
  public static ActivityAddVoiceCloningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent supplies layout parameters, and the tree is attached to it only when attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddVoiceCloningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload that passes the given component to inflateInternal together with this
    // screen's layout.
    return ViewDataBinding.<ActivityAddVoiceCloningBinding>inflateInternal(inflater, R.layout.activity_add_voice_cloning, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddVoiceCloningBinding bind(@NonNull View view) {
    // Adopts an already inflated view instead of creating one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddVoiceCloningBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up this screen's layout for the view, and the result is cast to this
    // type.
    return (ActivityAddVoiceCloningBinding)bind(component, view, R.layout.activity_add_voice_cloning);
  }
}
