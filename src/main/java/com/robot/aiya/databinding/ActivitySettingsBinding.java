/*
 * Declares references to every view of the settings screen: the clickable rows, the two switches,
 * the lock icons and the text labels. It also holds bindable SettingsViewModel and
 * SettingsActivity variables. Static inflate and bind methods pass the fixed settings layout
 * resource to the data binding base class. That class builds the concrete binding and supplies the
 * view references to the constructor, and setting the two variables is left to the subclass.
 */
package com.robot.aiya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.robot.aiya.R;
import com.robot.aiya.ui.settings.SettingsActivity;
import com.robot.aiya.ui.settings.SettingsViewModel;

public abstract class ActivitySettingsBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout faceMemory;

    @NonNull
    public final RelativeLayout familyMemory;

    @NonNull
    public final ImageView ivCloneLock;

    @NonNull
    public final ImageView ivFaceLock;

    @NonNull
    public final ImageView ivFamilyLock;

    @NonNull
    public final ImageView ivVoiceLock;

    @NonNull
    public final LinearLayout layoutCallName;

    @NonNull
    public final LinearLayout layoutNickName;

    @NonNull
    public final RelativeLayout oneKeyNetworkConfiguration;

    /**
     * Both switches are plain view references. This class attaches no listener to them and reads
     * no checked state from them.
     */
    @NonNull
    public final SwitchCompat switchInterrupt;

    @NonNull
    public final SwitchCompat switchSmartInterrupt;

    @NonNull
    public final TextView tvCallName;

    @NonNull
    public final TextView tvFaceMemory;

    @NonNull
    public final TextView tvFamilyMemory;

    @NonNull
    public final TextView tvNickName;

    @NonNull
    public final TextView tvVoiceClone;

    @NonNull
    public final TextView tvVoiceList;

    @NonNull
    public final RelativeLayout voiceBroadcast;

    @NonNull
    public final RelativeLayout voiceClone;

    @NonNull
    public final RelativeLayout voiceList;

    /**
     * Protected so the subclass setters can assign them. The getters below return them as stored,
     * and both are null until set.
     */
    @Bindable
    protected SettingsViewModel mViewModel;

    @Bindable
    protected SettingsActivity mActivity;

    protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout faceMemory, RelativeLayout familyMemory, ImageView ivCloneLock,
        ImageView ivFaceLock, ImageView ivFamilyLock, ImageView ivVoiceLock,
        LinearLayout layoutCallName, LinearLayout layoutNickName,
        RelativeLayout oneKeyNetworkConfiguration, SwitchCompat switchInterrupt,
        SwitchCompat switchSmartInterrupt, TextView tvCallName, TextView tvFaceMemory,
        TextView tvFamilyMemory, TextView tvNickName, TextView tvVoiceClone, TextView tvVoiceList,
        RelativeLayout voiceBroadcast, RelativeLayout voiceClone, RelativeLayout voiceList) {
        // The twenty views arrive in alphabetical order of their names, matching the field order.
        // Swapping two arguments of the same type would still compile but point a field at the
        // wrong view.
        super(_bindingComponent, _root, _localFieldCount);
        this.faceMemory = faceMemory;
        this.familyMemory = familyMemory;
        this.ivCloneLock = ivCloneLock;
        this.ivFaceLock = ivFaceLock;
        this.ivFamilyLock = ivFamilyLock;
        this.ivVoiceLock = ivVoiceLock;
        this.layoutCallName = layoutCallName;
        this.layoutNickName = layoutNickName;
        this.oneKeyNetworkConfiguration = oneKeyNetworkConfiguration;
        this.switchInterrupt = switchInterrupt;
        this.switchSmartInterrupt = switchSmartInterrupt;
        this.tvCallName = tvCallName;
        this.tvFaceMemory = tvFaceMemory;
        this.tvFamilyMemory = tvFamilyMemory;
        this.tvNickName = tvNickName;
        this.tvVoiceClone = tvVoiceClone;
        this.tvVoiceList = tvVoiceList;
        this.voiceBroadcast = voiceBroadcast;
        this.voiceClone = voiceClone;
        this.voiceList = voiceList;
    }

    public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

    @Nullable
    public SettingsViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setActivity(@Nullable SettingsActivity activity);

    @Nullable
    public SettingsActivity getActivity() {
        return mActivity;
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. With attachToRoot false, root only provides layout
        // parameters and the caller adds the view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller must attach the returned root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, null, false, component);
    }

    public static ActivitySettingsBinding bind(@NonNull View view) {
        // Binds a view already inflated from activity_settings, using the default binding
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySettingsBinding)bind(component, view, R.layout.activity_settings);
    }
}
