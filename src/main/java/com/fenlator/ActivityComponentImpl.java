/*
 * Acts as both the builder and the product for Hilt's activity, fragment and view components.
 * Every builder method discards its argument and returns this, so the only state an instance
 * carries is the singleton component given to its constructor. ActivityRetainedComponentImpl makes
 * a new instance on each activityComponentBuilder call, and fragments and views reached through it
 * share that instance. Each inject, configure or injectX method copies services out of the
 * singleton component, either by assigning fields or through static injector helpers. The
 * DoubleCheck providers give every screen the same service objects, while the player controller is
 * read from the application at each call and the auth guards are built anew per injection.
 */
package com.fenlator;

import android.app.Activity;
import android.view.View;

import java.util.Set;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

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
import com.fenlator.mvc.mine.local.MineLocalFragment;
import com.fenlator.mvc.mine.popup.SeekingPopup;
import com.fenlator.mvc.mine.popup.SeekingPopupInjector;
import com.fenlator.mvc.splash.home.SplashFragment;
import com.fenlator.widget.PlayBar;
import com.fenlator.widget.PlayBarInjector;
import com.fenlator.widget.PlayBarMini;
import com.fenlator.widget.PlayBarMiniInjector;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ViewComponentManager;




/**
 * The activity, fragment and view component, written by hand in place of the ones the Hilt
 * processor would generate. ActivityRetainedComponentImpl builds it; Hilt's activity, fragment and
 * view component managers get it back from the builders below, so every activity's, fragment's and
 * view's generatedComponent() returns this object, whatever injector interface its caller casts it
 * to. Each inject method fills the fields that its class has injected, from the singleton
 * component's services.
 */
