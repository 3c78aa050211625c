/*
 * Declares the view references and the two bindable variables, a model and an activity, for the
 * activity_add_voice_print layout, and leaves the setters to a subclass. The static inflate
 * overloads and bind produce an instance for that layout, using the default binding component when
 * none is given. The view references are final and are set only in the constructor, so they are
 * fixed for the life of the binding.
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
import com.robot.aiya.ui.voiceprint.add.AddVoicePrintActivity;
import com.robot.aiya.ui.voiceprint.add.AddVoicePrintViewModel;
import com.robot.aiya.view.VoiceRecordView;

public abstract class ActivityAddVoicePrintBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout basicInfoFormLayout;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final TextView etBirthday;

  @NonNull
  public final LinearLayout poemContainer;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final LinearLayout voiceInAgreement;

  @NonNull
  public final LinearLayout voiceInBtnView;

  @NonNull
  public final AppCompatButton voiceInReRecord;

  @NonNull
  public final TextView voiceInSkip;

  @NonNull
  public final TextView voiceInTitle;

  @NonNull
  public final LinearLayout voiceInView;

  @NonNull
  public final VoiceRecordView voiceRecordView;

  /**
   * Protected so a subclass setter can store the model; the getter returns null until one is set.
   */
  @Bindable
  protected AddVoicePrintViewModel mViewModel;

  @Bindable
  protected AddVoicePrintActivity mActivity;

  /**
   * _localFieldCount is the number of observed values the subclass tracks. Each view argument is
   * stored in the field of the same name.
   */
  protected ActivityAddVoicePrintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout basicInfoFormLayout, CheckBox cbAgreement, TextView etBirthday,
      LinearLayout poemContainer, TextView tvAgreement, LinearLayout voiceInAgreement,
      LinearLayout voiceInBtnView, AppCompatButton voiceInReRecord, TextView voiceInSkip,
      TextView voiceInTitle, LinearLayout voiceInView, VoiceRecordView voiceRecordView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.basicInfoFormLayout = basicInfoFormLayout;
    this.cbAgreement = cbAgreement;
    this.etBirthday = etBirthday;
    this.poemContainer = poemContainer;
    this.tvAgreement = tvAgreement;
    this.voiceInAgreement = voiceInAgreement;
    this.voiceInBtnView = voiceInBtnView;
    this.voiceInReRecord = voiceInReRecord;
    this.voiceInSkip = voiceInSkip;
    this.voiceInTitle = voiceInTitle;
    this.voiceInView = voiceInView;
    this.voiceRecordView = voiceRecordView;
  }

  public abstract void setViewModel(@Nullable AddVoicePrintViewModel viewModel);

  @Nullable
  public AddVoicePrintViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setActivity(@Nullable AddVoicePrintActivity activity);

  @Nullable
  public AddVoicePrintActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityAddVoicePrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which may be null, to the overload that inflates the
    // layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddVoicePrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_add_voice_print under root; attachToRoot decides whether the new view is
    // added to it.
    return ViewDataBinding.<ActivityAddVoicePrintBinding>inflateInternal(inflater, R.layout.activity_add_voice_print, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddVoicePrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddVoicePrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must place the returned root view
    // itself.
    return ViewDataBinding.<ActivityAddVoicePrintBinding>inflateInternal(inflater, R.layout.activity_add_voice_print, null, false, component);
  }

  public static ActivityAddVoicePrintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddVoicePrintBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding produced for the given view and this layout id to this type.
    return (ActivityAddVoicePrintBinding)bind(component, view, R.layout.activity_add_voice_print);
  }
}
