package com.fenlator;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import com.fenlator.common.NightModeManager;
import com.fenlator.common.unit.HomeOftenItemUnit;
import com.fenlator.common.unit.HomeOftenItemUnitInjector;
import com.fenlator.common.unit.HomeThemeComponent;
import com.fenlator.common.unit.HomeThemeUnit;
import com.fenlator.common.unit.RankingComponent;
import com.fenlator.common.unit.RankingItemInjector;
import com.fenlator.common.unit.RankingItemView;
import com.fenlator.common.unit.RankingUnit;
import com.fenlator.common.unit.ThemeInjector;
import com.fenlator.common.unit.ThemeUnit;
import com.fenlator.common.unit.UnitComponent;
import com.fenlator.customer.service.v3.CustomerServiceRecoveryBottomSheet;
import com.fenlator.main.MainActivity;
import com.fenlator.main.SettingsActivity;
import com.fenlator.main.account.DarkModeInjector;
import com.fenlator.main.account.ServiceActivity;
import com.fenlator.main.account.SystemSetActivity;
import com.fenlator.main.account.UserServiceInjector;
import com.fenlator.main.goods.BuyActivity;
import com.fenlator.main.goods.fragment.VipPurchaseFragment;
import com.fenlator.main.more.MoreDramaActivity;
import com.fenlator.main.more.MoreDramaUserServiceInjector;
import com.fenlator.main.more.MoreRankingActivity;
import com.fenlator.main.more.MoreRankingInjections;
import com.fenlator.main.playing.PlayingActivity;
import com.fenlator.main.playlist.CurrentPlaylistFragment;
import com.fenlator.mvc.account.auth.AuthGuard;
import com.fenlator.mvc.account.auth.AuthState;
import com.fenlator.mvc.account.login.phone.PhoneLoginFragment;
import com.fenlator.mvc.account.login.qrcode.QrCodeLoginFragment;
import com.fenlator.mvc.account.service.UserService;
import com.fenlator.mvc.account.service.UserServiceImpl;
import com.fenlator.mvc.benefit.home.BenefitHomeFragment;
import com.fenlator.mvc.discover.home.HomeFragment;
import com.fenlator.mvc.discover.playlist.detail.PlaylistDetailFragment;
import com.fenlator.mvc.discover.ranking.RankingFragment;
import com.fenlator.mvc.discover.recommend.song.RecommendSongFragment;
import com.fenlator.mvc.drama.detail.DramaDetailFragment;
import com.fenlator.mvc.drama.detail.fragment.DramaCommentListFragment;
import com.fenlator.mvc.drama.detail.fragment.DramaEpisodeListFragment;
import com.fenlator.mvc.drama.home.DramaFragment;
import com.fenlator.mvc.drama.home.DramaFragmentUserServiceInjector;
import com.fenlator.mvc.drama.home.DramaFragmentV2;
import com.fenlator.mvc.drama.home.DramaFragmentV2UserServiceInjector;
import com.fenlator.mvc.feed.home.fragment.FeedChildFragment;
import com.fenlator.mvc.feed.v3.FeedV3Fragment;
import com.fenlator.mvc.home.v3.HomeV3Fragment;
import com.fenlator.mvc.mine.home.HistoryFragment2;
import com.fenlator.mvc.mine.home.MineFragment;
import com.fenlator.mvc.mine.home.MineFragment2;
import com.fenlator.mvc.mine.local.InjectableFragment;
import com.fenlator.mvc.mine.popup.SeekingPopup;
import com.fenlator.mvc.mine.popup.SeekingPopupInjector;
import com.fenlator.mvc.splash.home.SplashFragment;
import com.fenlator.service.PlayerController;
import com.fenlator.service.likesong.LikeSongProcessor;
import com.fenlator.service.likesong.LikeSongProcessorImpl;
import com.fenlator.service.report.ReportProcessor;
import com.fenlator.service.report.ReportProcessorImpl;
import com.fenlator.widget.PlayBar;
import com.fenlator.widget.PlayBarInjector;
import com.fenlator.widget.PlayBarMini;
import com.fenlator.widget.PlayBarMiniInjector;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.internal.DoubleCheck;

import java.util.Collections;
import java.util.Set;

import javax.inject.Provider;

