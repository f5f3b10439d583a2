package com.fenlator;

import com.fenlator.common.NightModeManager;
import com.fenlator.mvc.account.auth.AuthGuard;
import com.fenlator.mvc.account.auth.AuthState;
import com.fenlator.mvc.account.service.UserService;
import com.fenlator.service.PlayerController;
import com.fenlator.service.likesong.LikeSongProcessor;
import com.fenlator.service.report.ReportProcessor;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.Set;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The activity, fragment and view component while not every screen of BaseActivity's and
 * BaseFragment2's lists compiles (ActivityComponentImpl, which implements them all, is built only
 * then). It implements each injector interface of those lists that is built, and fills the fields of
 * an injected object whose types the singleton component provides.
 */
final class ComponentProxy implements InvocationHandler {
  private static final String[] INJECTORS = {
    "com.fenlator.common.MusicActivityComponent", "com.fenlator.common.unit.OftenItemComponent",
    "com.fenlator.common.unit.UnitComponent", "com.fenlator.common.unit.HomeThemeComponent",
    "com.fenlator.common.unit.RankingComponent", "com.fenlator.common.unit.RankingItemInjector",
    "com.fenlator.common.unit.ThemeInjector", "com.fenlator.widget.PlayBarInjector",
    "com.fenlator.widget.PlayBarMiniInjector", "com.fenlator.mvc.mine.popup.SeekingPopupInjector",
    "com.fenlator.customer.service.v3.CustomerServiceMarker",
    "com.fenlator.customer.service.v3.FragmentInjector", "com.fenlator.main.LoginComponent",
    "com.fenlator.main.MainComponent", "com.fenlator.main.SettingsComponent",
    "com.fenlator.main.SettingsFragmentComponent", "com.fenlator.main.SplashComponent",
    "com.fenlator.main.account.ServiceActivityConsumer",
    "com.fenlator.main.account.SystemSetActivityConsumer",
    "com.fenlator.main.goods.BuyActivityInjector", "com.fenlator.main.goods.BuyVipActivityInjector",
    "com.fenlator.main.goods.fragment.FragmentInjector", "com.fenlator.main.more.MoreDramaComponent",
    "com.fenlator.main.more.MoreRankingInjector", "com.fenlator.main.playing.PlayingInjector",
    "com.fenlator.main.playlist.PlaylistInjector", "com.fenlator.mvc.account.login.LoginScreen",
    "com.fenlator.mvc.account.login.phone.PhoneLoginFragmentComponent",
    "com.fenlator.mvc.account.login.qrcode.QrCodeLoginFragmentComponent",
    "com.fenlator.mvc.account.login.reset.ResetPasswordFragmentComponent",
    "com.fenlator.mvc.benefit.home.FragmentInjector", "com.fenlator.mvc.category.CategoryEntryPoint",
    "com.fenlator.mvc.category.CategoryFragmentEntryPoint",
    "com.fenlator.mvc.category.filter.FilterFragmentComponent",
    "com.fenlator.mvc.category.fragment.CategoryItemFragmentComponent",
    "com.fenlator.mvc.category.fragment.HiltFragmentComponent",
    "com.fenlator.mvc.discover.home.HomeComponent",
    "com.fenlator.mvc.discover.playlist.detail.PlaylistDetailComponent",
    "com.fenlator.mvc.discover.playlist.square.SquareComponent",
    "com.fenlator.mvc.discover.playlist.square.SquareGenericComponent",
    "com.fenlator.mvc.discover.ranking.RankingFragmentInjector",
    "com.fenlator.mvc.discover.recommend.song.RecommendSongFragmentInjector",
    "com.fenlator.mvc.drama.detail.DramaDetailInjector",
    "com.fenlator.mvc.drama.detail.fragment.DramaEpisodeListFragmentInjector",
    "com.fenlator.mvc.drama.detail.fragment.DramaSectionFragmentInjector",
    "com.fenlator.mvc.drama.home.DramaFragmentInjector",
    "com.fenlator.mvc.drama.home.DramaFragmentV2Injector",
    "com.fenlator.mvc.drama.subject.SubjectComponent",
    "com.fenlator.mvc.feed.home.fragment.HomeFragmentComponent",
    "com.fenlator.mvc.feed.v3.FeedV3Component", "com.fenlator.mvc.home.v3.HomeV3Component",
    "com.fenlator.mvc.media.guess.GuessComponent", "com.fenlator.mvc.member.home.MemberHomeComponent",
    "com.fenlator.mvc.mine.collect.song.CollectSongInjector",
    "com.fenlator.mvc.mine.home.ChildFragmentComponent", "com.fenlator.mvc.mine.home.FragmentInjector",
    "com.fenlator.mvc.mine.home.HiltFragmentComponent", "com.fenlator.mvc.mine.home.HomeMarkerInterface",
    "com.fenlator.mvc.mine.home.ListenFragmentComponent",
    "com.fenlator.mvc.mine.home.MineFragmentInjector", "com.fenlator.mvc.mine.local.FragmentInjector",
    "com.fenlator.mvc.notice.NoticeEntryPoint", "com.fenlator.mvc.search.SearchFragmentComponent",
    "com.fenlator.mvc.search.medialist.MediaListComponent",
    "com.fenlator.mvc.splash.home.SplashHomeComponent",
  };

