/*
 * Abstract data-binding type for fragment_home that exposes twenty-one views and one viewModel
 * variable. The concrete subclass passes the views to the protected constructor, which only stores
 * them. setViewModel is left to the subclass, while getViewModel reads the shared mViewModel
 * field. The inflate and bind overloads build or look up the subclass through the data binding
 * library, using the default component unless one is given.
 */
package com.robot.aiya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.robot.aiya.R;
import com.robot.aiya.ui.home.HomeViewModel;
import com.robot.aiya.view.BatteryView;

/**
 * Holds the viewModel variable of fragment_home and the views HomeFragment fills and
 * listens on: robot name, status and battery, the growth card, the head images, the
 * personality and diary cards and the chat entry.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addEquipment;

  /**
   * This is the only view here with an app-defined type. The subclass's cast of its slot needs the
   * layout to use BatteryView at this id.
   */
  @NonNull
  public final BatteryView batteryView;

  @NonNull
  public final RelativeLayout homeDiaryLayout;

  @NonNull
  public final TextView homeDiaryNewTag;

  @NonNull
  public final LinearLayout homeGrowthLayout;

  @NonNull
  public final TextView homeGrowthStage;

  @NonNull
  public final TextView homeGrowthValue;

  @NonNull
  public final ImageView homeHeadImg;

  @NonNull
  public final ImageView homeHeadImg2;

  @NonNull
  public final TextView homeHeadImgText;

  @NonNull
  public final ImageView homeLogo;

  @NonNull
  public final RelativeLayout homePersonalityLayout;

  @NonNull
  public final ProgressBar homeProgressBar;

  @NonNull
  public final LinearLayout powerContainer;

  @NonNull
  public final TextView powerPercent;

  @NonNull
  public final RelativeLayout robotHomeChat;

  @NonNull
  public final ImageView robotHomeChatImg;

  @NonNull
  public final ImageView robotHomeSettings;

  @NonNull
  public final TextView robotName;

  @NonNull
  public final LinearLayout robotStatus;

  @NonNull
  public final ImageView robotStatusIcon;

  @Bindable
  protected HomeViewModel mViewModel;

  /**
   * Views are stored as given, with no null checks. _localFieldCount is how many observable fields
   * the subclass watches, and the subclass passes 0.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addEquipment, BatteryView batteryView, RelativeLayout homeDiaryLayout,
      TextView homeDiaryNewTag, LinearLayout homeGrowthLayout, TextView homeGrowthStage,
      TextView homeGrowthValue, ImageView homeHeadImg, ImageView homeHeadImg2,
      TextView homeHeadImgText, ImageView homeLogo, RelativeLayout homePersonalityLayout,
      ProgressBar homeProgressBar, LinearLayout powerContainer, TextView powerPercent,
      RelativeLayout robotHomeChat, ImageView robotHomeChatImg, ImageView robotHomeSettings,
      TextView robotName, LinearLayout robotStatus, ImageView robotStatusIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addEquipment = addEquipment;
    this.batteryView = batteryView;
    this.homeDiaryLayout = homeDiaryLayout;
    this.homeDiaryNewTag = homeDiaryNewTag;
    this.homeGrowthLayout = homeGrowthLayout;
    this.homeGrowthStage = homeGrowthStage;
    this.homeGrowthValue = homeGrowthValue;
    this.homeHeadImg = homeHeadImg;
    this.homeHeadImg2 = homeHeadImg2;
    this.homeHeadImgText = homeHeadImgText;
    this.homeLogo = homeLogo;
    this.homePersonalityLayout = homePersonalityLayout;
    this.homeProgressBar = homeProgressBar;
    this.powerContainer = powerContainer;
    this.powerPercent = powerPercent;
    this.robotHomeChat = robotHomeChat;
    this.robotHomeChatImg = robotHomeChatImg;
    this.robotHomeSettings = robotHomeSettings;
    this.robotName = robotName;
    this.robotStatus = robotStatus;
    this.robotStatusIcon = robotStatusIcon;
  }

  /**
   * The subclass stores the model, marks the binding dirty and requests a rebind.
   */
  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    // Returns null until setViewModel, or setVariable with the matching id, stores a model.
    return mViewModel;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot reach the layout inflater unchanged, and the component, typed Object
    // here, is passed on as is.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's XML layout params are not applied and nothing is attached.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  /**
   * The view must be the root of fragment_home, or the returned binding is not of this type.
   */
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class the library builds for the view.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
