/*
 * Declares the dependency-injection component tree for the application, rooted at SingletonC with
 * the app, network and application-context modules. The tree runs SingletonC to ActivityRetainedC
 * and ServiceC, ActivityRetainedC to ActivityC and ViewModelC, ActivityC to FragmentC and ViewC,
 * and FragmentC to ViewWithFragmentC. Each parent installs a small builder module that both
 * declares a child as its subcomponent and binds the child's Builder to the library's builder
 * interface. Runtime managers reach those builders through the entry-point interfaces each parent
 * implements. So a child can only be built once its parent exists, and it sees every binding of
 * its ancestors.
 */
package com.robot.aiya;

import com.robot.aiya.di.NetworkModule;
import com.robot.aiya.ui.broadcast.VoiceBroadcastActivity_GeneratedInjector;
import com.robot.aiya.ui.broadcast.VoiceBroadcastViewModel_HiltModules;
import com.robot.aiya.ui.calendar.CalendarActivity_GeneratedInjector;
import com.robot.aiya.ui.calendar.CalendarViewModel_HiltModules;
import com.robot.aiya.ui.change.ChangePasswordActivity_GeneratedInjector;
import com.robot.aiya.ui.change.ChangePasswordViewModel_HiltModules;
import com.robot.aiya.ui.chat.ChatActivity_GeneratedInjector;
import com.robot.aiya.ui.chat.ChatViewModel_HiltModules;
import com.robot.aiya.ui.cloning.VoiceCloningListActivity_GeneratedInjector;
import com.robot.aiya.ui.cloning.VoiceCloningListViewModel_HiltModules;
import com.robot.aiya.ui.cloning.add.AddVoiceCloningActivity_GeneratedInjector;
import com.robot.aiya.ui.cloning.add.AddVoiceCloningViewModel_HiltModules;
import com.robot.aiya.ui.diary.DiaryDetailActivity_GeneratedInjector;
import com.robot.aiya.ui.digitalcycle.DigitalCycleListActivity_GeneratedInjector;
import com.robot.aiya.ui.digitalcycle.DigitalCycleListViewModel_HiltModules;
import com.robot.aiya.ui.emotion.EmotionFragment_GeneratedInjector;
import com.robot.aiya.ui.emotion.EmotionViewModel_HiltModules;
import com.robot.aiya.ui.face.FaceListActivity_GeneratedInjector;
import com.robot.aiya.ui.face.FaceListViewModel_HiltModules;
import com.robot.aiya.ui.face.add.AddFaceActivity_GeneratedInjector;
import com.robot.aiya.ui.face.add.AddFaceViewModel_HiltModules;
import com.robot.aiya.ui.family.FamilyMemoryListActivity_GeneratedInjector;
import com.robot.aiya.ui.family.FamilyMemoryListViewModel_HiltModules;
import com.robot.aiya.ui.family.add.AddFamilyMemoryActivity_GeneratedInjector;
import com.robot.aiya.ui.family.add.AddFamilyMemoryViewModel_HiltModules;
import com.robot.aiya.ui.growth.GrowthFragment_GeneratedInjector;
import com.robot.aiya.ui.growth.GrowthViewModel_HiltModules;
import com.robot.aiya.ui.growthstage.GrowthStageSelectActivity_GeneratedInjector;
import com.robot.aiya.ui.growthstage.GrowthStageSelectViewModel_HiltModules;
import com.robot.aiya.ui.guide.GuideActivity_GeneratedInjector;
import com.robot.aiya.ui.guide.GuideViewModel_HiltModules;
import com.robot.aiya.ui.guide.fragment.GuideSecondFragment_GeneratedInjector;
import com.robot.aiya.ui.hardware.HardwareInfoActivity_GeneratedInjector;
import com.robot.aiya.ui.hardware.HardwareInfoViewModel_HiltModules;
import com.robot.aiya.ui.home.HomeFragment_GeneratedInjector;
import com.robot.aiya.ui.home.HomeViewModel_HiltModules;
import com.robot.aiya.ui.integral.IntegralActivity_GeneratedInjector;
import com.robot.aiya.ui.integral.IntegralViewModel_HiltModules;
import com.robot.aiya.ui.login.LoginActivity_GeneratedInjector;
import com.robot.aiya.ui.login.LoginViewModel_HiltModules;
import com.robot.aiya.ui.main.MainActivity_GeneratedInjector;
import com.robot.aiya.ui.main.MainViewModel_HiltModules;
import com.robot.aiya.ui.mine.MineFragment_GeneratedInjector;
import com.robot.aiya.ui.mine.MineViewModel_HiltModules;
import com.robot.aiya.ui.monologue.MonologueDetailActivity_GeneratedInjector;
import com.robot.aiya.ui.navigation.NavigationContainerActivity_GeneratedInjector;
import com.robot.aiya.ui.navigation.fragment.ProfileFragment_GeneratedInjector;
import com.robot.aiya.ui.password.PasswordLoginActivity_GeneratedInjector;
import com.robot.aiya.ui.password.PasswordLoginViewModel_HiltModules;
import com.robot.aiya.ui.personality.PersonalityActivity_GeneratedInjector;
import com.robot.aiya.ui.personality.PersonalityViewModel_HiltModules;
import com.robot.aiya.ui.photo.PhotoListActivity_GeneratedInjector;
import com.robot.aiya.ui.photo.PhotoListViewModel_HiltModules;
import com.robot.aiya.ui.points.PointsActivity_GeneratedInjector;
import com.robot.aiya.ui.points.PointsViewModel_HiltModules;
import com.robot.aiya.ui.qrcode.QrCodeScanActivity_GeneratedInjector;
import com.robot.aiya.ui.qrcode.QrCodeScanViewModel_HiltModules;
import com.robot.aiya.ui.robot.RobotListActivity_GeneratedInjector;
import com.robot.aiya.ui.robot.RobotListViewModel_HiltModules;
import com.robot.aiya.ui.settings.SettingsActivity_GeneratedInjector;
import com.robot.aiya.ui.settings.SettingsViewModel_HiltModules;
import com.robot.aiya.ui.settings.edit.EditNameActivity_GeneratedInjector;
import com.robot.aiya.ui.sound.SoundActivity_GeneratedInjector;
import com.robot.aiya.ui.sound.SoundViewModel_HiltModules;
import com.robot.aiya.ui.sound.simplify.SimpleSoundActivity_GeneratedInjector;
import com.robot.aiya.ui.sound.simplify.SimpleSoundViewModel_HiltModules;
import com.robot.aiya.ui.splash.SplashActivity_GeneratedInjector;
import com.robot.aiya.ui.splash.SplashViewModel_HiltModules;
import com.robot.aiya.ui.system.SystemActivity_GeneratedInjector;
import com.robot.aiya.ui.system.SystemViewModel_HiltModules;
import com.robot.aiya.ui.update.UpdateActivity_GeneratedInjector;
import com.robot.aiya.ui.update.UpdateViewModel_HiltModules;
import com.robot.aiya.ui.userinfo.UserInfoActivity_GeneratedInjector;
import com.robot.aiya.ui.userinfo.UserInfoViewModel_HiltModules;
import com.robot.aiya.ui.voice.VoiceSelectActivity_GeneratedInjector;
import com.robot.aiya.ui.voice.VoiceSelectViewModel_HiltModules;
import com.robot.aiya.ui.voiceprint.VoicePrintListActivity_GeneratedInjector;
import com.robot.aiya.ui.voiceprint.VoicePrintListViewModel_HiltModules;
import com.robot.aiya.ui.voiceprint.add.AddVoicePrintActivity_GeneratedInjector;
import com.robot.aiya.ui.voiceprint.add.AddVoicePrintViewModel_HiltModules;
import com.robot.aiya.ui.webview.WebViewActivity_GeneratedInjector;
import com.robot.aiya.ui.webview.WebViewModel_HiltModules;
import com.robot.aiya.ui.worries.WorriesActivity_GeneratedInjector;
import com.robot.aiya.ui.worries.WorriesViewModel_HiltModules;
import com.robot.aiya.utils.AppModule;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Only holds the nested component and module types, so it has no state or behavior of its own. New
 * screens must be wired into the matching nested component here, or their injection calls will not
 * compile against the tree.
 */