  /**
   * The Hilt types of each component level that ActivityComponentImpl is at once; their build()
   * methods return unrelated types, so that one proxy can't hold them all.
   */
  private static final Class<?>[][] LEVELS = {
    {ActivityComponentBuilder.class, dagger.hilt.android.components.ActivityComponent.class,
      DefaultViewModelFactories.ActivityEntryPoint.class,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint.class,
      ViewComponentManager.ViewComponentBuilderEntryPoint.class},
    {FragmentComponentBuilder.class, dagger.hilt.android.components.FragmentComponent.class,
      DefaultViewModelFactories.FragmentEntryPoint.class,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint.class},
    {ViewComponentBuilder.class, dagger.hilt.android.components.ViewComponent.class},
    {ViewWithFragmentComponentBuilder.class, dagger.hilt.android.components.ViewWithFragmentComponent.class},
  };

  private final AppSingletonComponent singletonComponent;

  private ComponentProxy(AppSingletonComponent singletonComponent) {
    this.singletonComponent = singletonComponent;
  }

  static ActivityComponentBuilder create(AppSingletonComponent singletonComponent) {
    return (ActivityComponentBuilder) new ComponentProxy(singletonComponent).level(ActivityComponentBuilder.class);
  }

  /** The component of the level that holds this type. */
  private Object level(Class<?> type) {
    for (Class<?>[] level : LEVELS) {
      if (List.of(level).contains(type)) {
        List<Class<?>> types = new ArrayList<>(List.of(level));
        types.add(GeneratedComponent.class);
        for (String name : INJECTORS) {
          try {
            types.add(Class.forName(name));
          } catch (ClassNotFoundException e) {
            // That screen is not built.
          }
        }
        return Proxy.newProxyInstance(ComponentProxy.class.getClassLoader(), types.toArray(new Class<?>[0]), this);
      }
    }
    throw new IllegalArgumentException(type.getName());
  }

  /** View models get a ViewModelFactory of their own, holding their SavedStateHandle. */
  static DefaultViewModelFactories.InternalFactoryFactory viewModelFactories(AppSingletonComponent singletonComponent) {
    BaseViewModelFactory factory = newViewModelFactory(singletonComponent, null);
    Set<String> keys = (Set<String>) (Set) factory.getHiltViewModelMap().keySet();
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
        return newViewModelFactory(singletonComponent, savedStateHandle);
      }
    });
  }

  private static BaseViewModelFactory newViewModelFactory(AppSingletonComponent singletonComponent, SavedStateHandle handle) {
    return new ViewModelFactory(singletonComponent, null, handle);
  }

  @Override
  public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
    if (method.getDeclaringClass() == Object.class) {
      return method.getName().equals("equals") ? proxy == args[0]
          : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : "ComponentProxy";
    }
    if (method.getName().equals("getHiltInternalFactoryFactory")) {
      return viewModelFactories(singletonComponent);
    }
    if (method.getReturnType() != void.class) {
      // A builder builds its own level; an entry point hands on the builder of the next.
      return method.getReturnType().isInstance(proxy) ? proxy : level(method.getReturnType());
    }
    for (Class<?> type = args[0].getClass(); type.getName().startsWith("com.fenlator."); type = type.getSuperclass()) {
      for (Field field : type.getDeclaredFields()) {
        Object value = provide(field.getType());
        if (value != null && !Modifier.isStatic(field.getModifiers())) {
          field.setAccessible(true);
          field.set(args[0], value);
        }
      }
    }
    return null;
  }

  /** What the singleton component provides for a field of this type, or null. */
  private Object provide(Class<?> type) {
    if (type == UserService.class) return singletonComponent.userService.get();
    if (type == NightModeManager.class) return singletonComponent.nightModeManager.get();
    if (type == LikeSongProcessor.class) return singletonComponent.likeSongService.get();
    if (type == ReportProcessor.class) return singletonComponent.reportProcessor.get();
    if (type == PlayerController.class) return singletonComponent.playerController();
    if (type == AuthGuard.class) return new AuthGuard(new AuthState(singletonComponent.userService.get()));
    return null;
  }
}