/**
 * The app's one dependency-injection component, written by hand in place of the one the Hilt
 * processor would generate. BaseApplication creates it. The application hands it on from
 * generatedComponent(); Hilt's activity, fragment and view component managers get it back from the
 * builders below, so every generatedComponent() returns this object, whatever injector interface
 * its caller casts it to. Each inject method fills the fields that its class has injected; the
 * app-wide services are created once, on first use.
 */
public final class AppSingletonComponent extends BaseFragment2
    implements UnitComponent,
        HomeThemeComponent,
        RankingComponent,
        RankingItemInjector,
        ThemeInjector,
        PlayBarInjector,
        PlayBarMiniInjector,
        SeekingPopupInjector,
        ActivityComponent,
        FragmentComponent,
        ViewComponent,
        ViewWithFragmentComponent,
        ActivityComponentBuilder,
        FragmentComponentBuilder,
        ViewComponentBuilder,
        ViewWithFragmentComponentBuilder,
        ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint {
  public final ApplicationModule applicationModule;

  public final Provider<UserService> userService =
      DoubleCheck.provider((Provider<UserService>) UserServiceImpl::new);

  public final Provider<NightModeManager> nightModeManager =
      DoubleCheck.provider((Provider<NightModeManager>) NightModeManager::new);

  public final Provider<LikeSongProcessor> likeSongService =
      DoubleCheck.provider((Provider<LikeSongProcessor>) () -> new LikeSongProcessorImpl(userService.get()));

  public final Provider<ReportProcessor> reportProcessor =
      DoubleCheck.provider((Provider<ReportProcessor>) () -> new ReportProcessorImpl(userService.get()));

  public AppSingletonComponent(Application application) {
    this.applicationModule = new ApplicationModule(application);
  }

  /** Holds the application that the component belongs to. */
  public static final class ApplicationModule {
    public final Application application;

    public ApplicationModule(Application application) {
      this.application = application;
    }
  }

  /** The player controller of the running app, as FmApp hands it out. */
  public PlayerController playerController() {
    return ((FmApp) applicationModule.application).getMusicService();
  }

  // Entry points that the app's code and Hilt's managers look up on the component.

  @Override
  public UserService getAccount() {
    return userService.get();
  }

  @Override
  public ReportProcessor getProcessor() {
    return reportProcessor.get();
  }

  @Override
  public PlayerController create() {
    return playerController();
  }

  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    return Collections.emptySet();
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedComponentBuilder() {
      @Override
      public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        return this;
      }

      @Override
      public ActivityRetainedComponent build() {
        return new ActivityRetainedComponentImpl(AppSingletonComponent.this);
      }
    };
  }

  /** View models get a ViewModelFactory of their own, holding their SavedStateHandle. */
  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    Set<String> keys = new ViewModelFactory(this, null, null).getHiltViewModelMap().keySet();
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keys, new ViewModelComponentBuilder() {
      private SavedStateHandle savedStateHandle;

      @Override
      public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        savedStateHandle = handle;
        return this;
      }

      @Override
      public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        return this;
      }

      @Override
      public ViewModelComponent build() {
        return new ViewModelFactory(AppSingletonComponent.this, null, savedStateHandle);
      }
    });
  }

  // The activity, fragment and view components are this same object.

  @Override
  public AppSingletonComponent fragmentComponentBuilder() {
    return this;
  }

  @Override
  public AppSingletonComponent viewComponentBuilder() {
    return this;
  }

  @Override
  public AppSingletonComponent viewWithFragmentComponentBuilder() {
    return this;
  }

  @Override
  public AppSingletonComponent activity(Activity activity) {
    return this;
  }

  @Override
  public AppSingletonComponent fragment(Fragment fragment) {
    return this;
  }

  @Override
  public AppSingletonComponent view(View view) {
    return this;
  }

  @Override
  public AppSingletonComponent build() {
    return this;
  }

  // The application.

  @Override
  public void inject(FmApp app) {
    app.userService = userService.get();
    app.darkModeService = nightModeManager.get();
    app.likeSongProcessor = likeSongService.get();
    app.reportProcessor = reportProcessor.get();
  }

  // Activities.

  @Override
  public void inject(MainActivity activity) {
    activity.userService = userService.get();
    activity.darkModeService = nightModeManager.get();
  }

  @Override
  public void configure(ServiceActivity serviceActivity) {
    DarkModeInjector.setDarkModeService(serviceActivity, nightModeManager.get());
  }

  @Override
  public void configure(SystemSetActivity systemSetActivity) {
    UserServiceInjector.setUserService(systemSetActivity, userService.get());
  }

  @Override
  public void inject(BuyActivity buyActivity) {
    buyActivity.userService = userService.get();
  }

  @Override
  public void injectInto(MoreDramaActivity activity) {
    MoreDramaUserServiceInjector.injectUserService(activity, userService.get());
  }

  @Override
  public void inject(MoreRankingActivity activity) {
    MoreRankingInjections.setUserService(activity, userService.get());
  }

  @Override
  public void inject(PlayingActivity playingActivity) {
    playingActivity.userService = userService.get();
    playingActivity.likeSongProcessor = likeSongService.get();
  }

  // Fragments.

  @Override
  public void inject(HomeOftenItemUnit unit) {
    HomeOftenItemUnitInjector.setUserService(unit, userService.get());
  }

  @Override
  public void inject(VipPurchaseFragment vipPurchaseFragment) {
    vipPurchaseFragment.setAccountService(userService.get());
  }

  @Override
  public void inject(CurrentPlaylistFragment fragment) {
    fragment.playerController = playerController();
  }

  @Override
  public void inject(PhoneLoginFragment fragment) {
    fragment.setAccountService(userService.get());
  }

  @Override
  public void inject(BenefitHomeFragment benefitHomeFragment) {
    benefitHomeFragment.accountService = userService.get();
  }

  @Override
  public void inject(DramaDetailFragment fragment) {
    fragment.userService = userService.get();
    fragment.playerController = playerController();
  }

  @Override
  public void inject(DramaCommentListFragment fragment) {
    fragment.userService = userService.get();
  }

  @Override
  public void injectDramaFragmentV2(DramaFragmentV2 dramaFragmentV2) {
    DramaFragmentV2UserServiceInjector.setUserService(dramaFragmentV2, userService.get());
  }

  @Override
  public void injectDramaFragment(DramaFragment dramaFragment) {
    DramaFragmentUserServiceInjector.setUserService(dramaFragment, userService.get());
  }

  @Override
  public void inject(FeedChildFragment fragment) {
    fragment.userService = userService.get();
    fragment.playerController = playerController();
  }

  @Override
  public void inject(FeedV3Fragment fragment) {
    fragment.userService = userService.get();
    fragment.playerController = playerController();
  }

  @Override
  public void injectFragment(HomeV3Fragment fragment) {
    fragment.commonHelper = nightModeManager.get();
    fragment.userService = userService.get();
  }

  @Override
  public void injectFragment(MineFragment2 mineFragment2) {
    mineFragment2.userService = userService.get();
  }

  @Override
  public void injectListenFragment(HistoryFragment2 historyFragment2) {
    historyFragment2.userService = userService.get();
  }

  @Override
  public void inject(CustomerServiceRecoveryBottomSheet customerServiceRecoveryBottomSheet) {
    customerServiceRecoveryBottomSheet.userService = userService.get();
  }

  @Override
  public void inject(SettingsActivity.SettingsFragment fragment) {
    fragment.storageService = playerController();
    fragment.darkModeService = nightModeManager.get();
  }

  // Nothing is injected into these.

  @Override
  public void inject(QrCodeLoginFragment fragment) {}

  @Override
  public void inject(HomeFragment fragment) {}

  @Override
  public void inject(PlaylistDetailFragment fragment) {}

  @Override
  public void inject(RankingFragment fragment) {}

  @Override
  public void inject(RecommendSongFragment fragment) {}

  @Override
  public void inject(DramaEpisodeListFragment fragment) {}

  @Override
  public void injectMineFragment(MineFragment mineFragment) {}

  @Override
  public void inject(InjectableFragment injectableFragment) {}

  @Override
  public void inject(SplashFragment splashFragment) {}

  // Views.

  @Override
  public void inject(HomeThemeUnit unit) {
    unit.userService = userService.get();
  }

  @Override
  public void injectRankingItemView(RankingItemView unit) {
    unit.accountService = userService.get();
  }

  @Override
  public void inject(RankingUnit unit) {
    unit.userService = userService.get();
  }

  @Override
  public void injectThemeUnit(ThemeUnit unit) {
    unit.accountService = userService.get();
  }

  @Override
  public void injectPlayBar(PlayBar playbar) {}

  @Override
  public void injectPlayBarMini(PlayBarMini playbar) {
    playbar.userService = userService.get();
  }

  @Override
  public void injectSeekingPopup(SeekingPopup popup) {
    popup.authService = new AuthGuard(new AuthState(userService.get()));
  }
}