public final class MvvmApplication_HiltComponents {
  /**
   * The private constructor stops instances, because every member is a static nested type reached
   * by its qualified name.
   */
  private MvvmApplication_HiltComponents() {
  }

  /**
   * Leaf component for views created with a fragment. It has no modules or injector interfaces, so
   * it exposes only the bindings it inherits from FragmentC, ActivityC, ActivityRetainedC and
   * SingletonC.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * FragmentC's ViewWithFragmentCBuilderModule binds this Builder, and the view component
     * manager fetches it through FragmentC's ViewWithFragmentComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Per-fragment component. Each fragment injector interface it extends lets that fragment receive
   * its fields from here. The FragmentEntryPoint supplies the fragment's default view model
   * factory. Installing ViewWithFragmentCBuilderModule is what makes ViewWithFragmentC its child.
   * A new injectable fragment needs its injector interface added to this list.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class
      }
  )
  public abstract static class FragmentC implements EmotionFragment_GeneratedInjector,
      GrowthFragment_GeneratedInjector,
      GuideSecondFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector,
      MineFragment_GeneratedInjector,
      ProfileFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // ActivityC's FragmentCBuilderModule binds this Builder, so a fragment component is always
    // built from its host activity's component and inherits activity-scoped bindings.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Leaf component for views attached directly to an activity, with no own modules or injectors.
   * It sees ActivityC's bindings but not those of any fragment, unlike ViewWithFragmentC.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * ActivityC binds this Builder through ViewCBuilderModule and exposes it through
     * ViewComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Component that builds view model instances. Each BindsModule here pairs with a KeyModule of
   * the same view model in ActivityRetainedC, and the two lists name the same view models. Hilt's
   * factory uses the keys to decide whether a requested class is Hilt-provided, then builds a
   * ViewModelC and takes the instance from the bound map. A view model listed in only one of the
   * two lists breaks that lookup. The view model factory module is listed here alongside the binds
   * modules.
   */
  @Subcomponent(
      modules = {
          AddFaceViewModel_HiltModules.BindsModule.class,
          AddFamilyMemoryViewModel_HiltModules.BindsModule.class,
          AddVoiceCloningViewModel_HiltModules.BindsModule.class,
          AddVoicePrintViewModel_HiltModules.BindsModule.class,
          CalendarViewModel_HiltModules.BindsModule.class,
          ChangePasswordViewModel_HiltModules.BindsModule.class,
          ChatViewModel_HiltModules.BindsModule.class,
          DigitalCycleListViewModel_HiltModules.BindsModule.class,
          EmotionViewModel_HiltModules.BindsModule.class,
          FaceListViewModel_HiltModules.BindsModule.class,
          FamilyMemoryListViewModel_HiltModules.BindsModule.class,
          GrowthStageSelectViewModel_HiltModules.BindsModule.class,
          GrowthViewModel_HiltModules.BindsModule.class,
          GuideViewModel_HiltModules.BindsModule.class,
          HardwareInfoViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          IntegralViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          MineViewModel_HiltModules.BindsModule.class,
          PasswordLoginViewModel_HiltModules.BindsModule.class,
          PersonalityViewModel_HiltModules.BindsModule.class,
          PhotoListViewModel_HiltModules.BindsModule.class,
          PointsViewModel_HiltModules.BindsModule.class,
          QrCodeScanViewModel_HiltModules.BindsModule.class,
          RobotListViewModel_HiltModules.BindsModule.class,
          SettingsViewModel_HiltModules.BindsModule.class,
          SimpleSoundViewModel_HiltModules.BindsModule.class,
          SoundViewModel_HiltModules.BindsModule.class,
          SplashViewModel_HiltModules.BindsModule.class,
          SystemViewModel_HiltModules.BindsModule.class,
          UpdateViewModel_HiltModules.BindsModule.class,
          UserInfoViewModel_HiltModules.BindsModule.class,
          VoiceBroadcastViewModel_HiltModules.BindsModule.class,
          VoiceCloningListViewModel_HiltModules.BindsModule.class,
          VoicePrintListViewModel_HiltModules.BindsModule.class,
          VoiceSelectViewModel_HiltModules.BindsModule.class,
          WebViewModel_HiltModules.BindsModule.class,
          WorriesViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Bound to the library's ViewModelComponentBuilder by ViewModelCBuilderModule in
    // ActivityRetainedC. Each ViewModelC therefore sits under one retained component and cannot
    // see activity-scoped bindings.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Per-activity component. Every activity injector interface listed lets that activity be
   * injected from here. A new injectable activity must be added to this list. Not every activity
   * has a matching view model module. For example, DiaryDetail, MonologueDetail,
   * NavigationContainer and EditName appear only as injectors. The two builder modules make
   * FragmentC and ViewC its children. The default view model factory module, together with the
   * ActivityEntryPoint and ActivityCreatorEntryPoint, lets an activity obtain a factory backed by
   * the ViewModelC path.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements VoiceBroadcastActivity_GeneratedInjector,
      CalendarActivity_GeneratedInjector,
      ChangePasswordActivity_GeneratedInjector,
      ChatActivity_GeneratedInjector,
      VoiceCloningListActivity_GeneratedInjector,
      AddVoiceCloningActivity_GeneratedInjector,
      DiaryDetailActivity_GeneratedInjector,
      DigitalCycleListActivity_GeneratedInjector,
      FaceListActivity_GeneratedInjector,
      AddFaceActivity_GeneratedInjector,
      FamilyMemoryListActivity_GeneratedInjector,
      AddFamilyMemoryActivity_GeneratedInjector,
      GrowthStageSelectActivity_GeneratedInjector,
      GuideActivity_GeneratedInjector,
      HardwareInfoActivity_GeneratedInjector,
      IntegralActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      MonologueDetailActivity_GeneratedInjector,
      NavigationContainerActivity_GeneratedInjector,
      PasswordLoginActivity_GeneratedInjector,
      PersonalityActivity_GeneratedInjector,
      PhotoListActivity_GeneratedInjector,
      PointsActivity_GeneratedInjector,
      QrCodeScanActivity_GeneratedInjector,
      RobotListActivity_GeneratedInjector,
      SettingsActivity_GeneratedInjector,
      EditNameActivity_GeneratedInjector,
      SoundActivity_GeneratedInjector,
      SimpleSoundActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      SystemActivity_GeneratedInjector,
      UpdateActivity_GeneratedInjector,
      UserInfoActivity_GeneratedInjector,
      VoiceSelectActivity_GeneratedInjector,
      VoicePrintListActivity_GeneratedInjector,
      AddVoicePrintActivity_GeneratedInjector,
      WebViewActivity_GeneratedInjector,
      WorriesActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // ActivityRetainedC's ActivityCBuilderModule binds this Builder, and the activity component
    // manager reaches it through ActivityComponentBuilderEntryPoint. An activity's retained
    // component therefore has to exist before its ActivityC can be built.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Component that outlives a single activity instance, so it is the common parent of ActivityC
   * and ViewModelC. It holds the lifecycle module and every view model KeyModule, so the set of
   * Hilt view model keys can be read without building a ViewModelC. Installing
   * ActivityCBuilderModule and ViewModelCBuilderModule here gives activities and view models a
   * shared parent. Retained-scope bindings are therefore seen by both.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          AddFaceViewModel_HiltModules.KeyModule.class,
          AddFamilyMemoryViewModel_HiltModules.KeyModule.class,
          AddVoiceCloningViewModel_HiltModules.KeyModule.class,
          AddVoicePrintViewModel_HiltModules.KeyModule.class,
          CalendarViewModel_HiltModules.KeyModule.class,
          ChangePasswordViewModel_HiltModules.KeyModule.class,
          ChatViewModel_HiltModules.KeyModule.class,
          DigitalCycleListViewModel_HiltModules.KeyModule.class,
          EmotionViewModel_HiltModules.KeyModule.class,
          FaceListViewModel_HiltModules.KeyModule.class,
          FamilyMemoryListViewModel_HiltModules.KeyModule.class,
          GrowthStageSelectViewModel_HiltModules.KeyModule.class,
          GrowthViewModel_HiltModules.KeyModule.class,
          GuideViewModel_HiltModules.KeyModule.class,
          HardwareInfoViewModel_HiltModules.KeyModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          IntegralViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          MineViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          PasswordLoginViewModel_HiltModules.KeyModule.class,
          PersonalityViewModel_HiltModules.KeyModule.class,
          PhotoListViewModel_HiltModules.KeyModule.class,
          PointsViewModel_HiltModules.KeyModule.class,
          QrCodeScanViewModel_HiltModules.KeyModule.class,
          RobotListViewModel_HiltModules.KeyModule.class,
          SettingsViewModel_HiltModules.KeyModule.class,
          SimpleSoundViewModel_HiltModules.KeyModule.class,
          SoundViewModel_HiltModules.KeyModule.class,
          SplashViewModel_HiltModules.KeyModule.class,
          SystemViewModel_HiltModules.KeyModule.class,
          UpdateViewModel_HiltModules.KeyModule.class,
          UserInfoViewModel_HiltModules.KeyModule.class,
          VoiceBroadcastViewModel_HiltModules.KeyModule.class,
          VoiceCloningListViewModel_HiltModules.KeyModule.class,
          VoicePrintListViewModel_HiltModules.KeyModule.class,
          VoiceSelectViewModel_HiltModules.KeyModule.class,
          WebViewModel_HiltModules.KeyModule.class,
          WorriesViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // SingletonC's ActivityRetainedCBuilderModule binds this Builder. SingletonC exposes it
    // through the retained-component builder entry point, so retained components are created from
    // the single application-level component.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Per-service component, child of SingletonC. No service injector interfaces are mixed in, so it
   * only exposes singleton-level bindings to whatever builds it.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Bound through ServiceCBuilderModule in SingletonC and reached via
     * ServiceComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          AppModule.class,
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          NetworkModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements MvvmApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Declares ViewWithFragmentC as a subcomponent of whichever component installs this module,
   * which is FragmentC.
   */
  @dagger.Module(subcomponents = MvvmApplication_HiltComponents.ViewWithFragmentC.class)
  interface ViewWithFragmentCBuilderModule {
    /**
     * Binds the concrete Builder to the library interface, so the view component manager can ask
     * for ViewWithFragmentComponentBuilder without knowing this app's type.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(
        MvvmApplication_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed by ActivityC, so it makes FragmentC a child of the activity component.
   */
  @dagger.Module(subcomponents = MvvmApplication_HiltComponents.FragmentC.class)
  interface FragmentCBuilderModule {
    /**
     * Exposes FragmentC.Builder under the library FragmentComponentBuilder type that the fragment
     * component manager requests.
     */
    @Binds
    FragmentComponentBuilder bind(MvvmApplication_HiltComponents.FragmentC.Builder builder);
  }

  /**
   * Installed by ActivityC, so it makes ViewC a sibling of FragmentC, not a child of it.
   */
  @dagger.Module(subcomponents = MvvmApplication_HiltComponents.ViewC.class)
  interface ViewCBuilderModule {
    /**
     * Exposes ViewC.Builder as the library ViewComponentBuilder used when a view is injected from
     * an activity context.
     */
    @Binds
    ViewComponentBuilder bind(MvvmApplication_HiltComponents.ViewC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, so each ViewModelC is a child of a retained component and not
   * of any activity.
   */
  @dagger.Module(subcomponents = MvvmApplication_HiltComponents.ViewModelC.class)
  interface ViewModelCBuilderModule {
    /**
     * Gives the view model factory a ViewModelComponentBuilder. A fresh ViewModelC can then be
     * built for each view model request under the current retained component.
     */
    @Binds
    ViewModelComponentBuilder bind(MvvmApplication_HiltComponents.ViewModelC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, so ActivityC is a child of ActivityRetainedC, and a rebuilt
   * activity reuses the same retained parent as long as that parent lives.
   */
  @dagger.Module(subcomponents = MvvmApplication_HiltComponents.ActivityC.class)
  interface ActivityCBuilderModule {
    /**
     * Exposes ActivityC.Builder as ActivityComponentBuilder, the type the activity component
     * manager fetches through ActivityComponentBuilderEntryPoint.
     */
    @Binds
    ActivityComponentBuilder bind(MvvmApplication_HiltComponents.ActivityC.Builder builder);
  }

  /**
   * Installed by SingletonC, so each retained component is created from the application-level root
   * and can reach its singleton bindings.
   */
  @dagger.Module(subcomponents = MvvmApplication_HiltComponents.ActivityRetainedC.class)
  interface ActivityRetainedCBuilderModule {
    /**
     * Lets the retained-component manager obtain ActivityRetainedComponentBuilder from SingletonC
     * through its builder entry point.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(
        MvvmApplication_HiltComponents.ActivityRetainedC.Builder builder);
  }

  /**
   * Installed by SingletonC, so services get their own component directly under the root, outside
   * the activity branch.
   */
  @dagger.Module(subcomponents = MvvmApplication_HiltComponents.ServiceC.class)
  interface ServiceCBuilderModule {
    /**
     * Exposes ServiceC.Builder as ServiceComponentBuilder, the type fetched through SingletonC's
     * ServiceComponentBuilderEntryPoint.
     */
    @Binds
    ServiceComponentBuilder bind(MvvmApplication_HiltComponents.ServiceC.Builder builder);
  }
}