public final class ActivityComponentImpl extends BaseFragment2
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
  /**
   * Source of every injected value; its providers are DoubleCheck-wrapped, so repeated get() calls
   * return one shared instance for the whole app.
   */
  public final AppSingletonComponent singletonComponent;

  /**
   * Every inject method dereferences this argument, so it must not be null.
   */
  public ActivityComponentImpl(AppSingletonComponent singletonComponent) {
    this.singletonComponent = singletonComponent;
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Activities and fragments that ask for their default view-model factory get one built from
    // the singleton component alone, so nothing activity-specific reaches a view model.
    return viewModelFactories(singletonComponent);
  }

  /** View models get a ViewModelFactory of their own, holding their SavedStateHandle. */
  static DefaultViewModelFactories.InternalFactoryFactory viewModelFactories(AppSingletonComponent singletonComponent) {
    // This factory, made without a SavedStateHandle, is used only to read the keys of its
    // view-model map and is then dropped.
    BaseViewModelFactory factory = newViewModelFactory(singletonComponent, null);
    // The cast through the raw Set reinterprets the key set as strings and checks nothing at run
    // time, so every key must already be a string.
    Set<String> keys = (Set<String>) (Set) factory.getHiltViewModelMap().keySet();
    // The anonymous builder holds the handle between savedStateHandle and build; if build comes
    // first, the factory gets a null handle.
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keys, new ViewModelComponentBuilder() {
      private SavedStateHandle savedStateHandle;

      @Override
      public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        savedStateHandle = handle;
        return this;
      }

      @Override
      public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        // The lifecycle is accepted and dropped; nothing here registers on it.
        return this;
      }

      @Override
      public ViewModelComponent build() {
        // Each build makes a fresh factory around the handle last set, so view models do not share
        // one factory's handle.
        return newViewModelFactory(singletonComponent, savedStateHandle);
      }
    });
  }

  private static BaseViewModelFactory newViewModelFactory(AppSingletonComponent singletonComponent, SavedStateHandle handle) {
    // The middle constructor argument is null here, and both factory paths above go through this
    // one method.
    return new ViewModelFactory(singletonComponent, null, handle);
  }

  // The activity, fragment and view components are this same object.

  @Override
  public ActivityComponentImpl fragmentComponentBuilder() {
    return this;
  }

  @Override
  public ActivityComponentImpl viewComponentBuilder() {
    return this;
  }

  @Override
  public ActivityComponentImpl viewWithFragmentComponentBuilder() {
    return this;
  }

  /**
   * The activity is ignored, as are the fragment and view below, so an inject call cannot tell
   * which screen's component it came from; all values come from the singleton component.
   */
  @Override
  public ActivityComponentImpl activity(Activity activity) {
    return this;
  }

  @Override
  public ActivityComponentImpl fragment(Fragment fragment) {
    return this;
  }

  @Override
  public ActivityComponentImpl view(View view) {
    return this;
  }

  /**
   * build returns the same object the chained calls returned, so activity(...).build() and
   * fragment(...).build() both end on this instance.
   */
  @Override
  public ActivityComponentImpl build() {
    return this;
  }

  // Activities.

  @Override
  public void inject(MainActivity activity) {
    // This field and the AuthState below get the one DoubleCheck-held UserService, so the auth
    // gate sees the same sign-in state as the activity.
    activity.userService = singletonComponent.userService.get();
    activity.darkModeService = singletonComponent.nightModeManager.get();
    // The login gate of the bottom tabs that need a login (Feed, Mine) on a phone.
    activity.setAuthGate(new AuthGuard(new AuthState(singletonComponent.userService.get())));
  }

  @Override
  public void configure(ServiceActivity serviceActivity) {
    // Some screens take their service through a static injector helper rather than a field
    // assignment; the value passed is the same singleton instance either way.
    DarkModeInjector.setDarkModeService(serviceActivity, singletonComponent.nightModeManager.get());
  }

  @Override
  public void configure(SystemSetActivity systemSetActivity) {
    UserServiceInjector.setUserService(systemSetActivity, singletonComponent.userService.get());
  }

  @Override
  public void inject(BuyActivity buyActivity) {
    buyActivity.userService = singletonComponent.userService.get();
  }

  @Override
  public void injectInto(MoreDramaActivity activity) {
    MoreDramaUserServiceInjector.injectUserService(activity, singletonComponent.userService.get());
  }

  @Override
  public void inject(MoreRankingActivity activity) {
    MoreRankingInjections.setUserService(activity, singletonComponent.userService.get());
  }

  @Override
  public void inject(PlayingActivity playingActivity) {
    playingActivity.userService = singletonComponent.userService.get();
    // The first get() on likeSongService builds LikeSongProcessorImpl around the shared
    // UserService, and later activities receive that same processor.
    playingActivity.likeSongProcessor = singletonComponent.likeSongService.get();
  }

  // Fragments.

  @Override
  public void inject(HomeOftenItemUnit unit) {
    HomeOftenItemUnitInjector.setUserService(unit, singletonComponent.userService.get());
  }

  @Override
  public void inject(VipPurchaseFragment vipPurchaseFragment) {
    // Here and in PhoneLoginFragment, the user service goes in through a setter named for an
    // account service; it is still the shared UserService.
    vipPurchaseFragment.setAccountService(singletonComponent.userService.get());
  }

  @Override
  public void inject(CurrentPlaylistFragment fragment) {
    // playerController() is not cached: it asks FmApp for its music service at the moment of
    // injection, so the fragment keeps whatever object the application returns then.
    fragment.playerController = singletonComponent.playerController();
  }

  @Override
  public void inject(PhoneLoginFragment fragment) {
    fragment.setAccountService(singletonComponent.userService.get());
  }

  @Override
  public void inject(BenefitHomeFragment benefitHomeFragment) {
    benefitHomeFragment.accountService = singletonComponent.userService.get();
  }

  @Override
  public void inject(DramaDetailFragment fragment) {
    fragment.userService = singletonComponent.userService.get();
    // Fragments that both play and check the user take their two values from different sources: a
    // shared provider and the application's music service.
    fragment.playerController = singletonComponent.playerController();
  }

  @Override
  public void inject(DramaCommentListFragment fragment) {
    fragment.userService = singletonComponent.userService.get();
  }

  @Override
  public void injectDramaFragmentV2(DramaFragmentV2 dramaFragmentV2) {
    DramaFragmentV2UserServiceInjector.setUserService(dramaFragmentV2, singletonComponent.userService.get());
  }

  @Override
  public void injectDramaFragment(DramaFragment dramaFragment) {
    DramaFragmentUserServiceInjector.setUserService(dramaFragment, singletonComponent.userService.get());
  }

  @Override
  public void inject(FeedChildFragment fragment) {
    fragment.userService = singletonComponent.userService.get();
    fragment.playerController = singletonComponent.playerController();
  }

  @Override
  public void inject(FeedV3Fragment fragment) {
    fragment.userService = singletonComponent.userService.get();
    fragment.playerController = singletonComponent.playerController();
  }

  @Override
  public void injectFragment(HomeV3Fragment fragment) {
    // commonHelper is set to the NightModeManager, the same instance MainActivity gets as
    // darkModeService.
    fragment.commonHelper = singletonComponent.nightModeManager.get();
    fragment.userService = singletonComponent.userService.get();
  }

  @Override
  public void injectFragment(MineFragment2 mineFragment2) {
    mineFragment2.userService = singletonComponent.userService.get();
  }

  @Override
  public void injectMineFragment(MineFragment mineFragment) {
    mineFragment.userService = singletonComponent.userService.get();
  }

  @Override
  public void injectListenFragment(HistoryFragment2 historyFragment2) {
    historyFragment2.userService = singletonComponent.userService.get();
  }

  @Override
  public void inject(CustomerServiceRecoveryBottomSheet customerServiceRecoveryBottomSheet) {
    customerServiceRecoveryBottomSheet.userService = singletonComponent.userService.get();
  }

  @Override
  public void inject(HomeFragment fragment) {
    fragment.userService = singletonComponent.userService.get();
  }

  @Override
  public void inject(PlaylistDetailFragment fragment) {
    fragment.userService = singletonComponent.userService.get();
    fragment.playerController = singletonComponent.playerController();
  }

  @Override
  public void inject(RankingFragment fragment) {
    fragment.playerController = singletonComponent.playerController();
  }

  @Override
  public void inject(RecommendSongFragment fragment) {
    fragment.playerController = singletonComponent.playerController();
  }

  @Override
  public void inject(SettingsActivity.SettingsFragment fragment) {
    // storageService is given the player controller, the same value other fragments receive as
    // playerController; darkModeService gets the shared NightModeManager.
    fragment.storageService = singletonComponent.playerController();
    fragment.darkModeService = singletonComponent.nightModeManager.get();
  }

  @Override
  public void inject(DramaEpisodeListFragment fragment) {
    fragment.userService = singletonComponent.userService.get();
    fragment.playerController = singletonComponent.playerController();
  }

  // Nothing is injected into these.

  @Override
  public void inject(QrCodeLoginFragment fragment) {}


  /**
   * The empty bodies still fulfil the injector interface, so calling inject on these fragments
   * sets nothing.
   */
  @Override
  public void inject(MineLocalFragment injectableFragment) {}

  @Override
  public void inject(SplashFragment splashFragment) {}

  // Views.

  @Override
  public void inject(HomeThemeUnit unit) {
    // Views are injected by the same instance as the activity or fragment holding them, since the
    // view and viewWithFragment builders both return this.
    unit.userService = singletonComponent.userService.get();
  }

  @Override
  public void injectRankingItemView(RankingItemView unit) {
    unit.accountService = singletonComponent.userService.get();
  }

  @Override
  public void inject(RankingUnit unit) {
    unit.userService = singletonComponent.userService.get();
  }

  @Override
  public void injectThemeUnit(ThemeUnit unit) {
    unit.accountService = singletonComponent.userService.get();
  }

  @Override
  public void injectPlayBar(PlayBar playbar) {
    // PlayBar and PlayBarMini each receive the shared user service, so two play bars on one screen
    // read the same sign-in state.
    playbar.userService = singletonComponent.userService.get();
  }

  @Override
  public void injectPlayBarMini(PlayBarMini playbar) {
    playbar.userService = singletonComponent.userService.get();
  }

  @Override
  public void injectSeekingPopup(SeekingPopup popup) {
    // A new AuthGuard and AuthState are built for each popup, unlike the providers' shared
    // services, yet each guard wraps the one shared UserService, as MainActivity's gate does.
    popup.authService = new AuthGuard(new AuthState(singletonComponent.userService.get()));
  }
}
