/*
 * Declares an abstract type that bundles many feature-level injector and component interfaces with
 * Hilt's activity-level entry points for view-model factories and fragment and view component
 * builders, under the GeneratedComponent marker. It has no members of its own, so everything it
 * offers comes from those interfaces, and one concrete subclass must implement them all together.
 * BaseFragment2 extends it, so fragment-level component types inherit every interface listed here
 * as well.
 */
package com.fenlator;

import com.fenlator.common.MusicActivityComponent;
import com.fenlator.customer.service.v3.CustomerServiceMarker;
import com.fenlator.main.LoginComponent;
import com.fenlator.main.MainComponent;
import com.fenlator.main.SettingsComponent;
import com.fenlator.main.SplashComponent;
import com.fenlator.main.account.ServiceActivityConsumer;
import com.fenlator.main.account.SystemSetActivityConsumer;
import com.fenlator.main.goods.BuyActivityInjector;
import com.fenlator.main.goods.BuyVipActivityInjector;
import com.fenlator.main.more.MoreDramaComponent;
import com.fenlator.main.more.MoreRankingInjector;
import com.fenlator.main.playing.PlayingInjector;
import com.fenlator.mvc.account.login.LoginScreen;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class BaseActivity
    implements MusicActivityComponent,
        CustomerServiceMarker,
        LoginComponent,
        MainComponent,
        SettingsComponent,
        SplashComponent,
        ServiceActivityConsumer,
        SystemSetActivityConsumer,
        BuyActivityInjector,
        BuyVipActivityInjector,
        MoreDramaComponent,
        MoreRankingInjector,
        PlayingInjector,
        LoginScreen,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        ViewComponentManager.ViewComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent {}
