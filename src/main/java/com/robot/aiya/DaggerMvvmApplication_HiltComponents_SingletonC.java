/*
 * Builds and connects the application's object graph as a tree of nested components. A single
 * SingletonCImpl sits at the root and leads down through activity-retained, activity, fragment and
 * view levels, with separate view-model and service branches. Each level is made by a small
 * builder that rejects missing input and passes its ancestors along, so child components can
 * always reach the singleton's providers. SingletonCImpl holds cached providers for Gson,
 * AppDataStore, the network stack and each screen repository. ActivityCImpl and FragmentCImpl put
 * the shared AppDataStore into certain screens and hand out a view-model factory. That factory
 * checks a class name against a 39-entry key set, builds a ViewModelCImpl, and looks the name up
 * in its provider map to construct the ViewModel.
 */
package com.robot.aiya;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.robot.aiya.data.AppDataStore;
import com.robot.aiya.di.NetworkModule;
import com.robot.aiya.di.NetworkModule_ProvideApiServiceFactory;
import com.robot.aiya.di.NetworkModule_ProvideNetworkRepositoryFactory;
import com.robot.aiya.di.NetworkModule_ProvideNetworkRequestFactory;
import com.robot.aiya.network.ApiService;
import com.robot.aiya.network.NetworkRequest;
import com.robot.aiya.network.repository.NetworkRepository;
import com.robot.aiya.ui.broadcast.VoiceBroadcastActivity;
import com.robot.aiya.ui.broadcast.VoiceBroadcastViewModel;
import com.robot.aiya.ui.broadcast.VoiceBroadcastViewModel_HiltModules_KeyModule_ProvideFactory;
import com.robot.aiya.ui.calendar.CalendarActivity;
import com.robot.aiya.ui.calendar.CalendarRepository;
import com.robot.aiya.ui.calendar.CalendarViewModel;
import com.robot.aiya.ui.calendar.CalendarViewModel_HiltModules_KeyModule_ProvideFactory;
import com.robot.aiya.ui.change.ChangePasswordActivity;
import com.robot.aiya.ui.change.ChangePasswordRepository;
import com.robot.aiya.ui.change.ChangePasswordViewModel;
import com.robot.aiya.ui.change.ChangePasswordViewModel_HiltModules_KeyModule_ProvideFactory;
import com.robot.aiya.ui.chat.ChatActivity;
import com.robot.aiya.ui.chat.ChatRepository;
import com.robot.aiya.ui.chat.ChatViewModel;
import com.robot.aiya.ui.chat.ChatViewModel_HiltModules_KeyModule_ProvideFactory;
import com.robot.aiya.ui.chat.ChatWebSocketManager;
import com.robot.aiya.ui.cloning.VoiceCloningListActivity;
import com.robot.aiya.ui.cloning.VoiceCloningListActivity_MembersInjector;
import com.robot.aiya.ui.cloning.VoiceCloningListViewModel;
import com.robot.aiya.ui.cloning.VoiceCloningListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.robot.aiya.ui.cloning.VoiceCloningRepository;
import com.robot.aiya.ui.cloning.add.AddVoiceCloningActivity;
import com.robot.aiya.ui.cloning.add.AddVoiceCloningRepository;
import com.robot.aiya.ui.cloning.add.AddVoiceCloningViewModel;
import com.robot.aiya.ui.cloning.add.AddVoiceCloningViewModel_HiltModules_KeyModule_ProvideFactory;
import com.robot.aiya.ui.diary.DiaryDetailActivity;
import com.robot.aiya.ui.digitalcycle.DigitalCycleListActivity;
import com.robot.aiya.ui.digitalcycle.DigitalCycleListActivity_MembersInjector;
import com.robot.aiya.ui.digitalcycle.DigitalCycleListViewModel;
import com.robot.aiya.ui.digitalcycle.DigitalCycleListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.robot.aiya.ui.digitalcycle.DigitalCycleRepository;
import com.robot.aiya.ui.emotion.EmotionFragment;
import com.robot.aiya.ui.emotion.EmotionFragment_MembersInjector;
import com.robot.aiya.ui.emotion.EmotionViewModel;
import com.robot.aiya.ui.emotion.EmotionViewModel_HiltModules_KeyModule_ProvideFactory;
import com.robot.aiya.ui.face.FaceListActivity;
import com.robot.aiya.ui.face.FaceListActivity_MembersInjector;
import com.robot.aiya.ui.face.FaceListRepository;
import com.robot.aiya.ui.face.FaceListViewModel;
import com.robot.aiya.ui.face.FaceListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.robot.aiya.ui.face.add.AddFaceActivity;
import com.robot.aiya.ui.face.add.AddFaceRepository;
import com.robot.aiya.ui.face.add.AddFaceViewModel;
import com.robot.aiya.ui.face.add.AddFaceViewModel_HiltModules_KeyModule_ProvideFactory;
import com.robot.aiya.ui.family.FamilyMemoryListActivity;
import com.robot.aiya.ui.family.FamilyMemoryListRepository;
import com.robot.aiya.ui.family.FamilyMemoryListViewModel;
import com.robot.aiya.ui.family.FamilyMemoryListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.robot.aiya.ui.family.add.AddFamilyMemoryActivity;
import com.robot.aiya.ui.family.add.AddFamilyMemoryRepository;
import com.robot.aiya.ui.family.add.AddFamilyMemoryViewModel;
import com.robot.aiya.ui.family.add.AddFamilyMemoryViewModel_HiltModules_KeyModule_ProvideFactory;
import com.robot.aiya.ui.growth.GrowthFragment;
import com.robot.aiya.ui.growth.GrowthFragment_MembersInjector;
import com.robot.aiya.ui.growth.GrowthRepository;
import com.robot.aiya.ui.growth.GrowthViewModel;
import com.robot.aiya.ui.growth.GrowthViewModel_HiltModules_KeyModule_ProvideFactory;
import com.robot.aiya.ui.growthstage.GrowthStageRepository;
import com.robot.aiya.ui.growthstage.GrowthStageSelectActivity;
import com.robot.aiya.ui.growthstage.GrowthStageSelectActivity_MembersInjector;
import com.robot.aiya.ui.growthstage.GrowthStageSelectViewModel;
import com.robot.aiya.ui.growthstage.GrowthStageSelectViewModel_HiltModules_KeyModule_ProvideFactory;
import com.robot.aiya.ui.guide.GuideActivity;
import com.robot.aiya.ui.guide.GuideRepository;
import com.robot.aiya.ui.guide.GuideViewModel;
import com.robot.aiya.ui.guide.GuideViewModel_HiltModules_KeyModule_ProvideFactory;
import com.robot.aiya.ui.guide.fragment.GuideSecondFragment;
import com.robot.aiya.ui.guide.fragment.GuideSecondFragment_MembersInjector;
import com.robot.aiya.ui.hardware.HardwareInfoActivity;
import com.robot.aiya.ui.hardware.HardwareInfoActivity_MembersInjector;
import com.robot.aiya.ui.hardware.HardwareInfoRepository;
import com.robot.aiya.ui.hardware.HardwareInfoViewModel;
import com.robot.aiya.ui.hardware.HardwareInfoViewModel_HiltModules_KeyModule_ProvideFactory;
import com.robot.aiya.ui.home.HomeFragment;
import com.robot.aiya.ui.home.HomeFragment_MembersInjector;
import com.robot.aiya.ui.home.HomeRepository;
import com.robot.aiya.ui.home.HomeViewModel;
import com.robot.aiya.ui.home.HomeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.robot.aiya.ui.integral.IntegralActivity;
import com.robot.aiya.ui.integral.IntegralRepository;
import com.robot.aiya.ui.integral.IntegralViewModel;
import com.robot.aiya.ui.integral.IntegralViewModel_HiltModules_KeyModule_ProvideFactory;
import com.robot.aiya.ui.login.LoginActivity;
import com.robot.aiya.ui.login.LoginRepository;
import com.robot.aiya.ui.login.LoginViewModel;
import com.robot.aiya.ui.login.LoginViewModel_HiltModules_KeyModule_ProvideFactory;
import com.robot.aiya.ui.main.MainActivity;
import com.robot.aiya.ui.main.MainActivity_MembersInjector;
import com.robot.aiya.ui.main.MainRepository;
import com.robot.aiya.ui.main.MainViewModel;
import com.robot.aiya.ui.main.MainViewModel_HiltModules_KeyModule_ProvideFactory;
import com.robot.aiya.ui.mine.MineFragment;
import com.robot.aiya.ui.mine.MineFragment_MembersInjector;
import com.robot.aiya.ui.mine.MineViewModel;
import com.robot.aiya.ui.mine.MineViewModel_HiltModules_KeyModule_ProvideFactory;
import com.robot.aiya.ui.monologue.MonologueDetailActivity;
import com.robot.aiya.ui.navigation.NavigationContainerActivity;
import com.robot.aiya.ui.navigation.NavigationContainerActivity_MembersInjector;
import com.robot.aiya.ui.navigation.fragment.ProfileFragment;
import com.robot.aiya.ui.password.PasswordLoginActivity;
import com.robot.aiya.ui.password.PasswordLoginRepository;
import com.robot.aiya.ui.password.PasswordLoginViewModel;
import com.robot.aiya.ui.password.PasswordLoginViewModel_HiltModules_KeyModule_ProvideFactory;
import com.robot.aiya.ui.personality.PersonalityActivity;
import com.robot.aiya.ui.personality.PersonalityActivity_MembersInjector;
import com.robot.aiya.ui.personality.PersonalityRepository;
import com.robot.aiya.ui.personality.PersonalityViewModel;
import com.robot.aiya.ui.personality.PersonalityViewModel_HiltModules_KeyModule_ProvideFactory;
import com.robot.aiya.ui.photo.PhotoListActivity;
import com.robot.aiya.ui.photo.PhotoListRepository;
import com.robot.aiya.ui.photo.PhotoListViewModel;
import com.robot.aiya.ui.photo.PhotoListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.robot.aiya.ui.points.PointsActivity;
import com.robot.aiya.ui.points.PointsRepository;
import com.robot.aiya.ui.points.PointsViewModel;
import com.robot.aiya.ui.points.PointsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.robot.aiya.ui.qrcode.QrCodeRepository;
import com.robot.aiya.ui.qrcode.QrCodeScanActivity;
import com.robot.aiya.ui.qrcode.QrCodeScanViewModel;
import com.robot.aiya.ui.qrcode.QrCodeScanViewModel_HiltModules_KeyModule_ProvideFactory;
import com.robot.aiya.ui.robot.RobotListActivity;
import com.robot.aiya.ui.robot.RobotListActivity_MembersInjector;
import com.robot.aiya.ui.robot.RobotListRepository;
import com.robot.aiya.ui.robot.RobotListViewModel;
import com.robot.aiya.ui.robot.RobotListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.robot.aiya.ui.settings.SettingsActivity;
import com.robot.aiya.ui.settings.SettingsActivity_MembersInjector;
import com.robot.aiya.ui.settings.SettingsRepository;
import com.robot.aiya.ui.settings.SettingsViewModel;
import com.robot.aiya.ui.settings.SettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.robot.aiya.ui.settings.edit.EditNameActivity;
import com.robot.aiya.ui.sound.SoundActivity;
import com.robot.aiya.ui.sound.SoundActivity_MembersInjector;
import com.robot.aiya.ui.sound.SoundRepository;
import com.robot.aiya.ui.sound.SoundViewModel;
import com.robot.aiya.ui.sound.SoundViewModel_HiltModules_KeyModule_ProvideFactory;
import com.robot.aiya.ui.sound.simplify.SimpleSoundActivity;
import com.robot.aiya.ui.sound.simplify.SimpleSoundViewModel;
import com.robot.aiya.ui.sound.simplify.SimpleSoundViewModel_HiltModules_KeyModule_ProvideFactory;
import com.robot.aiya.ui.sound.simplify.SimplifySoundRepository;
import com.robot.aiya.ui.splash.SplashActivity;
import com.robot.aiya.ui.splash.SplashViewModel;
import com.robot.aiya.ui.splash.SplashViewModel_HiltModules_KeyModule_ProvideFactory;
import com.robot.aiya.ui.system.SystemActivity;
import com.robot.aiya.ui.system.SystemRepository;
import com.robot.aiya.ui.system.SystemViewModel;
import com.robot.aiya.ui.system.SystemViewModel_HiltModules_KeyModule_ProvideFactory;
import com.robot.aiya.ui.update.UpdateActivity;
import com.robot.aiya.ui.update.UpdateRepository;
import com.robot.aiya.ui.update.UpdateViewModel;
import com.robot.aiya.ui.update.UpdateViewModel_HiltModules_KeyModule_ProvideFactory;
import com.robot.aiya.ui.userinfo.UserInfoActivity;
import com.robot.aiya.ui.userinfo.UserInfoRepository;
import com.robot.aiya.ui.userinfo.UserInfoViewModel;
import com.robot.aiya.ui.userinfo.UserInfoViewModel_HiltModules_KeyModule_ProvideFactory;
import com.robot.aiya.ui.voice.VoiceRepository;
import com.robot.aiya.ui.voice.VoiceSelectActivity;
import com.robot.aiya.ui.voice.VoiceSelectViewModel;
import com.robot.aiya.ui.voice.VoiceSelectViewModel_HiltModules_KeyModule_ProvideFactory;
import com.robot.aiya.ui.voiceprint.VoicePrintListActivity;
import com.robot.aiya.ui.voiceprint.VoicePrintListActivity_MembersInjector;
import com.robot.aiya.ui.voiceprint.VoicePrintListViewModel;
import com.robot.aiya.ui.voiceprint.VoicePrintListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.robot.aiya.ui.voiceprint.VoicePrintRepository;
import com.robot.aiya.ui.voiceprint.add.AddVoicePrintActivity;
import com.robot.aiya.ui.voiceprint.add.AddVoicePrintRepository;
import com.robot.aiya.ui.voiceprint.add.AddVoicePrintViewModel;
import com.robot.aiya.ui.voiceprint.add.AddVoicePrintViewModel_HiltModules_KeyModule_ProvideFactory;
import com.robot.aiya.ui.webview.WebViewActivity;
import com.robot.aiya.ui.webview.WebViewModel;
import com.robot.aiya.ui.webview.WebViewModel_HiltModules_KeyModule_ProvideFactory;
import com.robot.aiya.ui.worries.WorriesActivity;
import com.robot.aiya.ui.worries.WorriesRepository;
import com.robot.aiya.ui.worries.WorriesViewModel;
import com.robot.aiya.ui.worries.WorriesViewModel_HiltModules_KeyModule_ProvideFactory;
import com.robot.aiya.utils.AppModule;
import com.robot.aiya.utils.AppModule_ProvideGsonFactory;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Silences warnings for the raw Provider casts in getHiltViewModelMap and the unchecked (T) casts
 * in every SwitchingProvider.get(). Those casts are how one provider class can return many
 * unrelated types.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerMvvmApplication_HiltComponents_SingletonC {
  // No instances: the class only groups the component types, and builder() is its sole entry
  // point.
  private DaggerMvvmApplication_HiltComponents_SingletonC() {
  }

  // Returns a fresh Builder on every call. Building twice therefore yields two independent graphs,
  // each with its own cached Gson, AppDataStore and network objects.
  public static Builder builder() {
    return new Builder();
  }

  // Collects modules for the root component. Only ApplicationContextModule is stored and required.
  // The other setters accept a module only to reject null, because Gson, ApiService,
  // NetworkRepository and NetworkRequest come from static factory methods called inside
  // SingletonCImpl.SwitchingProvider, which need no module instance.
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Throws NullPointerException on null and otherwise returns this builder unchanged. Gson is
     * obtained through AppModule_ProvideGsonFactory.provideGson(), a static call, so no AppModule
     * instance is kept.
     */
    @Deprecated
    public Builder appModule(AppModule appModule) {
      Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * The one input build() insists on. It later supplies the application Context to ChatViewModel
     * through ApplicationContextModule_ProvideContextFactory. Null is rejected here, at once,
     * rather than at build().
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Same null-only check as appModule; the argument is not stored and changes nothing in the
     * graph.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    /**
     * Null-checked and then dropped: every NetworkModule binding in this graph is reached through
     * static factory methods, so no instance is needed.
     */
    @Deprecated
    public Builder networkModule(NetworkModule networkModule) {
      Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * Fails with an exception naming ApplicationContextModule if applicationContextModule() was
     * never called. Otherwise it constructs SingletonCImpl, whose constructor assigns every
     * provider before returning, so the component is usable at once.
     */
    public MvvmApplication_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  // Makes activity-retained components on demand. It needs only the root, and each build() returns
  // a new ActivityRetainedCImpl with its own cached ActivityRetainedLifecycle.
  private static final class ActivityRetainedCBuilder implements MvvmApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public MvvmApplication_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  // Obtained from ActivityRetainedCImpl.activityComponentBuilder(). It carries both ancestors so
  // the activity component can read singleton providers and make view-model builders tied to the
  // retained component.
  private static final class ActivityCBuilder implements MvvmApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Must be called before build(). A null activity throws at once instead of surfacing later as
     * a missing requirement.
     */
    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    /**
     * Rejects a builder whose activity() was never called. The activity is passed on, but
     * ActivityCImpl's constructor does not keep it, since no binding in this graph is built from
     * it.
     */
    @Override
    public MvvmApplication_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // Carries three ancestors so a FragmentCImpl can read singleton providers and delegate its
  // view-model factory to the activity component.
  private static final class FragmentCBuilder implements MvvmApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * Required: null throws here, and a builder whose fragment() was never called is rejected in
     * build().
     */
    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    /**
     * Each build() makes a new FragmentCImpl; the fragment argument is not kept by its
     * constructor.
     */
    @Override
    public MvvmApplication_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Obtained from FragmentCImpl.viewWithFragmentComponentBuilder(). It passes the fragment
  // component plus the three levels above it.
  private static final class ViewWithFragmentCBuilder implements MvvmApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    /**
     * Required before build(); null throws immediately.
     */
    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Rejects a builder without a view. The resulting ViewWithFragmentCImpl offers no bindings of
     * its own.
     */
    @Override
    public MvvmApplication_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Same shape as ViewWithFragmentCBuilder but parented by the activity, with no fragment level
  // between.
  private static final class ViewCBuilder implements MvvmApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * Required before build(); null throws immediately.
     */
    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MvvmApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Holds the singleton and activity-retained components but no activity. A ViewModelCImpl, and
  // every object its providers build, therefore has no path to an Activity through this graph.
  // Both setters must be called before build().
  private static final class ViewModelCBuilder implements MvvmApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * The handle stored here reaches ViewModelCImpl.savedStateHandle, and only WebViewModel (case
     * 37) reads it.
     */
    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    /**
     * Required by build(); a null lifecycle throws at once.
     */
    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    /**
     * Rejects a builder missing either the handle or the lifecycle. Every call makes a new
     * ViewModelCImpl with its own set of 39 fresh providers.
     */
    @Override
    public MvvmApplication_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // Parented directly by the root and skipping the activity levels, since a service has no
  // activity.
  private static final class ServiceCBuilder implements MvvmApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    /**
     * Requires service() first; the resulting ServiceCImpl keeps only the root reference.
     */
    @Override
    public MvvmApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  // Leaf component under a fragment. It keeps its four ancestors but declares no bindings or
  // injection methods, and its constructor does not store the view.
  private static final class ViewWithFragmentCImpl extends MvvmApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Self reference kept in the same pattern as the other components, which hand such a field to
     * their providers and child builders.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  // Fragment-level component. It sets AppDataStore on five fragment types, routes view-model
  // creation to the owning activity component, and can start a child view component.
  private static final class FragmentCImpl extends MvvmApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Passed to ViewWithFragmentCBuilder as the child's fragment parent.
     */
    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Delegates to the activity component. A fragment therefore resolves view models against the
     * same 39 keys and the same activity-retained parent as its host activity.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Each call yields a new builder bound to this fragment component and its ancestors.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Public entry point. The private helper with suffix 2 does the work and returns the instance,
     * which this caller drops.
     */
    @Override
    public void injectEmotionFragment(EmotionFragment emotionFragment) {
      injectEmotionFragment2(emotionFragment);
    }

    @Override
    public void injectGrowthFragment(GrowthFragment growthFragment) {
      injectGrowthFragment2(growthFragment);
    }

    @Override
    public void injectHomeFragment(HomeFragment homeFragment) {
      injectHomeFragment2(homeFragment);
    }

    @Override
    public void injectMineFragment(MineFragment mineFragment) {
      injectMineFragment2(mineFragment);
    }

    /**
     * Empty body: this component sets no fields on ProfileFragment.
     */
    @Override
    public void injectProfileFragment(ProfileFragment profileFragment) {
    }

    @Override
    public void injectGuideSecondFragment(GuideSecondFragment guideSecondFragment) {
      injectGuideSecondFragment2(guideSecondFragment);
    }

    /**
     * Reads the root's cached AppDataStore provider, so the value is the very instance every other
     * screen receives. If this is the first request anywhere, it builds Gson and then
     * AppDataStore.
     */
    private GuideSecondFragment injectGuideSecondFragment2(GuideSecondFragment instance) {
      GuideSecondFragment_MembersInjector.injectAppDataStore(instance, singletonCImpl.appDataStoreProvider.get());
      return instance;
    }

    private EmotionFragment injectEmotionFragment2(EmotionFragment instance) {
      // EmotionFragment's store is set through its injectDataStore member injector, yet it is
      // still the single shared AppDataStore.
      EmotionFragment_MembersInjector.injectDataStore(instance, singletonCImpl.appDataStoreProvider.get());
      return instance;
    }

    private GrowthFragment injectGrowthFragment2(GrowthFragment instance) {
      // Same shared store as the other fragments; later calls only return the cached object.
      GrowthFragment_MembersInjector.injectAppDataStore(instance, singletonCImpl.appDataStoreProvider.get());
      return instance;
    }

    private HomeFragment injectHomeFragment2(HomeFragment instance) {
      // HomeFragment gets the same store that HomeViewModel (case 15) receives, so both see one
      // state.
      HomeFragment_MembersInjector.injectAppDataStore(instance, singletonCImpl.appDataStoreProvider.get());
      return instance;
    }

    private MineFragment injectMineFragment2(MineFragment instance) {
      // MineFragment and MineViewModel (case 19) likewise share one AppDataStore instance.
      MineFragment_MembersInjector.injectDataStore(instance, singletonCImpl.appDataStoreProvider.get());
      return instance;
    }
  }

  // Leaf component under an activity, like ViewWithFragmentCImpl. It only keeps ancestors, and its
  // constructor does not store the view.
  private static final class ViewCImpl extends MvvmApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  // Activity-level component. It sets AppDataStore on twelve activity types, builds the view-model
  // factory, and starts fragment and view child components. Its constructor does not keep the
  // activity, so no object here depends on it.
  private static final class ActivityCImpl extends MvvmApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Passed to FragmentCBuilder and ViewCBuilder as their activity parent.
     */
    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Returns a new factory on each call, pairing the key set with a fresh ViewModelCBuilder.
      // That builder is tied to the activity-retained component rather than to this activity
      // component, so view models never receive this component.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Names the 39 view-model classes this graph can build, each key coming from its class's
     * KeyModule provide(). The size hint 39 equals the number of add calls. These keys and the
     * names in ViewModelCImpl.getHiltViewModelMap list the same 39 classes. A new view model needs
     * a key here, a map entry, a provider field, an initialize line and a switch case.
     */
    @Override
    public Set<String> getViewModelKeys() {
      return SetBuilder.<String>newSetBuilder(39).add(AddFaceViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(AddFamilyMemoryViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(AddVoiceCloningViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(AddVoicePrintViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(CalendarViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ChangePasswordViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ChatViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(DigitalCycleListViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(EmotionViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(FaceListViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(FamilyMemoryListViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(GrowthStageSelectViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(GrowthViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(GuideViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(HardwareInfoViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(HomeViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(IntegralViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(LoginViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MainViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MineViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PasswordLoginViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PersonalityViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PhotoListViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PointsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(QrCodeScanViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(RobotListViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SimpleSoundViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SoundViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SplashViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SystemViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(UpdateViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(UserInfoViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(VoiceBroadcastViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(VoiceCloningListViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(VoicePrintListViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(VoiceSelectViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(WebViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(WorriesViewModel_HiltModules_KeyModule_ProvideFactory.provide()).build();
    }

    /**
     * A new builder each call, parented exactly like the one inside getHiltInternalFactoryFactory.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Each call starts a new fragment component under this activity.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Each call starts a new view component with this activity as parent.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Empty body: no fields are set on VoiceBroadcastActivity. The other empty inject methods in
     * this class follow the same rule for their activities.
     */
    @Override
    public void injectVoiceBroadcastActivity(VoiceBroadcastActivity voiceBroadcastActivity) {
    }

    /**
     * Forwards to the helper below. Only the twelve activities whose inject methods forward to
     * such a helper receive a value, and in every case it is the shared AppDataStore.
     */
    @Override
    public void injectVoiceCloningListActivity(VoiceCloningListActivity voiceCloningListActivity) {
      injectVoiceCloningListActivity2(voiceCloningListActivity);
    }

    @Override
    public void injectAddVoiceCloningActivity(AddVoiceCloningActivity addVoiceCloningActivity) {
    }

    @Override
    public void injectDigitalCycleListActivity(DigitalCycleListActivity digitalCycleListActivity) {
      injectDigitalCycleListActivity2(digitalCycleListActivity);
    }

    @Override
    public void injectFaceListActivity(FaceListActivity faceListActivity) {
      injectFaceListActivity2(faceListActivity);
    }

    @Override
    public void injectAddFaceActivity(AddFaceActivity addFaceActivity) {
    }

    /**
     * Empty: FamilyMemoryListActivity gets nothing here, though FamilyMemoryListViewModel (case
     * 10) is built with the same store.
     */
    @Override
    public void injectFamilyMemoryListActivity(
        FamilyMemoryListActivity familyMemoryListActivity) {
    }

    @Override
    public void injectDiaryDetailActivity(DiaryDetailActivity diaryDetailActivity) {
    }

    @Override
    public void injectMonologueDetailActivity(MonologueDetailActivity monologueDetailActivity) {
    }

    @Override
    public void injectAddFamilyMemoryActivity(AddFamilyMemoryActivity addFamilyMemoryActivity) {
    }

    @Override
    public void injectPhotoListActivity(PhotoListActivity photoListActivity) {
    }

    @Override
    public void injectGrowthStageSelectActivity(
        GrowthStageSelectActivity growthStageSelectActivity) {
      injectGrowthStageSelectActivity2(growthStageSelectActivity);
    }

    @Override
    public void injectHardwareInfoActivity(HardwareInfoActivity hardwareInfoActivity) {
      injectHardwareInfoActivity2(hardwareInfoActivity);
    }

    /**
     * MainActivity receives the shared store here, and MainViewModel (case 18) receives the same
     * instance through its constructor.
     */
    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    @Override
    public void injectNavigationContainerActivity(
        NavigationContainerActivity navigationContainerActivity) {
      injectNavigationContainerActivity2(navigationContainerActivity);
    }

    @Override
    public void injectPersonalityActivity(PersonalityActivity personalityActivity) {
      injectPersonalityActivity2(personalityActivity);
    }

    @Override
    public void injectRobotListActivity(RobotListActivity robotListActivity) {
      injectRobotListActivity2(robotListActivity);
    }

    @Override
    public void injectSettingsActivity(SettingsActivity settingsActivity) {
      injectSettingsActivity2(settingsActivity);
    }

    @Override
    public void injectEditNameActivity(EditNameActivity editNameActivity) {
    }

    @Override
    public void injectSimpleSoundActivity(SimpleSoundActivity simpleSoundActivity) {
    }

    @Override
    public void injectSoundActivity(SoundActivity soundActivity) {
      injectSoundActivity2(soundActivity);
    }

    @Override
    public void injectSplashActivity(SplashActivity splashActivity) {
    }

    @Override
    public void injectSystemActivity(SystemActivity systemActivity) {
    }

    @Override
    public void injectUpdateActivity(UpdateActivity updateActivity) {
    }

    @Override
    public void injectUserInfoActivity(UserInfoActivity userInfoActivity) {
    }

    @Override
    public void injectVoicePrintListActivity(VoicePrintListActivity voicePrintListActivity) {
      injectVoicePrintListActivity2(voicePrintListActivity);
    }

    @Override
    public void injectAddVoicePrintActivity(AddVoicePrintActivity addVoicePrintActivity) {
    }

    @Override
    public void injectWorriesActivity(WorriesActivity worriesActivity) {
    }

    @Override
    public void injectCalendarActivity(CalendarActivity calendarActivity) {
    }

    @Override
    public void injectIntegralActivity(IntegralActivity integralActivity) {
    }

    @Override
    public void injectQrCodeScanActivity(QrCodeScanActivity qrCodeScanActivity) {
    }

    /**
     * Empty: ChatActivity gets no fields here. Its view model receives the chat manager, store,
     * repository and Context through case 6.
     */
    @Override
    public void injectChatActivity(ChatActivity chatActivity) {
    }

    @Override
    public void injectLoginActivity(LoginActivity loginActivity) {
    }

    @Override
    public void injectPasswordLoginActivity(PasswordLoginActivity passwordLoginActivity) {
    }

    @Override
    public void injectGuideActivity(GuideActivity guideActivity) {
    }

    @Override
    public void injectVoiceSelectActivity(VoiceSelectActivity voiceSelectActivity) {
    }

    @Override
    public void injectPointsActivity(PointsActivity pointsActivity) {
    }

    @Override
    public void injectChangePasswordActivity(ChangePasswordActivity changePasswordActivity) {
    }

    @Override
    public void injectWebViewActivity(WebViewActivity webViewActivity) {
    }

    /**
     * Each helper below reads appDataStoreProvider once per injection. After the first call
     * anywhere, that read returns the cached instance without building anything.
     */
    private VoicePrintListActivity injectVoicePrintListActivity2(
        VoicePrintListActivity instance) {
      VoicePrintListActivity_MembersInjector.injectDataStore(instance, singletonCImpl.appDataStoreProvider.get());
      return instance;
    }

    private VoiceCloningListActivity injectVoiceCloningListActivity2(
        VoiceCloningListActivity instance) {
      // The store is set through the activity's injectDataStore member injector.
      VoiceCloningListActivity_MembersInjector.injectDataStore(instance, singletonCImpl.appDataStoreProvider.get());
      return instance;
    }

    private DigitalCycleListActivity injectDigitalCycleListActivity2(
        DigitalCycleListActivity instance) {
      // This one uses injectAppDataStore instead; either way the value is the same AppDataStore.
      DigitalCycleListActivity_MembersInjector.injectAppDataStore(instance, singletonCImpl.appDataStoreProvider.get());
      return instance;
    }

    private FaceListActivity injectFaceListActivity2(FaceListActivity instance) {
      FaceListActivity_MembersInjector.injectDataStore(instance, singletonCImpl.appDataStoreProvider.get());
      return instance;
    }

    private GrowthStageSelectActivity injectGrowthStageSelectActivity2(
        GrowthStageSelectActivity instance) {
      GrowthStageSelectActivity_MembersInjector.injectAppDataStore(instance, singletonCImpl.appDataStoreProvider.get());
      return instance;
    }

    private HardwareInfoActivity injectHardwareInfoActivity2(HardwareInfoActivity instance) {
      HardwareInfoActivity_MembersInjector.injectAppDataStore(instance, singletonCImpl.appDataStoreProvider.get());
      return instance;
    }

    private MainActivity injectMainActivity2(MainActivity instance) {
      // Called on every injection of a MainActivity, and each call sets the same cached store.
      MainActivity_MembersInjector.injectAppDataStore(instance, singletonCImpl.appDataStoreProvider.get());
      return instance;
    }

    private NavigationContainerActivity injectNavigationContainerActivity2(
        NavigationContainerActivity instance) {
      // NavigationContainerActivity is among the twelve activities that receive a store.
      NavigationContainerActivity_MembersInjector.injectDataStore(instance, singletonCImpl.appDataStoreProvider.get());
      return instance;
    }

    private PersonalityActivity injectPersonalityActivity2(
        PersonalityActivity instance) {
      PersonalityActivity_MembersInjector.injectAppDataStore(instance, singletonCImpl.appDataStoreProvider.get());
      return instance;
    }

    private RobotListActivity injectRobotListActivity2(RobotListActivity instance) {
      RobotListActivity_MembersInjector.injectAppDataStore(instance, singletonCImpl.appDataStoreProvider.get());
      return instance;
    }

    private SettingsActivity injectSettingsActivity2(SettingsActivity instance) {
      // SettingsActivity and SettingsViewModel (case 26) end up with one shared store.
      SettingsActivity_MembersInjector.injectAppDataStore(instance, singletonCImpl.appDataStoreProvider.get());
      return instance;
    }

    private SoundActivity injectSoundActivity2(SoundActivity instance) {
      // SoundActivity's store matches the one passed to SoundViewModel in case 28.
      SoundActivity_MembersInjector.injectAppDataStore(instance, singletonCImpl.appDataStoreProvider.get());
      return instance;
    }
  }

  // Per-request view-model component. It holds one uncached provider per view model and publishes
  // them by class name for the factory. The SavedStateHandle from its builder is kept for
  // WebViewModel. Repositories mostly come cached from singletonCImpl, while three are built fresh
  // by helpers here.
  private static final class ViewModelCImpl extends MvvmApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Handed to every SwitchingProvider so cases 24, 27, 28 and 37 can reach this component's
     * helpers and handle.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Kept so SwitchingProvider case 37 can give WebViewModel the handle this component was built
     * with.
     */
    private final SavedStateHandle savedStateHandle;

    /**
     * Each of the 39 provider fields below is a SwitchingProvider with its own id. None is wrapped
     * in DoubleCheck, so every get() constructs a new view model, and this component keeps no copy
     * of the result.
     */
    private Provider<AddFaceViewModel> addFaceViewModelProvider;

    private Provider<AddFamilyMemoryViewModel> addFamilyMemoryViewModelProvider;

    private Provider<AddVoiceCloningViewModel> addVoiceCloningViewModelProvider;

    private Provider<AddVoicePrintViewModel> addVoicePrintViewModelProvider;

    private Provider<CalendarViewModel> calendarViewModelProvider;

    private Provider<ChangePasswordViewModel> changePasswordViewModelProvider;

    private Provider<ChatViewModel> chatViewModelProvider;

    private Provider<DigitalCycleListViewModel> digitalCycleListViewModelProvider;

    private Provider<EmotionViewModel> emotionViewModelProvider;

    private Provider<FaceListViewModel> faceListViewModelProvider;

    private Provider<FamilyMemoryListViewModel> familyMemoryListViewModelProvider;

    private Provider<GrowthStageSelectViewModel> growthStageSelectViewModelProvider;

    private Provider<GrowthViewModel> growthViewModelProvider;

    private Provider<GuideViewModel> guideViewModelProvider;

    private Provider<HardwareInfoViewModel> hardwareInfoViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<IntegralViewModel> integralViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<MineViewModel> mineViewModelProvider;

    private Provider<PasswordLoginViewModel> passwordLoginViewModelProvider;

    private Provider<PersonalityViewModel> personalityViewModelProvider;

    private Provider<PhotoListViewModel> photoListViewModelProvider;

    private Provider<PointsViewModel> pointsViewModelProvider;

    private Provider<QrCodeScanViewModel> qrCodeScanViewModelProvider;

    private Provider<RobotListViewModel> robotListViewModelProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private Provider<SimpleSoundViewModel> simpleSoundViewModelProvider;

    private Provider<SoundViewModel> soundViewModelProvider;

    private Provider<SplashViewModel> splashViewModelProvider;

    private Provider<SystemViewModel> systemViewModelProvider;

    private Provider<UpdateViewModel> updateViewModelProvider;

    private Provider<UserInfoViewModel> userInfoViewModelProvider;

    private Provider<VoiceBroadcastViewModel> voiceBroadcastViewModelProvider;

    private Provider<VoiceCloningListViewModel> voiceCloningListViewModelProvider;

    private Provider<VoicePrintListViewModel> voicePrintListViewModelProvider;

    private Provider<VoiceSelectViewModel> voiceSelectViewModelProvider;

    private Provider<WebViewModel> webViewModelProvider;

    private Provider<WorriesViewModel> worriesViewModelProvider;

    /**
     * Assigns ancestors and the handle before initialize. The providers capture viewModelCImpl and
     * later read singletonCImpl and savedStateHandle through it.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Not cached: every call builds a new QrCodeRepository, unlike the repositories held by
     * SingletonCImpl. Each one still wraps the single shared NetworkRepository.
     */
    @SuppressWarnings("unchecked")
    private QrCodeRepository qrCodeRepository() {
      return new QrCodeRepository(singletonCImpl.provideNetworkRepositoryProvider.get());
    }

    /**
     * Also not cached; it is called only from case 27, so each SimpleSoundViewModel gets its own
     * SimplifySoundRepository.
     */
    @SuppressWarnings("unchecked")
    private SimplifySoundRepository simplifySoundRepository() {
      return new SimplifySoundRepository(singletonCImpl.provideNetworkRepositoryProvider.get());
    }

    /**
     * Not cached; it is called only from case 28, so each SoundViewModel gets its own
     * SoundRepository.
     */
    @SuppressWarnings("unchecked")
    private SoundRepository soundRepository() {
      return new SoundRepository(singletonCImpl.provideNetworkRepositoryProvider.get());
    }

    /**
     * The id passed to each SwitchingProvider selects its case in get(), and here the ids run 0 to
     * 38 in field order. Changing an id without its case would return the wrong class, which the
     * unchecked (T) cast inside get() does not check. Nothing is constructed here; view models are
     * built only on get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.addFaceViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.addFamilyMemoryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.addVoiceCloningViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.addVoicePrintViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.calendarViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.changePasswordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.chatViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.digitalCycleListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.emotionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.faceListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.familyMemoryListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.growthStageSelectViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.growthViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.guideViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.hardwareInfoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.homeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.integralViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.mainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.mineViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.passwordLoginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.personalityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.photoListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.pointsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.qrCodeScanViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.robotListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.settingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.simpleSoundViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.soundViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.splashViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.systemViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.updateViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.userInfoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
      this.voiceBroadcastViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
      this.voiceCloningListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
      this.voicePrintListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
      this.voiceSelectViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36);
      this.webViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37);
      this.worriesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38);
    }

    @Override
    public Map<String, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Maps each fully qualified class name to its provider. The raw Provider casts let
      // Provider<AddFaceViewModel> and the rest share one Map of Provider<ViewModel>. For example,
      // a request for ChatViewModel looks up "com.robot.aiya.ui.chat.ChatViewModel", gets
      // chatViewModelProvider (id 6) and calls get(). Names are plain strings, so moving or
      // renaming a class breaks the match until its entry here changes.
      return MapBuilder.<String, javax.inject.Provider<ViewModel>>newMapBuilder(39).put("com.robot.aiya.ui.face.add.AddFaceViewModel", ((Provider) addFaceViewModelProvider)).put("com.robot.aiya.ui.family.add.AddFamilyMemoryViewModel", ((Provider) addFamilyMemoryViewModelProvider)).put("com.robot.aiya.ui.cloning.add.AddVoiceCloningViewModel", ((Provider) addVoiceCloningViewModelProvider)).put("com.robot.aiya.ui.voiceprint.add.AddVoicePrintViewModel", ((Provider) addVoicePrintViewModelProvider)).put("com.robot.aiya.ui.calendar.CalendarViewModel", ((Provider) calendarViewModelProvider)).put("com.robot.aiya.ui.change.ChangePasswordViewModel", ((Provider) changePasswordViewModelProvider)).put("com.robot.aiya.ui.chat.ChatViewModel", ((Provider) chatViewModelProvider)).put("com.robot.aiya.ui.digitalcycle.DigitalCycleListViewModel", ((Provider) digitalCycleListViewModelProvider)).put("com.robot.aiya.ui.emotion.EmotionViewModel", ((Provider) emotionViewModelProvider)).put("com.robot.aiya.ui.face.FaceListViewModel", ((Provider) faceListViewModelProvider)).put("com.robot.aiya.ui.family.FamilyMemoryListViewModel", ((Provider) familyMemoryListViewModelProvider)).put("com.robot.aiya.ui.growthstage.GrowthStageSelectViewModel", ((Provider) growthStageSelectViewModelProvider)).put("com.robot.aiya.ui.growth.GrowthViewModel", ((Provider) growthViewModelProvider)).put("com.robot.aiya.ui.guide.GuideViewModel", ((Provider) guideViewModelProvider)).put("com.robot.aiya.ui.hardware.HardwareInfoViewModel", ((Provider) hardwareInfoViewModelProvider)).put("com.robot.aiya.ui.home.HomeViewModel", ((Provider) homeViewModelProvider)).put("com.robot.aiya.ui.integral.IntegralViewModel", ((Provider) integralViewModelProvider)).put("com.robot.aiya.ui.login.LoginViewModel", ((Provider) loginViewModelProvider)).put("com.robot.aiya.ui.main.MainViewModel", ((Provider) mainViewModelProvider)).put("com.robot.aiya.ui.mine.MineViewModel", ((Provider) mineViewModelProvider)).put("com.robot.aiya.ui.password.PasswordLoginViewModel", ((Provider) passwordLoginViewModelProvider)).put("com.robot.aiya.ui.personality.PersonalityViewModel", ((Provider) personalityViewModelProvider)).put("com.robot.aiya.ui.photo.PhotoListViewModel", ((Provider) photoListViewModelProvider)).put("com.robot.aiya.ui.points.PointsViewModel", ((Provider) pointsViewModelProvider)).put("com.robot.aiya.ui.qrcode.QrCodeScanViewModel", ((Provider) qrCodeScanViewModelProvider)).put("com.robot.aiya.ui.robot.RobotListViewModel", ((Provider) robotListViewModelProvider)).put("com.robot.aiya.ui.settings.SettingsViewModel", ((Provider) settingsViewModelProvider)).put("com.robot.aiya.ui.sound.simplify.SimpleSoundViewModel", ((Provider) simpleSoundViewModelProvider)).put("com.robot.aiya.ui.sound.SoundViewModel", ((Provider) soundViewModelProvider)).put("com.robot.aiya.ui.splash.SplashViewModel", ((Provider) splashViewModelProvider)).put("com.robot.aiya.ui.system.SystemViewModel", ((Provider) systemViewModelProvider)).put("com.robot.aiya.ui.update.UpdateViewModel", ((Provider) updateViewModelProvider)).put("com.robot.aiya.ui.userinfo.UserInfoViewModel", ((Provider) userInfoViewModelProvider)).put("com.robot.aiya.ui.broadcast.VoiceBroadcastViewModel", ((Provider) voiceBroadcastViewModelProvider)).put("com.robot.aiya.ui.cloning.VoiceCloningListViewModel", ((Provider) voiceCloningListViewModelProvider)).put("com.robot.aiya.ui.voiceprint.VoicePrintListViewModel", ((Provider) voicePrintListViewModelProvider)).put("com.robot.aiya.ui.voice.VoiceSelectViewModel", ((Provider) voiceSelectViewModelProvider)).put("com.robot.aiya.ui.webview.WebViewModel", ((Provider) webViewModelProvider)).put("com.robot.aiya.ui.worries.WorriesViewModel", ((Provider) worriesViewModelProvider)).build();
    }

    /**
     * One class serves all 39 view-model providers and picks what to build by id in get(). It
     * holds the three component references so each case can reach singleton providers or this
     * component's helpers.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      /**
       * Each call constructs a new object. Trace for id 6: chatWebSocketManagerProvider.get()
       * builds a ChatWebSocketManager once; appDataStoreProvider.get() returns the shared store;
       * chatRepositoryProvider.get() builds ChatRepository over NetworkRepository over ApiService
       * on first use. The application Context comes from the stored ApplicationContextModule.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.robot.aiya.ui.face.add.AddFaceViewModel 
          return (T) new AddFaceViewModel(singletonCImpl.addFaceRepositoryProvider.get(), singletonCImpl.appDataStoreProvider.get());

          case 1: // com.robot.aiya.ui.family.add.AddFamilyMemoryViewModel 
          return (T) new AddFamilyMemoryViewModel(singletonCImpl.addFamilyMemoryRepositoryProvider.get(), singletonCImpl.appDataStoreProvider.get());

          case 2: // com.robot.aiya.ui.cloning.add.AddVoiceCloningViewModel 
          return (T) new AddVoiceCloningViewModel(singletonCImpl.addVoiceCloningRepositoryProvider.get(), singletonCImpl.appDataStoreProvider.get());

          case 3: // com.robot.aiya.ui.voiceprint.add.AddVoicePrintViewModel 
          return (T) new AddVoicePrintViewModel(singletonCImpl.addVoicePrintRepositoryProvider.get(), singletonCImpl.appDataStoreProvider.get());

          case 4: // com.robot.aiya.ui.calendar.CalendarViewModel 
          return (T) new CalendarViewModel(singletonCImpl.calendarRepositoryProvider.get(), singletonCImpl.appDataStoreProvider.get());

          case 5: // com.robot.aiya.ui.change.ChangePasswordViewModel 
          return (T) new ChangePasswordViewModel(singletonCImpl.changePasswordRepositoryProvider.get(), singletonCImpl.appDataStoreProvider.get());

          case 6: // com.robot.aiya.ui.chat.ChatViewModel 
          // The only view model given the application Context, and the only one given the shared
          // ChatWebSocketManager, so all chat view models use one manager.
          return (T) new ChatViewModel(singletonCImpl.chatWebSocketManagerProvider.get(), singletonCImpl.appDataStoreProvider.get(), singletonCImpl.chatRepositoryProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 7: // com.robot.aiya.ui.digitalcycle.DigitalCycleListViewModel 
          return (T) new DigitalCycleListViewModel(singletonCImpl.digitalCycleRepositoryProvider.get(), singletonCImpl.appDataStoreProvider.get());

          case 8: // com.robot.aiya.ui.emotion.EmotionViewModel 
          // No constructor arguments at all; this view model takes nothing from the graph.
          return (T) new EmotionViewModel();

          case 9: // com.robot.aiya.ui.face.FaceListViewModel 
          return (T) new FaceListViewModel(singletonCImpl.faceListRepositoryProvider.get(), singletonCImpl.appDataStoreProvider.get());

          case 10: // com.robot.aiya.ui.family.FamilyMemoryListViewModel 
          return (T) new FamilyMemoryListViewModel(singletonCImpl.familyMemoryListRepositoryProvider.get(), singletonCImpl.appDataStoreProvider.get());

          case 11: // com.robot.aiya.ui.growthstage.GrowthStageSelectViewModel 
          return (T) new GrowthStageSelectViewModel(singletonCImpl.growthStageRepositoryProvider.get(), singletonCImpl.appDataStoreProvider.get());

          case 12: // com.robot.aiya.ui.growth.GrowthViewModel 
          return (T) new GrowthViewModel(singletonCImpl.growthRepositoryProvider.get(), singletonCImpl.appDataStoreProvider.get());

          case 13: // com.robot.aiya.ui.guide.GuideViewModel 
          return (T) new GuideViewModel(singletonCImpl.guideRepositoryProvider.get(), singletonCImpl.appDataStoreProvider.get());

          case 14: // com.robot.aiya.ui.hardware.HardwareInfoViewModel 
          return (T) new HardwareInfoViewModel(singletonCImpl.hardwareInfoRepositoryProvider.get(), singletonCImpl.appDataStoreProvider.get());

          case 15: // com.robot.aiya.ui.home.HomeViewModel 
          // Argument order differs from most cases here: store first, then repository.
          return (T) new HomeViewModel(singletonCImpl.appDataStoreProvider.get(), singletonCImpl.homeRepositoryProvider.get());

          case 16: // com.robot.aiya.ui.integral.IntegralViewModel 
          return (T) new IntegralViewModel(singletonCImpl.integralRepositoryProvider.get(), singletonCImpl.appDataStoreProvider.get());

          case 17: // com.robot.aiya.ui.login.LoginViewModel 
          return (T) new LoginViewModel(singletonCImpl.loginRepositoryProvider.get(), singletonCImpl.appDataStoreProvider.get());

          case 18: // com.robot.aiya.ui.main.MainViewModel 
          return (T) new MainViewModel(singletonCImpl.mainRepositoryProvider.get(), singletonCImpl.appDataStoreProvider.get());

          case 19: // com.robot.aiya.ui.mine.MineViewModel 
          // Takes only the store, with no repository.
          return (T) new MineViewModel(singletonCImpl.appDataStoreProvider.get());

          case 20: // com.robot.aiya.ui.password.PasswordLoginViewModel 
          return (T) new PasswordLoginViewModel(singletonCImpl.passwordLoginRepositoryProvider.get(), singletonCImpl.appDataStoreProvider.get());

          case 21: // com.robot.aiya.ui.personality.PersonalityViewModel 
          // Takes only its repository, without the AppDataStore most other cases pass.
          return (T) new PersonalityViewModel(singletonCImpl.personalityRepositoryProvider.get());

          case 22: // com.robot.aiya.ui.photo.PhotoListViewModel 
          return (T) new PhotoListViewModel(singletonCImpl.photoListRepositoryProvider.get(), singletonCImpl.appDataStoreProvider.get());

          case 23: // com.robot.aiya.ui.points.PointsViewModel 
          return (T) new PointsViewModel(singletonCImpl.pointsRepositoryProvider.get(), singletonCImpl.appDataStoreProvider.get());

          case 24: // com.robot.aiya.ui.qrcode.QrCodeScanViewModel 
          // Uses the uncached helper, so each QrCodeScanViewModel owns a separate
          // QrCodeRepository.
          return (T) new QrCodeScanViewModel(viewModelCImpl.qrCodeRepository(), singletonCImpl.appDataStoreProvider.get());

          case 25: // com.robot.aiya.ui.robot.RobotListViewModel 
          return (T) new RobotListViewModel(singletonCImpl.robotListRepositoryProvider.get(), singletonCImpl.appDataStoreProvider.get());

          case 26: // com.robot.aiya.ui.settings.SettingsViewModel 
          return (T) new SettingsViewModel(singletonCImpl.settingsRepositoryProvider.get(), singletonCImpl.appDataStoreProvider.get());

          case 27: // com.robot.aiya.ui.sound.simplify.SimpleSoundViewModel 
          // Store first, then a fresh SimplifySoundRepository from the helper above.
          return (T) new SimpleSoundViewModel(singletonCImpl.appDataStoreProvider.get(), viewModelCImpl.simplifySoundRepository());

          case 28: // com.robot.aiya.ui.sound.SoundViewModel 
          return (T) new SoundViewModel(viewModelCImpl.soundRepository(), singletonCImpl.appDataStoreProvider.get());

          case 29: // com.robot.aiya.ui.splash.SplashViewModel 
          // Only the shared store; no repository is built for this screen.
          return (T) new SplashViewModel(singletonCImpl.appDataStoreProvider.get());

          case 30: // com.robot.aiya.ui.system.SystemViewModel 
          return (T) new SystemViewModel(singletonCImpl.appDataStoreProvider.get(), singletonCImpl.systemRepositoryProvider.get());

          case 31: // com.robot.aiya.ui.update.UpdateViewModel 
          // Repository only, no store.
          return (T) new UpdateViewModel(singletonCImpl.updateRepositoryProvider.get());

          case 32: // com.robot.aiya.ui.userinfo.UserInfoViewModel 
          return (T) new UserInfoViewModel(singletonCImpl.userInfoRepositoryProvider.get(), singletonCImpl.appDataStoreProvider.get());

          case 33: // com.robot.aiya.ui.broadcast.VoiceBroadcastViewModel 
          // Constructed with no arguments, like EmotionViewModel.
          return (T) new VoiceBroadcastViewModel();

          case 34: // com.robot.aiya.ui.cloning.VoiceCloningListViewModel 
          return (T) new VoiceCloningListViewModel(singletonCImpl.voiceCloningRepositoryProvider.get(), singletonCImpl.appDataStoreProvider.get());

          case 35: // com.robot.aiya.ui.voiceprint.VoicePrintListViewModel 
          return (T) new VoicePrintListViewModel(singletonCImpl.voicePrintRepositoryProvider.get(), singletonCImpl.appDataStoreProvider.get());

          case 36: // com.robot.aiya.ui.voice.VoiceSelectViewModel 
          // Repository only, no store.
          return (T) new VoiceSelectViewModel(singletonCImpl.voiceRepositoryProvider.get());

          case 37: // com.robot.aiya.ui.webview.WebViewModel 
          // The only case that reads savedStateHandle. It gets the handle passed to the
          // ViewModelCBuilder that created this component.
          return (T) new WebViewModel(viewModelCImpl.savedStateHandle);

          case 38: // com.robot.aiya.ui.worries.WorriesViewModel 
          return (T) new WorriesViewModel(singletonCImpl.worriesRepositoryProvider.get(), singletonCImpl.appDataStoreProvider.get());

          // Reached only if an id outside 0 to 38 were passed in, and initialize never passes one.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Sits between the root and activity components. It owns one cached ActivityRetainedLifecycle
  // and starts activity components, and view-model builders are parented here too.
  private static final class ActivityRetainedCImpl extends MvvmApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Assigned in initialize; read only by getActivityRetainedLifecycle.
     */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck caches the first result, so getActivityRetainedLifecycle returns one object
      // for this component's whole life. Separate ActivityRetainedCImpl instances get separate
      // lifecycles.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // A new ActivityCBuilder each call, all sharing this retained component.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Builds the lifecycle on the first call; every later call returns the same object.
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Provider with a single case: id 0 is the only one created.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // Static factory call with no inputs; the surrounding DoubleCheck keeps its result.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Reached only for ids other than 0, which initialize never creates.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Service component with no bindings or injection methods. Its constructor keeps the root but
  // not the service.
  private static final class ServiceCImpl extends MvvmApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  // Root component. Every provider field is wrapped in DoubleCheck, so each object is built on its
  // first get() and returned unchanged afterwards, from any thread. All screen repositories share
  // one NetworkRepository, which in turn shares one ApiService.
  private static final class SingletonCImpl extends MvvmApplication_HiltComponents.SingletonC {
    /**
     * Kept so ChatViewModel can obtain the application Context through
     * ApplicationContextModule_ProvideContextFactory.
     */
    private final ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    /**
     * Read only by the AppDataStore case, so one Gson instance serves the store.
     */
    private Provider<Gson> provideGsonProvider;

    /**
     * The most widely shared object: twelve activities, five fragments and most view models take
     * this same instance.
     */
    private Provider<AppDataStore> appDataStoreProvider;

    /**
     * Read only by the NetworkRepository case; the rest of the graph reaches ApiService only
     * through NetworkRepository.
     */
    private Provider<ApiService> provideApiServiceProvider;

    /**
     * Shared by every repository provider below and by the three uncached repository helpers in
     * ViewModelCImpl.
     */
    private Provider<NetworkRepository> provideNetworkRepositoryProvider;

    private Provider<AddFaceRepository> addFaceRepositoryProvider;

    private Provider<AddFamilyMemoryRepository> addFamilyMemoryRepositoryProvider;

    private Provider<AddVoiceCloningRepository> addVoiceCloningRepositoryProvider;

    private Provider<AddVoicePrintRepository> addVoicePrintRepositoryProvider;

    private Provider<CalendarRepository> calendarRepositoryProvider;

    private Provider<ChangePasswordRepository> changePasswordRepositoryProvider;

    /**
     * Built with no arguments, cached once, and handed to every ChatViewModel.
     */
    private Provider<ChatWebSocketManager> chatWebSocketManagerProvider;

    private Provider<ChatRepository> chatRepositoryProvider;

    private Provider<DigitalCycleRepository> digitalCycleRepositoryProvider;

    private Provider<FaceListRepository> faceListRepositoryProvider;

    private Provider<FamilyMemoryListRepository> familyMemoryListRepositoryProvider;

    private Provider<GrowthStageRepository> growthStageRepositoryProvider;

    private Provider<GrowthRepository> growthRepositoryProvider;

    private Provider<GuideRepository> guideRepositoryProvider;

    private Provider<HardwareInfoRepository> hardwareInfoRepositoryProvider;

    private Provider<HomeRepository> homeRepositoryProvider;

    private Provider<IntegralRepository> integralRepositoryProvider;

    private Provider<LoginRepository> loginRepositoryProvider;

    /**
     * Read only by the MainRepository case (22), the single consumer of NetworkRequest.
     */
    private Provider<NetworkRequest> provideNetworkRequestProvider;

    private Provider<MainRepository> mainRepositoryProvider;

    private Provider<PasswordLoginRepository> passwordLoginRepositoryProvider;

    private Provider<PersonalityRepository> personalityRepositoryProvider;

    private Provider<PhotoListRepository> photoListRepositoryProvider;

    private Provider<PointsRepository> pointsRepositoryProvider;

    private Provider<RobotListRepository> robotListRepositoryProvider;

    private Provider<SettingsRepository> settingsRepositoryProvider;

    private Provider<SystemRepository> systemRepositoryProvider;

    private Provider<UpdateRepository> updateRepositoryProvider;

    private Provider<UserInfoRepository> userInfoRepositoryProvider;

    private Provider<VoiceCloningRepository> voiceCloningRepositoryProvider;

    private Provider<VoicePrintRepository> voicePrintRepositoryProvider;

    private Provider<VoiceRepository> voiceRepositoryProvider;

    private Provider<WorriesRepository> worriesRepositoryProvider;

    /**
     * Stores the module before initialize. The providers read singletonCImpl's fields lazily, so
     * every field they need is set before any get() can run.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // Ids are labels matched to switch cases, not positions: Gson is 1 and AppDataStore is 0.
      // Nothing is built here. Each SwitchingProvider reads sibling fields only when get() runs,
      // which is why all fields must be assigned first. For example, the first
      // appDataStoreProvider.get() runs case 0, which calls provideGsonProvider.get() and runs
      // case 1 once. Later calls return both cached objects.
      this.provideGsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(singletonCImpl, 1));
      this.appDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<AppDataStore>(singletonCImpl, 0));
      this.provideApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<ApiService>(singletonCImpl, 4));
      this.provideNetworkRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<NetworkRepository>(singletonCImpl, 3));
      this.addFaceRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AddFaceRepository>(singletonCImpl, 2));
      this.addFamilyMemoryRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AddFamilyMemoryRepository>(singletonCImpl, 5));
      this.addVoiceCloningRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AddVoiceCloningRepository>(singletonCImpl, 6));
      this.addVoicePrintRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AddVoicePrintRepository>(singletonCImpl, 7));
      this.calendarRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CalendarRepository>(singletonCImpl, 8));
      this.changePasswordRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ChangePasswordRepository>(singletonCImpl, 9));
      this.chatWebSocketManagerProvider = DoubleCheck.provider(new SwitchingProvider<ChatWebSocketManager>(singletonCImpl, 10));
      this.chatRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ChatRepository>(singletonCImpl, 11));
      this.digitalCycleRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DigitalCycleRepository>(singletonCImpl, 12));
      this.faceListRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<FaceListRepository>(singletonCImpl, 13));
      this.familyMemoryListRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<FamilyMemoryListRepository>(singletonCImpl, 14));
      this.growthStageRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<GrowthStageRepository>(singletonCImpl, 15));
      this.growthRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<GrowthRepository>(singletonCImpl, 16));
      this.guideRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<GuideRepository>(singletonCImpl, 17));
      this.hardwareInfoRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<HardwareInfoRepository>(singletonCImpl, 18));
      this.homeRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<HomeRepository>(singletonCImpl, 19));
      this.integralRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<IntegralRepository>(singletonCImpl, 20));
      this.loginRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<LoginRepository>(singletonCImpl, 21));
      // Assigned before mainRepositoryProvider, which depends on it, even though id 23 is larger
      // than MainRepository's 22.
      this.provideNetworkRequestProvider = DoubleCheck.provider(new SwitchingProvider<NetworkRequest>(singletonCImpl, 23));
      this.mainRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MainRepository>(singletonCImpl, 22));
      this.passwordLoginRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PasswordLoginRepository>(singletonCImpl, 24));
      this.personalityRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PersonalityRepository>(singletonCImpl, 25));
      this.photoListRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PhotoListRepository>(singletonCImpl, 26));
      this.pointsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PointsRepository>(singletonCImpl, 27));
      this.robotListRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<RobotListRepository>(singletonCImpl, 28));
      this.settingsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SettingsRepository>(singletonCImpl, 29));
      this.systemRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SystemRepository>(singletonCImpl, 30));
      this.updateRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<UpdateRepository>(singletonCImpl, 31));
      this.userInfoRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<UserInfoRepository>(singletonCImpl, 32));
      this.voiceCloningRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<VoiceCloningRepository>(singletonCImpl, 33));
      this.voicePrintRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<VoicePrintRepository>(singletonCImpl, 34));
      this.voiceRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<VoiceRepository>(singletonCImpl, 35));
      this.worriesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<WorriesRepository>(singletonCImpl, 36));
    }

    /**
     * Empty: this component sets no fields on MvvmApplication.
     */
    @Override
    public void injectMvvmApplication(MvvmApplication mvvmApplication) {
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Returns an immutable empty set, meaning nothing in this graph contributes a value to this
      // flag set.
      return Collections.<Boolean>emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call starts a new activity-retained component that shares this root and its cached
      // objects.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Each call starts a new service component under this root.
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Builds all 37 root-level objects, ids 0 to 36, by id. Every instance is wrapped in
     * DoubleCheck in initialize, so each case runs at most once per SingletonCImpl.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.robot.aiya.data.AppDataStore 
          // The store is built around the cached Gson, so the first store request also creates
          // Gson.
          return (T) new AppDataStore(singletonCImpl.provideGsonProvider.get());

          case 1: // com.google.gson.Gson 
          // Static factory call; no AppModule instance is involved.
          return (T) AppModule_ProvideGsonFactory.provideGson();

          case 2: // com.robot.aiya.ui.face.add.AddFaceRepository 
          return (T) new AddFaceRepository(singletonCImpl.provideNetworkRepositoryProvider.get());

          case 3: // com.robot.aiya.network.repository.NetworkRepository 
          // Static factory that takes the cached ApiService; its result is shared by every
          // repository.
          return (T) NetworkModule_ProvideNetworkRepositoryFactory.provideNetworkRepository(singletonCImpl.provideApiServiceProvider.get());

          case 4: // com.robot.aiya.network.ApiService 
          // Static factory with no inputs, reached only through case 3.
          return (T) NetworkModule_ProvideApiServiceFactory.provideApiService();

          case 5: // com.robot.aiya.ui.family.add.AddFamilyMemoryRepository 
          return (T) new AddFamilyMemoryRepository(singletonCImpl.provideNetworkRepositoryProvider.get());

          case 6: // com.robot.aiya.ui.cloning.add.AddVoiceCloningRepository 
          return (T) new AddVoiceCloningRepository(singletonCImpl.provideNetworkRepositoryProvider.get());

          case 7: // com.robot.aiya.ui.voiceprint.add.AddVoicePrintRepository 
          return (T) new AddVoicePrintRepository(singletonCImpl.provideNetworkRepositoryProvider.get());

          case 8: // com.robot.aiya.ui.calendar.CalendarRepository 
          return (T) new CalendarRepository(singletonCImpl.provideNetworkRepositoryProvider.get());

          case 9: // com.robot.aiya.ui.change.ChangePasswordRepository 
          return (T) new ChangePasswordRepository(singletonCImpl.provideNetworkRepositoryProvider.get());

          case 10: // com.robot.aiya.ui.chat.ChatWebSocketManager 
          // Constructed with no arguments, so building it triggers no other provider.
          return (T) new ChatWebSocketManager();

          case 11: // com.robot.aiya.ui.chat.ChatRepository 
          return (T) new ChatRepository(singletonCImpl.provideNetworkRepositoryProvider.get());

          case 12: // com.robot.aiya.ui.digitalcycle.DigitalCycleRepository 
          return (T) new DigitalCycleRepository(singletonCImpl.provideNetworkRepositoryProvider.get());

          case 13: // com.robot.aiya.ui.face.FaceListRepository 
          return (T) new FaceListRepository(singletonCImpl.provideNetworkRepositoryProvider.get());

          case 14: // com.robot.aiya.ui.family.FamilyMemoryListRepository 
          return (T) new FamilyMemoryListRepository(singletonCImpl.provideNetworkRepositoryProvider.get());

          case 15: // com.robot.aiya.ui.growthstage.GrowthStageRepository 
          return (T) new GrowthStageRepository(singletonCImpl.provideNetworkRepositoryProvider.get());

          case 16: // com.robot.aiya.ui.growth.GrowthRepository 
          return (T) new GrowthRepository(singletonCImpl.provideNetworkRepositoryProvider.get());

          case 17: // com.robot.aiya.ui.guide.GuideRepository 
          return (T) new GuideRepository(singletonCImpl.provideNetworkRepositoryProvider.get());

          case 18: // com.robot.aiya.ui.hardware.HardwareInfoRepository 
          return (T) new HardwareInfoRepository(singletonCImpl.provideNetworkRepositoryProvider.get());

          case 19: // com.robot.aiya.ui.home.HomeRepository 
          return (T) new HomeRepository(singletonCImpl.provideNetworkRepositoryProvider.get());

          case 20: // com.robot.aiya.ui.integral.IntegralRepository 
          return (T) new IntegralRepository(singletonCImpl.provideNetworkRepositoryProvider.get());

          case 21: // com.robot.aiya.ui.login.LoginRepository 
          return (T) new LoginRepository(singletonCImpl.provideNetworkRepositoryProvider.get());

          case 22: // com.robot.aiya.ui.main.MainRepository 
          // The only repository taking two network objects: NetworkRequest (case 23) and
          // NetworkRepository (case 3), both cached.
          return (T) new MainRepository(singletonCImpl.provideNetworkRequestProvider.get(), singletonCImpl.provideNetworkRepositoryProvider.get());

          case 23: // com.robot.aiya.network.NetworkRequest 
          // Static factory with no inputs, cached like every other root object.
          return (T) NetworkModule_ProvideNetworkRequestFactory.provideNetworkRequest();

          case 24: // com.robot.aiya.ui.password.PasswordLoginRepository 
          return (T) new PasswordLoginRepository(singletonCImpl.provideNetworkRepositoryProvider.get());

          case 25: // com.robot.aiya.ui.personality.PersonalityRepository 
          return (T) new PersonalityRepository(singletonCImpl.provideNetworkRepositoryProvider.get());

          case 26: // com.robot.aiya.ui.photo.PhotoListRepository 
          return (T) new PhotoListRepository(singletonCImpl.provideNetworkRepositoryProvider.get());

          case 27: // com.robot.aiya.ui.points.PointsRepository 
          return (T) new PointsRepository(singletonCImpl.provideNetworkRepositoryProvider.get());

          case 28: // com.robot.aiya.ui.robot.RobotListRepository 
          return (T) new RobotListRepository(singletonCImpl.provideNetworkRepositoryProvider.get());

          case 29: // com.robot.aiya.ui.settings.SettingsRepository 
          return (T) new SettingsRepository(singletonCImpl.provideNetworkRepositoryProvider.get());

          case 30: // com.robot.aiya.ui.system.SystemRepository 
          return (T) new SystemRepository(singletonCImpl.provideNetworkRepositoryProvider.get());

          case 31: // com.robot.aiya.ui.update.UpdateRepository 
          return (T) new UpdateRepository(singletonCImpl.provideNetworkRepositoryProvider.get());

          case 32: // com.robot.aiya.ui.userinfo.UserInfoRepository 
          return (T) new UserInfoRepository(singletonCImpl.provideNetworkRepositoryProvider.get());

          case 33: // com.robot.aiya.ui.cloning.VoiceCloningRepository 
          return (T) new VoiceCloningRepository(singletonCImpl.provideNetworkRepositoryProvider.get());

          case 34: // com.robot.aiya.ui.voiceprint.VoicePrintRepository 
          return (T) new VoicePrintRepository(singletonCImpl.provideNetworkRepositoryProvider.get());

          case 35: // com.robot.aiya.ui.voice.VoiceRepository 
          return (T) new VoiceRepository(singletonCImpl.provideNetworkRepositoryProvider.get());

          case 36: // com.robot.aiya.ui.worries.WorriesRepository 
          return (T) new WorriesRepository(singletonCImpl.provideNetworkRepositoryProvider.get());

          // Reached only for an id outside 0 to 36, which initialize never passes.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
